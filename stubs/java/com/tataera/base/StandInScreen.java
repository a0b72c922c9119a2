// Stand-in for the SDK's own screens (search, favourites, downloads, word book, menus, about,
// feedback, market, web pages, the player): it shows which screen it stands for and what it was
// handed.
package com.tataera.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class StandInScreen extends Activity {
    public static void open(Activity from, String screen, String handed) {
        open(from, StandInScreen.class, screen, handed);
    }

    public static void open(Activity from, Class<?> type, String screen, String handed) {
        from.startActivity(new Intent(from, type).putExtra("screen", screen).putExtra("handed", handed));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText(getIntent().getStringExtra("screen") + "\n" + getIntent().getStringExtra("handed"));
        setContentView(text);
    }
}
