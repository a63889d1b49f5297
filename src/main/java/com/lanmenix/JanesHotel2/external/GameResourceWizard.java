/*
 * Resource wizard that, once created, passes itself to the host activity's setupResources so the
 * game can configure it. The host must be a GameMainActivity or the cast fails.
 */
package com.lanmenix.JanesHotel2.external;

import android.os.Bundle;

import com.lanmenix.RSEngine.DefaultResourceWizard;

public class GameResourceWizard extends DefaultResourceWizard {
    private static String TAG = GameResourceWizard.class.getSimpleName();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameMainActivity activity = (GameMainActivity)getActivity();
        activity.setupResources(this);
    }
}
