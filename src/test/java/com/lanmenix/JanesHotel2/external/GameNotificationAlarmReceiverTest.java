/*
 * Sends an explicit broadcast with a message to the game's receiver and idles the main looper so
 * that onReceive runs. It then expects exactly one notification, with the launcher icon, the
 * message as its text and a tap intent that targets MainActivity.
 */
package com.lanmenix.JanesHotel2.external;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lanmenix.RSEngine.RSEngineNotificationAlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameNotificationAlarmReceiverTest {
    @Test
    public void alarmPostsNotificationThatOpensMainActivity() {
        Context context = RuntimeEnvironment.getApplication();
        context.sendBroadcast(new Intent(context, GameNotificationAlarmReceiver.class)
                .putExtra(RSEngineNotificationAlarmReceiver.EXTRA_MESSAGE, "Your guests are waiting"));
        // Robolectric queues the broadcast on the main looper, and idle runs it before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification, because the receiver always posts under NOTIFICATION_ID.
        assertEquals(1, shadowOf(nm).size());
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        assertEquals("Your guests are waiting", notification.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent returns the intent wrapped by the pending intent, which is the one a tap
        // would start.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }
}
