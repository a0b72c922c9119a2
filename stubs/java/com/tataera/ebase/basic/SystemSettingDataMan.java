// Stand-in for the SDK's SystemSettingDataMan: the sleep timer. When its time is up it stops
// playback and clears itself.
package com.tataera.ebase.basic;

import android.os.SystemClock;

import com.tataera.base.http.SuperDataMan;
import com.tataera.listen.ListenMgr;

public class SystemSettingDataMan {
    private static final SystemSettingDataMan dataMan = new SystemSettingDataMan();

    public static SystemSettingDataMan getDataMan() {
        return dataMan;
    }

    /** Sets the timer to close after minutes; 0 clears it. */
    public void setSettingCloseTime(int minutes) {
        long at = minutes == 0 ? 0 : SystemClock.elapsedRealtime() + minutes * 60000L;
        SuperDataMan.prefs("tataera").edit().putLong("close_at", at).apply();
    }

    /** The time left as mm:ss, or null when no timer is set. */
    public String getSettingCloseTime() {
        long at = SuperDataMan.prefs("tataera").getLong("close_at", 0);
        if (at == 0) {
            return null;
        }
        long left = (at - SystemClock.elapsedRealtime() + 999) / 1000;
        if (left <= 0) {
            setSettingCloseTime(0);
            ListenMgr.stop();
            return null;
        }
        return String.format("%02d:%02d", left / 60, left % 60);
    }
}
