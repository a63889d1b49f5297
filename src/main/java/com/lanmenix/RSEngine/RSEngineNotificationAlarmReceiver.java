/*
 * onReceive builds a pending intent that starts the activity named by getMainActivityClassName,
 * then posts a notification. The notification is titled with the app's label, shows the
 * EXTRA_MESSAGE text and carries the subclass's small icon.
 */
package com.lanmenix.RSEngine;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

/**
 * Gets an alarm broadcast and posts a notification with the text under EXTRA_MESSAGE. Tapping it
 * opens the game's main activity. The game supplies the icon and the activity's class name.
 */
public abstract class RSEngineNotificationAlarmReceiver extends BroadcastReceiver
{
    public static final String EXTRA_MESSAGE = "message";
    /**
     * A fixed ID means each alarm replaces the notification already shown instead of adding
     * another.
     */
    public static final int NOTIFICATION_ID = 1;

    public abstract int getSmallIconDrawable();
    public abstract String getMainActivityClassName();

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Intent mainActivity = new Intent();
        mainActivity.setClassName(context, getMainActivityClassName());
        // Required because the activity is started from a receiver's context, not from an
        // activity.
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 together with FLAG_UPDATE_CURRENT means every alarm reuses one pending
        // intent and overwrites its extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, mainActivity, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(getSmallIconDrawable())
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(intent.getStringExtra(EXTRA_MESSAGE))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(NOTIFICATION_ID, builder.build());
    }
}
