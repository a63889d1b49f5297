/*
 * Game-specific base activity that installs a GameResourceWizard, provides no in-app purchase
 * handler or advertising id, and reports tracking as not limited. Concrete subclasses implement
 * setupResources, which the wizard calls on creation to configure itself.
 */
package com.lanmenix.JanesHotel2.external;

import android.app.Activity;

import com.lanmenix.RSEngine.IInAppPurchase;
import com.lanmenix.RSEngine.MainActivityBase;
import com.lanmenix.RSEngine.ResourceWizardBase;

public abstract class GameMainActivity extends MainActivityBase {
    private static String TAG = GameMainActivity.class.getSimpleName();

    @Override
    public ResourceWizardBase createResourceWizard(Activity activity) {
        return new GameResourceWizard();
    }

    @Override
    public IInAppPurchase createInAppPurchases(Activity activity) {
        return null;
    }

    @Override
    public String getAdvertisingId() {
        return null;
    }
    @Override
    public boolean getAdvertisingTrackingLimited() {
        return false;
    }

    public abstract void setupResources(GameResourceWizard rwiz);
}
