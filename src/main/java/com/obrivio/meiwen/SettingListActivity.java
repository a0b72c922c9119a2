/*
 * Builds the account screen: buttons that lead to settings, market, feedback, downloads,
 * favourites and the word book, plus count labels and the user's photo and name. onCreate wires
 * the buttons and prepares a rotating animation for the photo. onResume fills the counts and the
 * user's image and name, and half a second later playAnimate spins the photo if ListenMgr reports
 * playback at that moment.
 */
package com.obrivio.meiwen;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.tataera.base.ETActivity;
import com.tataera.base.UserConfig;
import com.tataera.base.util.ImageManager;
import com.tataera.listen.ListenDataMan;
import com.tataera.listen.ListenForwardHelper;
import com.tataera.listen.ListenMgr;
import com.tataera.rwordbook.WordBookForwardHelper;
import com.tataera.rwordbook.WordBookSQLDataMan;
import com.tataera.settings.l;
import com.tataera.user.at;
import com.tataera.user.au;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class SettingListActivity extends ETActivity {

    private ImageView photoImage;
    private TextView nickName;
    private TextView favorSizeText;
    private TextView downloadSizeText;
    private TextView wordbookText;

    private boolean firstFlag = true;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wo);

        photoImage = (ImageView) findViewById(R.id.photoImage);
        nickName = (TextView) findViewById(R.id.settings_nickname_label);
        findViewById(R.id.woSettingBtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
        }
        });

        findViewById(R.id.marketBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toMarket(v);
            }
        });

        findViewById(R.id.feedbackBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toFeedBack(v);
            }
        });

        findViewById(R.id.settingItemBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSetting(v);
            }
        });

        findViewById(R.id.favoriteBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Despite the button's id, this opens the download list; favorBtn below opens the
                // favourites list.
                ListenForwardHelper.toListenDownloadListActivity(SettingListActivity.this, 16L, "我的下载");
            }
        });

        findViewById(R.id.wordbookBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WordBookForwardHelper.toWordBookActivity(SettingListActivity.this);
            }
        });

        findViewById(R.id.favorBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListenForwardHelper.toListenFavorListActivity(SettingListActivity.this);
            }
        });

        favorSizeText = (TextView) findViewById(R.id.favorSizeText);
        downloadSizeText = (TextView) findViewById(R.id.downloadSizeText);
        wordbookText = (TextView) findViewById(R.id.wordbookText);

        // The app id comes from UserConfig, and false is passed as createWXAPI's signature-check
        // flag.
        api = WXAPIFactory.createWXAPI(this, UserConfig.WX_APP_ID, false);
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.play_rotate);
        // A linear interpolator gives the rotation a constant speed, overriding any interpolator
        // set in the resource.
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);

    }

    public void toSetting(View v){
        ForwardHelper.toSettingActivity(this);
    }

    public void toMarket(View v){
        com.tataera.c.b.d(this);
    }


    public void toFeedBack(View v){
        l.d(this);
    }

    Animation operatingAnim;
    /**
     * Clearing before starting restarts the rotation from the beginning on each call. When nothing
     * is playing, any running rotation stops, and a null animation leaves the image untouched.
     */
    public void playAnimate(){
        if (operatingAnim != null && ListenMgr.isPlaying()) {
            photoImage.clearAnimation();
            photoImage.startAnimation(operatingAnim);
        }else{
            if (operatingAnim != null){
                photoImage.clearAnimation();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstFlag){
            // Counts are read from the data managers each time this block runs and shown in
            // parentheses after each label; 3 favourites give 我的收藏(3).
            String favorSize = String.valueOf(ListenDataMan.getListenDataMan().getFavorSize());
            favorSizeText.setText("我的收藏(" + favorSize + ")");
            String downloadSize = String.valueOf(ListenDataMan.getListenDataMan().getDownloadListenSize());
            downloadSizeText.setText("我的下载(" + downloadSize + ")");
            wordbookText.setText("单词本(" + WordBookSQLDataMan.getDbDataManager().listWordSize() + ")");

            // Made in onResume, so it is bound to the main looper; playAnimate runs 500 ms later.
            final Handler handler=new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playAnimate();
                }
            }, 500);

            at user = au.a().f();
            if (user != null){
                String url = user.j();
                String name = user.e();
                // An empty url or name keeps whatever the layout already shows rather than
                // clearing it.
                if (!TextUtils.isEmpty(url)) {
                    ImageManager.bindCircleImage(photoImage, url, 1000);
                }
                if (!TextUtils.isEmpty(name)) {
                    nickName.setText(name);
                }
            }else{
                // When no user is returned, the default head drawable and a not-logged-in message
                // are shown.
                photoImage.setImageResource(R.drawable.head);
                nickName.setText("你还未登录呢");
            }
        }
    }
}
