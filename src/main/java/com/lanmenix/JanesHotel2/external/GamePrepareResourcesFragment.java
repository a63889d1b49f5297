/*
 * Preparation screen that inflates activity_main; the base fragment finds its btTryAgain,
 * tvProgress and pbProgress views by name.
 */
package com.lanmenix.JanesHotel2.external;

import com.lanmenix.RSEngine.PrepareResourcesDefaultFragment;

public class GamePrepareResourcesFragment extends PrepareResourcesDefaultFragment {
    private static String TAG = GamePrepareResourcesFragment.class.getSimpleName();
    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }
}
