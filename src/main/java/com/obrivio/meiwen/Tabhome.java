/*
 * Runs the home screen: a two-page pager with header tabs kept in step with it, a side drawer of
 * navigation buttons, a bottom play bar for the last listened article, and an update check on the
 * first resume. onCreate looks up views and wires listeners before calling selectTab(0), because
 * selectTab touches those views. A static instance lets the player's finish listener and the
 * drawer button reach the live screen. Shared state includes isDrawLayout, which back handling
 * reads, and appUpdate, which the update callback fills and checkUpdate and downloadApp read.
 */
package com.obrivio.meiwen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.tataera.appupdate.AppUpdate;
import com.tataera.appupdate.AppUpdateDataMan;
import com.tataera.base.ETNoBackFragmentActivity;
import com.tataera.base.UserConfig;
import com.tataera.base.http.HttpModuleHandleListener;
import com.tataera.base.http.SuperDataMan;
import com.tataera.base.util.AndroidUtils;
import com.tataera.base.util.DensityUtil;
import com.tataera.base.util.DialogUtils;
import com.tataera.base.util.ImageManager;
import com.tataera.ebase.basic.SystemSettingDataMan;
import com.tataera.ebase.basic.TimerSettingUtils;
import com.tataera.ebase.data.ListenActicle;
import com.tataera.etool.a.j;
import com.tataera.listen.AppDData;
import com.tataera.listen.AppDownload;
import com.tataera.listen.ListenForwardHelper;
import com.tataera.listen.ListenMenuDialog;
import com.tataera.listen.ListenMgr;
import com.tataera.listen.ListenerPowerBrowser;
import com.tataera.listen.RecentDataMan;
import com.tataera.rwordbook.WordBookForwardHelper;
import com.tataera.settings.l;
import com.obrivio.meiwen.tools.LazyListenForwardHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Tabhome extends ETNoBackFragmentActivity {

    /**
     * Set in onCreate and cleared in onDestroy only when it still points at this object, so an
     * older screen being destroyed never wipes a newer one's reference.
     */
    public static Tabhome instance = null;
    private ViewPager mTabPager;
    private int zero = 0, currIndex = 0;
    private int one, two;
    /**
     * Time of the last back press that showed the exit prompt; starting at zero makes the first
     * press always count as the start of a new pair.
     */
    private long firstTime = 0;
    /**
     * Makes the update check in onResume run only on the first resume of this activity object.
     */
    private boolean isFirstIn = true;
    private ImageView playBtn;
    private TextView timerText, introBtn, muluBtn;
    private ImageView playImage;
    private TextView playTitle;
    private View playPanel, sep1, sep2;
    /**
     * The download in progress, kept so downloadApp can refuse a second start while it is still
     * downloading.
     */
    private AppDData appData;
    /**
     * Created in initDrawer and cancelled in onDestroy.
     */
    private Timer timer;
    /**
     * Null until the update query completes; checkUpdate does nothing while it is null.
     */
    AppUpdate appUpdate;
    /**
     * Created with the activity on the main thread, so timer ticks posted through it run where
     * views may be touched.
     */
    Handler handler = new Handler();
    Animation operatingAnim;
    /**
     * Tracks whether the drawer is open; the drawer listener, openDrawser, the head button and
     * back handling all keep it current.
     */
    boolean isDrawLayout = false;
    DrawerLayout drawer_layout;

    private void setStatus(){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            if(Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT_WATCH){
                getWindow().setStatusBarColor(getResources().getColor(R.color.main_statusbar_color));
            }else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                SystemBarTintManager tintManager = new SystemBarTintManager(this);
                tintManager.setStatusBarTintColor(getResources().getColor(R.color.main_statusbar_color));
                tintManager.setStatusBarTintEnabled(true);
            }
        }
    }
    @SuppressLint({"NewApi", "Override"})
    public void onCreate(Bundle savedInstanceState) {
        // Window flags and the status bar colour are applied before super.onCreate and
        // setContentView, so the first layout is drawn with them. Above KITKAT_WATCH the colour is
        // set directly. On KITKAT and KITKAT_WATCH the bars are made translucent and the colour is
        // handed to the tint manager. Below KITKAT nothing changes.
        setStatus();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabhome);

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        instance = this;

        mTabPager = (ViewPager) findViewById(R.id.tabhomepager);
        // one is half the display width in pixels and two the full width.
        one = getWindowManager().getDefaultDisplay().getWidth()/2;
        two = one * 2;

        // Both pages are separate instances of the same fragment; page index 0 and 1 match the tab
        // ids used by selectTab.
        List<Fragment> fragmentsList = new ArrayList<>(2);
        fragmentsList.add(new MeiwenIndexFragment());
        fragmentsList.add(new MeiwenIndexFragment());

        MainPagerAdapter adpater = new MainPagerAdapter(getSupportFragmentManager(),fragmentsList);

        mTabPager.setAdapter(adpater);

        // With only two pages, a limit of 2 keeps both fragments alive while switching.
        mTabPager.setOffscreenPageLimit(2);
        // Static hook run when the player finishes: if no live home screen exists, or it is
        // finishing, it routes to the main screen. The context passed in must be an Activity for
        // the cast to succeed.
        ListenerPowerBrowser.setFinishListener(new ListenerPowerBrowser.ListenFinishListener() {
            @Override
            public void finish(Context context) {
                Tabhome tabhome = Tabhome.getInstance();
                if (tabhome == null || tabhome.isFinishing()) {
                    ForwardHelper.toMain((Activity)context);
                }
            }
        });



        // Swiping pages routes through selectTab, so the underline and tab colours follow the
        // pager as well as the buttons.
        mTabPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        sep1 = findViewById(R.id.sep1);
        sep2 = findViewById(R.id.sep2);
        introBtn = (TextView) findViewById(R.id.introBtn);
        muluBtn = (TextView) findViewById(R.id.muluBtn);
        // The mulu button maps to page 0 and the intro button to page 1.
        muluBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);
            }
        });

        introBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
            }
        });

        findViewById(R.id.queryBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListenForwardHelper.toListenQuery(Tabhome.this);
            }
        });

        // Goes through the static instance and does nothing if it is null.
        findViewById(R.id.woBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getInstance() != null) {
                    getInstance().openDrawser();
                }
            }
        });
        initDrawer();

        initPlayBar();

        // Runs last because it touches the pager, separators and tab buttons looked up above.
        selectTab(0);
    }

    /**
     * Any id other than 0 selects page 1, so selectTab(5) behaves like selectTab(1); the chosen
     * tab gets the main colour and its separator, the other gets opaque grey 0xff555555 and a
     * hidden separator.
     */
    public void selectTab(int tabId){
        if (tabId ==0){
            sep1.setVisibility(View.VISIBLE );
            sep2.setVisibility(View.INVISIBLE );
            mTabPager.setCurrentItem(0);
            introBtn.setTextColor(0xff555555);
            muluBtn.setTextColor(getResources().getColor(R.color.main_color));
        } else {
            sep1.setVisibility(View.INVISIBLE );
            sep2.setVisibility(View.VISIBLE );
            mTabPager.setCurrentItem(1);
            introBtn.setTextColor(getResources().getColor(R.color.main_color));
            muluBtn.setTextColor(0xff555555);
        }
    }

    private void initPlayBar() {
        // A linear interpolator keeps the rotation at constant speed rather than easing in and out
        // on each turn.
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.play_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        playBtn = (ImageView) findViewById(R.id.playBtn);
        playImage = (ImageView) findViewById(R.id.playImage);
        playTitle = (TextView) findViewById(R.id.playTitle);
        playPanel = findViewById(R.id.playpanel);
        // One listener, attached to the panel, title and image, reopens the last article.
        final View.OnClickListener l = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RecentDataMan.getDataMan().openLastActicle(Tabhome.this);
            }
        };
        playPanel.setOnClickListener(l);

        playBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Does nothing unless a last article exists and its record says listen first; then
                // it shows the menu dialog for that article.
                RecentDataMan.Recent r = RecentDataMan.getDataMan().getLastActicle();
                if (r != null) {
                    ListenActicle acticle = r.getListenActicle();
                    if (r.isListenFirst()) {
                        showListenMenuDialog(acticle);
                    }
                }
            }
        });


        playTitle.setOnClickListener(l);
        playImage.setOnClickListener(l);

        // If the layout has no divider, findViewById returns null and the exception is swallowed
        // so setup still finishes; the divider shows below Lollipop and is removed from Lollipop
        // on.
        try {
            View dv = findViewById(R.id.title_dividerline);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                dv.setVisibility(View.VISIBLE);
            } else {
                dv.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
        }

    }

    /**
     * Builds the menu dialog from the article's menu id and name; picking an item opens it in the
     * player, and the dialog is anchored to the play panel with zero offsets.
     */
    public void showListenMenuDialog(final ListenActicle acticle) {
        ListenMenuDialog lmd = new ListenMenuDialog(this, acticle.getMenuId(), acticle.getMenuName(), acticle);
        lmd.setItemClickListener(new ListenMenuDialog.ListenItemClickListener() {

            @Override
            public void onClick(ListenActicle a) {
                ListenerPowerBrowser.open(a, Tabhome.this);
            }
        });
        lmd.showShare(playPanel, 0, 0, 0);
    }

    /**
     * Spins the cover only while ListenMgr reports playing; clearing first restarts the animation
     * rather than leaving an old one running, and when not playing the spin is just stopped.
     */
    public void playAnimate() {
        if (operatingAnim != null && ListenMgr.isPlaying()) {
            playImage.clearAnimation();
            playImage.startAnimation(operatingAnim);
        } else if (operatingAnim != null) {
            playImage.clearAnimation();
        }
    }



    /**
     * Called on every resume: with no last article the panel is removed, otherwise it is shown
     * with a 25dp circular cover and the title.
     */
    public void refreshPlayBar() {
        RecentDataMan.Recent recent = RecentDataMan.getDataMan().getLastActicle();

        if (recent == null) {
            playPanel.setVisibility(View.GONE);
        } else {
            playPanel.setVisibility(View.VISIBLE);
        }
        if (recent != null) {
            ImageManager.bindCircleImageCenterCrop(playImage, recent.getImgUrl(), DensityUtil.dip2px(this, 25.0F), 1.0F);
            // The spin state is checked 250 ms later rather than at once.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    playAnimate();
                }
            }, 250);
            // An empty title leaves the previous text in place.
            if (!TextUtils.isEmpty(recent.getTitle())) {
                playTitle.setText(recent.getTitle());
            }
            playTitle.setFocusable(true);
            playTitle.requestFocus();

        }
    }

    private void initDrawer() {

        drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Keeps isDrawLayout matched to the drawer for both swipes and programmatic opens and
        // closes.
        drawer_layout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int arg0) {

            }
            @Override
            public void onDrawerSlide(View arg0, float arg1) {
            }
            @Override
            public void onDrawerOpened(View arg0) {
                isDrawLayout = true;
            }
            @Override
            public void onDrawerClosed(View arg0) {
                isDrawLayout = false;
            }
        });
        findViewById(R.id.aboutBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l.c(Tabhome.this);
            }
        });
        findViewById(R.id.appUpdateBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdate();
            }
        });
        findViewById(R.id.wordbookBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WordBookForwardHelper.toWordBookTabActivity(Tabhome.this);
            }
        });
        findViewById(R.id.listenBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListenForwardHelper.toListenFavorListActivity(Tabhome.this);
            }
        });
        findViewById(R.id.menuBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LazyListenForwardHelper.toMyTataMenuActivity(Tabhome.this);
            }
        });
        findViewById(R.id.marketBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.tataera.c.b.d(Tabhome.this);
            }
        });
        findViewById(R.id.feedBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l.d(Tabhome.this);
            }
        });
        findViewById(R.id.xieyiBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.tataera.base.ForwardHelper.toWebActivity(Tabhome.this, "http://terms.example/agreement.html", "用户协议");
            }
        });

        // Closes the drawer and clears the flag directly instead of waiting for the close
        // callback.
        findViewById(R.id.headBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDrawLayout = false;
                drawer_layout.closeDrawers();
            }
        });
        findViewById(R.id.playSettingBtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ForwardHelper.toSettingActivity(Tabhome.this);
            }
        });
        findViewById(R.id.timerBtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TimerSettingUtils.showTimerSettingDialog(Tabhome.this);
            }
        });
        timerText = (TextView) findViewById(R.id.timerText);
        // TimerTask runs on the Timer's background thread, so each tick posts to the main-thread
        // handler before touching timerText; it fires at once and then every 1000 ms until
        // onDestroy cancels it.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshTimerSetting();
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Shows the stored close time, or the default "定时关闭" label when no time is set.
     */
    final void refreshTimerSetting() {
        String time = SystemSettingDataMan.getDataMan().getSettingCloseTime();
        if (time != null) {
            timerText.setText(time);
        } else {
            timerText.setText("定时关闭");
        }
    }

    /**
     * Opens the start drawer and unlocks it so it can also be swiped closed.
     */
    public void openDrawser() {
        isDrawLayout = true;
        drawer_layout.openDrawer(GravityCompat.START);
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.START);
    }

    /**
     * Manual check from the drawer: needs a finished query. A newer version shows the dialog and
     * marks today as shown; otherwise the already-latest message goes to j.a.
     */
    public void checkUpdate() {
        if (appUpdate!=null) {
            if (AndroidUtils.isUpdate(appUpdate.getVerCode(), this)) {
                showUpdateNormalDia(appUpdate);
                AppUpdateDataMan.getAppUpdateDataMan().setShowUpdateToday();
            } else {
                j.a("已经是最新版了");
            }
        }
    }



    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The version query runs once per activity object, but the play bar is refreshed on every
     * resume so it reflects playback changed elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstIn) {
            isFirstIn = false;
            updateAppVersion();
        }
        refreshPlayBar();
    }

    public void toIndex() {
        mTabPager.setCurrentItem(0, false);
    }

    /**
     * Request code 10008 returns the pager to the first page without animation; every other code
     * is only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("TAG", "" + requestCode + " ： " + resultCode);
        switch (requestCode) {
            case 10008:
                toIndex();
                break;
            default:
                break;
        }
    }

    public void finish() {
        super.finish();

    }

    /**
     * Cancelling the timer stops ticks from posting updates to this screen after it is destroyed.
     */
    public void onDestroy() {
        timer.cancel();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * 双击退出函数
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // An open drawer takes priority: the press only closes it and is consumed. Otherwise, with
        // a first press at 10000 ms the gap exceeds 2000, so the prompt shows and firstTime
        // becomes 10000. A second press at 11500 gives a gap of 1500, so it falls through to the
        // playback check and the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (isDrawLayout) {
                isDrawLayout = false;
                drawer_layout.closeDrawers();
                return false;
            }
            long secondTime = System.currentTimeMillis();
            // A back press that gets past the checks above stops playback below unless background
            // play is enabled, so leaving the screen never leaves audio running against that
            // setting. Other keys leave playback alone.
            if (secondTime - firstTime > 2000) { // 如果两次按键时间间隔大于2秒，则不退出
                Toast.makeText(this, "再按一次退出程序", 1000).show();
                firstTime = secondTime;// 更新firstTime
                return false;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && !SuperDataMan.getPref(SuperDataMan.SETTING_PLAY_BACKGROUND,false)) {
            if (ListenMgr.mp != null && ListenMgr.mp.isPlaying()) {
                ListenMgr.stop();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A new download starts only if none is in progress; it needs appUpdate set, which holds on
     * the dialog paths that reach it, and runs on the application context rather than this
     * activity.
     */
    public void downloadApp(String word) {
        if (appData != null && appData.isDownloading()) {
            j.a(this, "已在下载了，请稍后!");
        } else {
            appData = new AppDData(appUpdate.getUrl(), UserConfig.APP_NAME);
            AppDownload download = new AppDownload(getApplicationContext(), appData);
            download.startDownload();
        }
    }

    /**
     * Asynchronous: a failure is ignored, leaving appUpdate null; success stores the result before
     * passing it to updateApp.
     */
    public void updateAppVersion() {
        AppUpdateDataMan.getAppUpdateDataMan().listAppUpdate(new HttpModuleHandleListener() {
            @Override
            public void onFail(Object var, String error) {
            }

            @Override
            public void onComplete(Object var, Object note) {
                appUpdate = (AppUpdate) note;
                updateApp(appUpdate);
            }
        });
    }

    /**
     * Automatic path after the query: only a newer version matters. If the dialog was already
     * shown today, com.tataera.c.b.f is called instead; otherwise the dialog appears and today is
     * recorded.
     */
    public void updateApp(final AppUpdate update) {
        if(update!=null) {
            if (AndroidUtils.isUpdate(update.getVerCode(), this)) {
                if (AppUpdateDataMan.getAppUpdateDataMan().isShowUpdateToday()) {
                    com.tataera.c.b.f(this);
                } else {
                    showUpdateNormalDia(update);
                    AppUpdateDataMan.getAppUpdateDataMan().setShowUpdateToday();
                }
            }
        }
    }

    /**
     * The title joins the update title and version code; only the confirm button has an action,
     * which starts the download.
     */
    private void showUpdateNormalDia(final AppUpdate update) {
        DialogUtils.showConfirmNormalDia("发现新版本："+update.getTitle() + " " + update.getVerCode(), update.getRemark(), "升级", "取消", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadApp(update.getTitle() + " " + update.getVerCode());
            }
        });
    }


    public static Tabhome getInstance() {
        return instance;
    }

    /**
     * Jumps the pager to a fixed page without animation and without updating the tab styling that
     * selectTab applies.
     */
    public class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            mTabPager.setCurrentItem(index, false);
        }
    }

}
