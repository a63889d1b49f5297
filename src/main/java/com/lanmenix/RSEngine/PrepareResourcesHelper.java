/*
 * All reports share ACTION_PREPARE_RESOURCES. Each one carries exactly one bundle, stored under
 * UNPACKING_PROGRESS, FAILED or ERASING_PROGRESS, and the value sits inside that bundle under the
 * matching key constant. A receiver calls the getters in turn, and only the kind that was sent
 * returns a non-null bundle.
 */
package com.lanmenix.RSEngine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Reports of resource preparation, sent as local broadcasts. Each report is a bundle in the
 * intent's extras under its own name.
 */
public class PrepareResourcesHelper
{
    public static final String ACTION_PREPARE_RESOURCES = "com.lanmenix.RSEngine.PREPARE_RESOURCES";
    public static final String UNPACKING_PROGRESS = "UnpackingProgress";
    public static final String FAILED = "Failed";
    public static final String ERASING_PROGRESS = "ErasingProgress";

    /**
     * These keys apply inside the report bundles, not in the intent's own extras.
     */
    public static final String UP_PROGRESS_ID = "progress";
    public static final String F_ERROR_REASON_ID = "reason";
    public static final String EP_DIRECTORY_ID = "directory";

    /**
     * Returns null when the intent carries a different report.
     */
    public static Bundle getUnpackingProgressBundle(Intent intent)
    {
        return intent.getBundleExtra(UNPACKING_PROGRESS);
    }

    public static Bundle getFailedBundle(Intent intent)
    {
        return intent.getBundleExtra(FAILED);
    }

    public static Bundle getErasingProgressBundle(Intent intent)
    {
        return intent.getBundleExtra(ERASING_PROGRESS);
    }

    /** Progress is a fraction from 0 to 1. */
    public static void sendUnpackingProgress(Context context, float progress0_1)
    {
        Bundle bundle = new Bundle();
        bundle.putFloat(UP_PROGRESS_ID, progress0_1);
        send(context, UNPACKING_PROGRESS, bundle);
    }

    /**
     * errorReason may be null when the exception had no message; the screen then shows only its
     * failure text.
     */
    public static void sendFailed(Context context, String errorReason)
    {
        Bundle bundle = new Bundle();
        bundle.putString(F_ERROR_REASON_ID, errorReason);
        send(context, FAILED, bundle);
    }

    public static void sendErasingProgress(Context context, String directory)
    {
        Bundle bundle = new Bundle();
        bundle.putString(EP_DIRECTORY_ID, directory);
        send(context, ERASING_PROGRESS, bundle);
    }

    /**
     * LocalBroadcastManager keeps the broadcast inside the app process and delivers it later on
     * the main looper, so the worker thread can call these methods.
     */
    private static void send(Context context, String name, Bundle bundle)
    {
        Intent intent = new Intent(ACTION_PREPARE_RESOURCES);
        intent.putExtra(name, bundle);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
