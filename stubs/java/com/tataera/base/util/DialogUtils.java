// Stand-in for the SDK's DialogUtils.
package com.tataera.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

public class DialogUtils {
    public static AlertDialog showConfirmNormalDia(String title, String message, String ok, String cancel,
            Activity activity, final View.OnClickListener onOk) {
        return new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        onOk.onClick(((AlertDialog) dialog).getButton(which));
                    }
                }).setNegativeButton(cancel, null).show();
    }
}
