/*
 * Each onCreate first creates the in-app purchases, then adds the resource wizard, a fragment with
 * no view, unless the fragment manager already holds one under FRAGMENT_TAG. The subclass supplies
 * the wizard, the purchases and the advertising values.
 */
package com.lanmenix.RSEngine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * Engine base of the game's main activity: registers the game's resource wizard under
 * ResourceWizardBase.FRAGMENT_TAG and keeps the game's in-app purchases.
 */
public abstract class MainActivityBase extends FragmentActivity
{
    private static String TAG = MainActivityBase.class.getSimpleName();
    protected IInAppPurchase mInAppPurchase = null;

    public abstract ResourceWizardBase createResourceWizard(Activity activity);
    public abstract IInAppPurchase createInAppPurchases(Activity activity);
    public abstract String getAdvertisingId();
    public abstract boolean getAdvertisingTrackingLimited();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs on every creation, including recreation, and may store null when the game sells
        // nothing.
        mInAppPurchase = createInAppPurchases(this);
        FragmentManager fm = getSupportFragmentManager();
        // After a recreation such as a rotation, the fragment manager restores the tagged wizard
        // itself. Without this check a second wizard would be added and would prepare the
        // resources again.
        if (fm.findFragmentByTag(ResourceWizardBase.FRAGMENT_TAG) == null) {
            fm.beginTransaction().add(createResourceWizard(this), ResourceWizardBase.FRAGMENT_TAG).commit();
        }
    }
}
