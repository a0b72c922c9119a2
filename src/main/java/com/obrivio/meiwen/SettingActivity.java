/*
 * Binds three toggle buttons to boolean SuperDataMan preferences: the 2G setting, play-close and
 * play-background. Each change is saved at once, and onResume reloads all three so the screen
 * matches stored values. The play toggles are coupled: clearing the second also clears the third,
 * and setting the third also sets the second.
 */
package com.obrivio.meiwen;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.tataera.base.ETActivity;
import com.tataera.base.http.SuperDataMan;
import com.tataera.settings.l;

public class SettingActivity extends ETActivity {
    private SystemBarTintManager tintManager;

    private ToggleButton mTogBtn1;
    ToggleButton mTogBtn2;
    ToggleButton mTogBtn3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);

        mTogBtn1 = (ToggleButton) findViewById(R.id.togg1);
        // The state is set before the listener is attached, so loading the stored value does not
        // write it back.
        mTogBtn1.setChecked(SuperDataMan.getPref(SuperDataMan.SETTING_2G, false));
        mTogBtn1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    SuperDataMan.savePref(SuperDataMan.SETTING_2G, true);
                }else{
                    SuperDataMan.savePref(SuperDataMan.SETTING_2G, false);
                }
            }
        });

        mTogBtn2 = (ToggleButton) findViewById(R.id.togg2);
        // Setting this before attaching the listener also matters because mTogBtn3 is still null
        // at this point and the listener uses it.
        mTogBtn2.setChecked(SuperDataMan.getPref(SuperDataMan.SETTING_PLAY_CLOSE, true));
        mTogBtn2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    SuperDataMan.savePref(SuperDataMan.SETTING_PLAY_CLOSE, true);
                }else{
                    // setChecked fires mTogBtn3's listener when its state actually changes, so
                    // that listener runs before the saves below.
                    mTogBtn3.setChecked(false);
                    SuperDataMan.savePref(SuperDataMan.SETTING_PLAY_BACKGROUND, false);
                    SuperDataMan.savePref(SuperDataMan.SETTING_PLAY_CLOSE, false);
                }
            }
        });

        mTogBtn3 = (ToggleButton) findViewById(R.id.togg3);
        mTogBtn3.setChecked(SuperDataMan.getPref(SuperDataMan.SETTING_PLAY_BACKGROUND, false));
        mTogBtn3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // Turning mTogBtn2 on runs its listener too; enabling background play with
                    // play-close off leaves both preferences true.
                    mTogBtn2.setChecked(true);
                    SuperDataMan.savePref(SuperDataMan.SETTING_PLAY_BACKGROUND, true);
                    SuperDataMan.savePref(SuperDataMan.SETTING_PLAY_CLOSE, true);
                }else{
                    SuperDataMan.savePref(SuperDataMan.SETTING_PLAY_BACKGROUND, false);
                }
            }
        });
    }

    /**
     * Public and taking a View, the form Android needs for a handler named in a layout onClick
     * attribute.
     */
    public void toAbout(View view){
        l.c(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listeners are attached by now, so a toggle whose state changes here fires its
        // listener and saves again.
        mTogBtn1.setChecked(SuperDataMan.getPref(SuperDataMan.SETTING_2G, false));
        mTogBtn2.setChecked(SuperDataMan.getPref(SuperDataMan.SETTING_PLAY_CLOSE, true));
        mTogBtn3.setChecked(SuperDataMan.getPref(SuperDataMan.SETTING_PLAY_BACKGROUND, false));
    }
}
