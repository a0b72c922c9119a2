/*
 * Shows one follow-read, passed as a serializable intent extra under the key followRead, by
 * filling the title and subtitle views from it. The package-level open overload lets a subclass
 * start its own class with the same extra and reuse this onCreate.
 */
package com.obrivio.meiwen.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.obrivio.meiwen.R;
import com.tataera.base.ETActivity;
import com.tataera.readfollow.FollowRead;

/**
 * Shows the follow-read it is opened with: its title and text.
 */
public class CourseListenLineDetailActivity extends ETActivity {

    public static void open(FollowRead followRead, Activity activity) {
        open(followRead, activity, CourseListenLineDetailActivity.class);
    }

    /**
     * Both public open methods come through here, so the extra key always matches the one onCreate
     * reads.
     */
    static void open(FollowRead followRead, Activity activity, Class<? extends Activity> screen) {
        activity.startActivity(new Intent(activity, screen).putExtra("followRead", followRead));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tingshu_tata_menu_catalog_item_ad);
        // Needs the extra that open sets; without it this is null and the next line throws.
        FollowRead followRead = (FollowRead) getIntent().getSerializableExtra("followRead");
        ((TextView) findViewById(R.id.title)).setText(followRead.getTitle());
        ((TextView) findViewById(R.id.subtitle)).setText(followRead.getText());
    }
}
