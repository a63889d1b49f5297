/*
 * Engine notification alarm receiver set up for this game: notifications use the launcher icon as
 * small icon and open MainActivity, given by class name.
 */
package com.lanmenix.JanesHotel2.external;

import com.lanmenix.RSEngine.RSEngineNotificationAlarmReceiver;

public class GameNotificationAlarmReceiver extends RSEngineNotificationAlarmReceiver {
    public GameNotificationAlarmReceiver() {
        super();
    }

    @Override
    public int getSmallIconDrawable() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public String getMainActivityClassName() {
        return MainActivity.class.getName();
    }
}
