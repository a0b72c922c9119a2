/*
 * Startup screen. Before super.onCreate it calls d.a(), and d.a again with three values from
 * au.a().f() when that is non-null. It then shows a full-screen layout with no title and asks
 * AdMgr to load ad configs with listeners that do nothing. After one second it opens Tabhome
 * through ForwardHelper.toMain and finishes itself.
 */
package com.obrivio.meiwen;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tataera.base.AdMgr;
import com.tataera.base.ETNoBackActivity;
import com.tataera.base.http.HttpModuleHandleListener;
import com.tataera.stat.a.d;
import com.tataera.user.at;
import com.tataera.user.au;

public class MainActivity extends ETNoBackActivity {
    private Handler mHandler = new Handler();

    TextView startWelcomeCopyright;

    private View container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        d.a();
        at userInfo = au.a().f();
        if (userInfo != null) {
            d.a(userInfo.d(), userInfo.c(), userInfo.e());
        }

        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws when the content
        // is added.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        startWelcomeCopyright = (TextView) findViewById(R.id.start_welcome_copyright);
        container = findViewById(R.id.container);

        getAdPositions();
        // The delay is 1000 ms. The Runnable runs on the thread that created mHandler, which is
        // the main thread here because the Handler is built as a field of the Activity.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loginFoward();

            }
        }, 1000L);

        instance = this;
    }

    static MainActivity instance;

    private void getAdPositions() {
        AdMgr.getAdMgr().loadAdConfigsFromServer(new HttpModuleHandleListener() {
            public void onFail(Object data, String msg) {
            }

            public void onComplete(Object request, Object result) {
            }
        });

    }

    int alpha = 255;
    int count = 0;

    /**
     * Finishing right after starting Tabhome takes this screen off the back stack, so pressing
     * back from the main screen does not return here.
     */
    public void loginFoward() {
        ForwardHelper.toMain(MainActivity.this);
        finish();
    }

    /**
     * Removes the fullscreen flag added in onCreate before the window is torn down.
     */
    protected void onDestroy() {

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onDestroy();
    }
}
