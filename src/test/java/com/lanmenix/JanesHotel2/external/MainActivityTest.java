/*
 * Launches MainActivity under Robolectric, while the preparation runs on its own thread. waitFor
 * polls the progress text, and each test then checks the unpacked files, the progress bar and the
 * visibility of the try-again button. The three cases are a normal start over old resources, a
 * failure followed by a retry, and each kind of report sent by hand.
 */
package com.lanmenix.JanesHotel2.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanmenix.RSEngine.DefaultResourceWizard;
import com.lanmenix.RSEngine.PrepareResourcesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The application context shares its files directory with the wizard, which also works through
     * the application context.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    private File resources() {
        return new File(context.getFilesDir(), DefaultResourceWizard.RESOURCES_DIRECTORY);
    }

    private String text() {
        return ((TextView) activity.findViewById(R.id.tvProgress)).getText().toString();
    }

    private int bar() {
        return ((ProgressBar) activity.findViewById(R.id.pbProgress)).getProgress();
    }

    private int tryAgain() {
        return activity.findViewById(R.id.btTryAgain).getVisibility();
    }

    /** Runs the main looper until the preparation thread has shown text that starts with prefix. */
    private void waitFor(int stringId) throws InterruptedException {
        String prefix = context.getString(stringId);
        for (int i = 0; i < 500 && !text().startsWith(prefix); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(text(), text().startsWith(prefix));
    }

    @Test
    public void startErasesOldResourcesAndUnpacksThePack() throws Exception {
        // Creating a file first makes the resources directory exist, so the erase branch runs.
        assertTrue(new File(resources(), "old.txt").getParentFile().mkdirs());
        assertTrue(new File(resources(), "old.txt").createNewFile());
        activity = Robolectric.setupActivity(MainActivity.class);
        waitFor(R.string.string_rwiz_resources_ready);

        assertTrue(new File(resources(), "readme.txt").isFile());
        assertTrue(new File(resources(), "data/levels.txt").isFile());
        assertFalse(new File(resources(), "old.txt").exists());
        // 100 on the bar follows from the final report of 1.0.
        assertEquals(100, bar());
        // INVISIBLE rather than GONE, so the button keeps its place in the layout.
        assertEquals(View.INVISIBLE, tryAgain());
    }

    @Test
    public void failureShowsReasonAndTryAgainPreparesAnew() throws Exception {
        // A plain file where the files directory should be makes unpacking fail.
        File files = context.getFilesDir();
        assertTrue(files.delete() && files.createNewFile());
        activity = Robolectric.setupActivity(MainActivity.class);
        waitFor(R.string.string_rwiz_failed);

        // The reason follows a CRLF in parentheses; "Not a directory" comes from the exception
        // that the write inside the plain file raised.
        assertTrue(text(), text().contains("\r\n(") && text().contains("Not a directory"));
        assertEquals(0, bar());
        assertEquals(View.VISIBLE, tryAgain());

        // A real directory is restored first, so the retry on the same activity can succeed.
        assertTrue(files.delete() && files.mkdir());
        activity.findViewById(R.id.btTryAgain).performClick();
        waitFor(R.string.string_rwiz_resources_ready);
        assertTrue(new File(resources(), "readme.txt").isFile());
    }

    @Test
    public void screenShowsEachReport() throws Exception {
        activity = Robolectric.setupActivity(MainActivity.class);
        waitFor(R.string.string_rwiz_resources_ready);

        // Sent after the run has finished, so only these hand-made reports change the screen.
        // 0.375 shows as 37, so the fraction is truncated, not rounded.
        PrepareResourcesHelper.sendUnpackingProgress(context, 0.375f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.string_rwiz_unpacking_resources), text());
        assertEquals(37, bar());

        // An erasing report adds the path in parentheses and resets the bar to 0.
        PrepareResourcesHelper.sendErasingProgress(context, "/data/old");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.string_rwiz_erasing_old_resources) + " (/data/old)", text());
        assertEquals(0, bar());

        // With a null reason no parenthesised part is added, unlike the failure case above.
        PrepareResourcesHelper.sendFailed(context, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.string_rwiz_failed), text());
        assertEquals(View.VISIBLE, tryAgain());
    }
}
