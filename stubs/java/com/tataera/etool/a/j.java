// Stand-in for the SDK's toast helper.
package com.tataera.etool.a;

import android.content.Context;
import android.widget.Toast;

import com.tataera.base.http.SuperDataMan;

public class j {
    public static void a(String text) {
        a(SuperDataMan.context, text);
    }

    public static void a(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
