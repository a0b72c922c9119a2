// Stand-in for the SDK's statistics (a service, not rebuilt): it records nothing.
package com.tataera.stat.a;

import android.content.Context;

import java.util.Map;

public class d {
    public static void a() {
    }

    public static void a(String userId, String name, String nickName) {
    }

    public static void a(Context context, String event, String label, Map values) {
    }
}
