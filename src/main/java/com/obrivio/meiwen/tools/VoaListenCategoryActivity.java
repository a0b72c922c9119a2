/*
 * Hosts one follow-read list fragment for the fixed code voa and the category in CATEGORY, inside
 * a frame built in code.
 */
package com.obrivio.meiwen.tools;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.obrivio.meiwen.R;
import com.tataera.base.ETNoBackFragmentActivity;

/**
 * The follow-read list of one code and category.
 */
public class VoaListenCategoryActivity extends ETNoBackFragmentActivity {
    public static final String CODE = "voa";
    public static final String CATEGORY = "练习";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The frame must carry R.id.container so that this add, and any later replace on that id,
        // can find it.
        container.setId(R.id.container);
        setContentView(container);
        // After recreation the fragment manager restores the earlier fragment, so adding again
        // would stack a second list on it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new CourseListenLineListFragment(CODE, CATEGORY)).commit();
        }
    }
}
