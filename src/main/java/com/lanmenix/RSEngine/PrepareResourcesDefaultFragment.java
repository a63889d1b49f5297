/*
 * Default resource-preparation screen: inflates the subclass's layout, finds a try-again button,
 * status text and progress bar by resource name, and updates them from preparation broadcasts.
 * Each received intent is checked through PrepareResourcesHelper for unpacking-progress, failure
 * and erasing-progress bundles, and each bundle found becomes a status line, bar value and
 * try-again visibility. All widget changes go through setProgress, which posts them to the UI
 * thread. Pressing try-again finds the resource wizard fragment by its tag and asks it to prepare
 * resources again.
 */
package com.lanmenix.RSEngine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class PrepareResourcesDefaultFragment extends PrepareResourcesFragmentBase implements View.OnClickListener
{
    private static String TAG = PrepareResourcesDefaultFragment.class.getSimpleName();
    /**
     * Ids resolved at runtime with getIdentifier in createContentView; 0 means the name was not
     * found in the app package.
     */
    private int mTryAgainButtonId = 0;
    private int mProgressTextId = 0;
    private int mProgressBarId = 0;
    private Button mTryAgainButton  = null;
    private TextView mProgressText = null;
    private ProgressBar mProgressBarView = null;

    public abstract int getContentViewId();

    /**
     * Status message keys; getLocalizedStatusString maps each one to a string resource.
     */
    protected enum ENUM_STRING_IDS
    {
        STRING_RWIZ_START,
        STRING_RWIZ_UNPACKING_RESOURCES,
        STRING_RWIZ_ERASING_OLD_RESOURCES,
        STRING_RWIZ_FAILED,
        STRING_RWIZ_RESOURCES_READY,
        STRING_RWIZ_DOWNLOAD_START,
        STRING_RWIZ_DOWNLOAD_PROGRESS_FORMAT,
        STRING_RWIZ_TRY_AGAIN
    }
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(getContentViewId(), container, false);

        // Lookups use the host app's package name, so ids come from the game's own resources, not
        // constants of this package.
        Resources resources = getActivity().getResources();
        String package_name = getActivity().getPackageName();

        // Checks run in order; the first missing view throws, is caught below and only logged, so
        // later views are not looked up and their fields stay null.
        try {
            mTryAgainButtonId = resources.getIdentifier("btTryAgain", "id", package_name);
            if (mTryAgainButtonId != 0) {
                mTryAgainButton = v.findViewById(mTryAgainButtonId);
                // The fragment handles the click itself; onClick tells the button apart by
                // identity.
                mTryAgainButton.setOnClickListener(this);
            }

            if (mTryAgainButtonId == 0 || mTryAgainButton == null) {
                throw new Exception("PrepareResourcesView MUST contain Button with btTryAgain identifier!");
            }

            mProgressTextId = resources.getIdentifier("tvProgress", "id", package_name);
            if (mProgressTextId != 0) {
                mProgressText = v.findViewById(mProgressTextId);
            }

            if (mProgressTextId == 0 || mProgressText == null) {
                throw new Exception("PrepareResourcesView MUST contain TextView with tvProgress identifier!");
            }


            mProgressBarId = resources.getIdentifier("pbProgress", "id", package_name);
            if (mProgressBarId != 0) {
                mProgressBarView = v.findViewById(mProgressBarId);
            }

            if (mProgressBarId == 0 || mProgressBarView == null) {
                throw new Exception("PrepareResourcesView MUST contain ProgressBar with pbProgress identifier!");
            }
        }
        catch(Exception ex)
        {
            // The inflated view is still returned; setProgress later logs an error for each widget
            // that stayed null instead of updating it.
            Log.e(TAG, ex.getMessage());
        }
        return v;
    }

    @Override
    protected void onBroadcastReceived(Context context, Intent intent)
    {
        // One intent is tested for all three bundles independently, so if several are present each
        // calls setProgress in turn and the last one shown wins.
        Bundle progressBundle = PrepareResourcesHelper.getUnpackingProgressBundle(intent);
        if (progressBundle!=null)
        {
            float progress = progressBundle.getFloat(PrepareResourcesHelper.UP_PROGRESS_ID);
            // Progress arrives as a fraction, e.g. 0.42 puts the bar at 42; try-again stays hidden
            // while unpacking.
            setProgress(ENUM_STRING_IDS.STRING_RWIZ_UNPACKING_RESOURCES, progress, false);
        }
        Bundle failedBundle = PrepareResourcesHelper.getFailedBundle(intent);
        if (failedBundle!=null) {
            String failReason = failedBundle.getString(PrepareResourcesHelper.F_ERROR_REASON_ID);
            // Failure resets the bar to 0 and shows try-again; a reason, when present, is appended
            // after a CR-LF line break in parentheses.
            if (failReason == null)
                setProgress(getLocalizedStatusString(ENUM_STRING_IDS.STRING_RWIZ_FAILED), 0.0f, true);
            else
                setProgress(getLocalizedStatusString(ENUM_STRING_IDS.STRING_RWIZ_FAILED) +"\r\n(" +failReason+")", 0.0f, true);
        }
        Bundle eraseBundle = PrepareResourcesHelper.getErasingProgressBundle(intent);
        if (eraseBundle!=null)
        {
            // The erased directory is shown in parentheses after the erasing text, with the bar at
            // 0 and try-again hidden.
            String directoryErased = eraseBundle.getString(PrepareResourcesHelper.EP_DIRECTORY_ID);
            setProgress(getLocalizedStatusString(ENUM_STRING_IDS.STRING_RWIZ_ERASING_OLD_RESOURCES) +" (" +directoryErased +")", 0.0f, false);
        }

    }

    @Override
    public void onClick(View v)
    {
        // Only the try-again button is handled; other views are ignored.
        if (v == mTryAgainButton)
        {
            // getActivity is null when the fragment is detached, and then the click does nothing.
            FragmentActivity fa = getActivity();
            if (fa != null) {
                FragmentManager fm = fa.getSupportFragmentManager();
                // The wizard is found under its fixed tag in the activity's support fragment
                // manager and restarts preparation.
                ResourceWizardBase rwiz = (ResourceWizardBase) fm.findFragmentByTag(ResourceWizardBase.FRAGMENT_TAG);
                rwiz.PrepareResources();
            }
        }
    }

    /**
     * Overload that resolves the enum key to localized text before updating.
     */
    protected void setProgress(ENUM_STRING_IDS idStatusText, float progress0_1, boolean tryAgain)
    {
        setProgress(getLocalizedStatusString(idStatusText), progress0_1, tryAgain);
    }
    /**
     * Widgets are touched only inside runOnUiThread, so this can be called from any thread; with
     * no attached activity the update is dropped.
     */
    protected void setProgress(final String statusText, final float progress0_1, final boolean tryAgain)
    {
        Activity activity = getActivity();
        if (activity!=null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mProgressText != null) {
                        mProgressText.setText(statusText);
                    } else {
                        Log.e(TAG, "TextView with id=tvProgress not found in PrepareResourcesView");
                    }
                    if (mProgressBarView != null) {
                        // The fraction is scaled by 100 and truncated toward zero, e.g. 0.999f
                        // becomes 99.
                        mProgressBarView.setProgress((int) (progress0_1 * 100.0f));
                    } else {
                        Log.e(TAG, "ProgressBar with id=pbProgress not found in PrepareResourcesView");
                    }
                    if (mTryAgainButton != null) {
                        // INVISIBLE rather than GONE keeps the button's layout space while it is
                        // hidden.
                        mTryAgainButton.setVisibility(tryAgain ? View.VISIBLE : View.INVISIBLE);
                    } else {
                        Log.e(TAG, "Button with id=btTryAgain not found in PrepareResourcesView");
                    }
                }
            });
        }
    }
    protected String getLocalizedStatusString(ENUM_STRING_IDS idStatusText)
    {
        String statusText;
        // getString needs the fragment attached to a context and throws IllegalStateException
        // otherwise.
        switch(idStatusText)
        {
            case STRING_RWIZ_START:
                statusText = getString(R.string.string_rwiz_start);
                break;
            case STRING_RWIZ_UNPACKING_RESOURCES:
                statusText = getString(R.string.string_rwiz_unpacking_resources);
                break;
            case STRING_RWIZ_ERASING_OLD_RESOURCES:
                statusText = getString(R.string.string_rwiz_erasing_old_resources);
                break;
            case STRING_RWIZ_FAILED:
                statusText = getString(R.string.string_rwiz_failed);
                break;
            case STRING_RWIZ_RESOURCES_READY:
                statusText = getString(R.string.string_rwiz_resources_ready);
                break;
            case STRING_RWIZ_DOWNLOAD_START:
                statusText = getString(R.string.string_rwiz_download_start);
                break;
            case STRING_RWIZ_DOWNLOAD_PROGRESS_FORMAT:
                statusText = getString(R.string.string_rwiz_download_progress_format);
                break;
            case STRING_RWIZ_TRY_AGAIN:
                statusText = getString(R.string.string_rwiz_try_again);
                break;
            // Every enum constant has its own case, so this branch is not reached with current
            // values; it keeps statusText definitely assigned.
            default:
                statusText = "??";
                break;
        }
        return statusText;
    }

}
