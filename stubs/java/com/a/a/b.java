// Stand-in for the status bar tint library (drawing, not rebuilt; the app uses it below
// Lollipop only).
package com.a.a;

import android.app.Activity;

public class b {
    public b(Activity activity) {
    }

    public void a(boolean enabled) {
    }

    public void c(int color) {
    }
}
