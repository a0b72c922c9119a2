// Stand-in for the SDK's activity base: keeps the application context for the SDK's helpers.
package com.tataera.base;

import android.app.Activity;
import android.os.Bundle;

import com.tataera.base.http.SuperDataMan;

public class ETActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SuperDataMan.context = getApplicationContext();
        super.onCreate(savedInstanceState);
    }
}
