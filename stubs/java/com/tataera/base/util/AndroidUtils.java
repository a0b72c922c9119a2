// Stand-in for the SDK's AndroidUtils.
package com.tataera.base.util;

import android.content.Context;

public class AndroidUtils {
    /** True when verCode is above the installed versionCode. */
    public static boolean isUpdate(int verCode, Context context) {
        try {
            return verCode > context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return false;
        }
    }
}
