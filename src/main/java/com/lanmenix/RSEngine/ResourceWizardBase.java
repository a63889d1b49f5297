/*
 * Common type of the resource wizards that MainActivityBase adds; PrepareResources starts a
 * preparation run.
 */
package com.lanmenix.RSEngine;

import android.support.v4.app.Fragment;

/**
 * Fragment without a view that prepares the game's resources. MainActivityBase registers it under
 * FRAGMENT_TAG.
 */
public abstract class ResourceWizardBase extends Fragment
{
    public static final String FRAGMENT_TAG = "ResourceWizard";

    public abstract void PrepareResources();
}
