// Stand-in for the SDK's sleep timer dialog.
package com.tataera.ebase.basic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class TimerSettingUtils {
    static final String[] LABELS = {"不定时", "10分钟", "20分钟", "30分钟", "60分钟"};
    static final int[] MINUTES = {0, 10, 20, 30, 60};

    public static void showTimerSettingDialog(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("定时关闭")
                .setItems(LABELS, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        SystemSettingDataMan.getDataMan().setSettingCloseTime(MINUTES[which]);
                    }
                }).show();
    }
}
