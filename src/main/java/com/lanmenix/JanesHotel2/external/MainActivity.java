/*
 * Gives the game's resource wizard a new progress screen and the asset name of the resource pack,
 * which the tests show unpacked into DefaultResourceWizard.RESOURCES_DIRECTORY.
 */
package com.lanmenix.JanesHotel2.external;

/**
 * The game's launcher activity. The resource pack is a placeholder zip in the assets.
 */
public class MainActivity extends GameMainActivity {
    private static String TAG = MainActivity.class.getSimpleName();
    public static final String RESOURCE_PACK = "resources.zip";

    @Override
    public void setupResources(GameResourceWizard rwiz) {
        rwiz.setupResources(new GamePrepareResourcesFragment(), RESOURCE_PACK);
    }
}
