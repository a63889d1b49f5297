/*
 * setupResources must run before the fragment's activity is created, since onActivityCreated adds
 * the stored screen and then posts PrepareResources to the UI thread's queue. PrepareResources
 * starts a worker thread, and prepareResources runs the steps in order: start, erase, unpack,
 * ready. The start and ready steps go straight to the screen's setProgress. Erasing, each unpacked
 * entry and any failure go out as local broadcasts through PrepareResourcesHelper, which the
 * screen receives on the main thread.
 */
package com.lanmenix.RSEngine;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Shows the progress screen that the game sets up and prepares the resources off the UI thread:
 * erases the old ones, unpacks the resource pack from the assets into RESOURCES_DIRECTORY of the
 * app's files and reports each step.
 */
public class DefaultResourceWizard extends ResourceWizardBase
{
    private static String TAG = DefaultResourceWizard.class.getSimpleName();
    public static final String RESOURCES_DIRECTORY = "resources";
    /**
     * Both fields stay null until setupResources sets them, and onActivityCreated and unpack use
     * them without a check.
     */
    private PrepareResourcesDefaultFragment mPrepareResourcesFragment = null;
    private String mResourcePackName = null;

    /**
     * Called by the game from onCreate: the screen that shows the progress and the name of the
     * resource pack, a zip in the app's assets.
     */
    public void setupResources(PrepareResourcesDefaultFragment prepareResourcesFragment, String resourcePackName)
    {
        mPrepareResourcesFragment = prepareResourcesFragment;
        mResourcePackName = resourcePackName;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        getFragmentManager().beginTransaction().add(android.R.id.content, mPrepareResourcesFragment).commit();
        // Posted after the transaction, so the screen is attached and receives every report.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                PrepareResources();
            }
        });
    }

    @Override
    public void PrepareResources()
    {
        // Taken here on the UI thread, because getActivity() returns null once the fragment is
        // detached; the application context outlives the activity, so the worker thread can keep
        // using it.
        final Context context = getActivity().getApplicationContext();
        // Each call starts a separate thread; a second call, such as a retry, prepares anew from
        // the start.
        new Thread(new Runnable() {
            @Override
            public void run() {
                prepareResources(context);
            }
        }).start();
    }

    private void prepareResources(Context context)
    {
        // The screen gets progress 0 here and 1.0 after unpacking; the steps between reach it only
        // as broadcasts.
        mPrepareResourcesFragment.setProgress(PrepareResourcesDefaultFragment.ENUM_STRING_IDS.STRING_RWIZ_START, 0.0f, false);
        File directory = new File(context.getFilesDir(), RESOURCES_DIRECTORY);
        try {
            // erase also removes the directory itself, so unpack rebuilds the tree from nothing
            // through the mkdirs calls on each entry's path.
            if (directory.exists()) {
                PrepareResourcesHelper.sendErasingProgress(context, directory.getPath());
                erase(directory);
            }
            unpack(context, directory);
            mPrepareResourcesFragment.setProgress(PrepareResourcesDefaultFragment.ENUM_STRING_IDS.STRING_RWIZ_RESOURCES_READY, 1.0f, false);
        }
        catch (Exception ex)
        {
            // Any exception ends the run here, including one thrown by erase or unpack. The
            // message may be null, and sendFailed passes it on unchanged.
            Log.e(TAG, "Preparing resources failed", ex);
            PrepareResourcesHelper.sendFailed(context, ex.getMessage());
        }
    }

    /**
     * Depth first: File.delete removes only empty directories, so children go before their parent.
     * listFiles returns null for a plain file, which is then deleted directly. Failed deletes are
     * not checked.
     */
    private static void erase(File file)
    {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                erase(child);
            }
        }
        file.delete();
    }

    /**
     * A ZipInputStream cannot rewind, so the asset is opened twice: once to count and once to
     * extract.
     */
    private void unpack(Context context, File directory) throws IOException
    {
        // The first pass counts the entries, so that progress is the fraction of entries unpacked.
        int count = 0;
        try (ZipInputStream zip = new ZipInputStream(context.getAssets().open(mResourcePackName))) {
            while (zip.getNextEntry() != null) {
                count++;
            }
        }
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(context.getAssets().open(mResourcePackName))) {
            ZipEntry entry;
            // unpacked starts at 1, so the last entry reports exactly 1.0. With 4 entries the
            // reports are 0.25, 0.5, 0.75 and 1.0. With 0 entries the body never runs and nothing
            // is divided by zero.
            for (int unpacked = 1; (entry = zip.getNextEntry()) != null; unpacked++) {
                // The entry name is resolved under directory, so "data/levels.txt" lands at
                // resources/data/levels.txt.
                File file = new File(directory, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // Parents are created here because a file entry can come before its directory
                    // entry, or have none at all. If this fails, for example because the files
                    // directory is a plain file, the FileOutputStream below throws.
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        int read;
                        // read returns -1 at the end of the current entry, so this loop copies
                        // exactly one entry.
                        while ((read = zip.read(buffer)) > 0) {
                            out.write(buffer, 0, read);
                        }
                    }
                }
                PrepareResourcesHelper.sendUnpackingProgress(context, unpacked / (float) count);
            }
        }
    }
}
