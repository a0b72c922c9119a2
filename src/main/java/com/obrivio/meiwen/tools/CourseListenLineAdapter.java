/*
 * Shows follow-reads as rows of the tingshu_tata_menu_catalog_item_ad layout, with each item's
 * title in the R.id.title view.
 */
package com.obrivio.meiwen.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obrivio.meiwen.R;
import com.tataera.readfollow.FollowRead;

import java.util.List;

/**
 * A row per follow-read of the given list, showing its title.
 */
public class CourseListenLineAdapter extends ArrayAdapter<FollowRead> {

    public CourseListenLineAdapter(Context context, List<FollowRead> objects) {
        super(context, R.layout.tingshu_tata_menu_catalog_item_ad, R.id.title, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates or reuses the row and first writes the item's toString into
        // R.id.title; the next line then overwrites that with getTitle.
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(R.id.title)).setText(getItem(position).getTitle());
        return view;
    }
}
