// Stand-in for the SDK's fragment activity base: keeps the application context for the SDK's
// helpers.
package com.tataera.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.tataera.base.http.SuperDataMan;

public class ETNoBackFragmentActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SuperDataMan.context = getApplicationContext();
        super.onCreate(savedInstanceState);
    }
}
