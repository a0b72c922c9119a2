/*
 * Shows TataActicle items as rows with a title and, when an image URL is present, a rounded image.
 * The adapter keeps its own list reference instead of ArrayAdapter's internal storage, so
 * getCount, getItem and addAll all work on that list. Rows are inflated once and then recycled,
 * with a ViewHolder in each view's tag.
 */
package com.obrivio.meiwen;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tataera.base.util.DensityUtil;
import com.tataera.base.util.ImageManager;
import com.tataera.ebase.data.TataActicle;

import java.util.List;
import java.util.WeakHashMap;

public class ListenFileIndexAdapter extends ArrayAdapter<TataActicle> {
    private List<TataActicle> items;

    /**
     * Resource id 0 is passed because createView inflates rows itself. The given list is stored by
     * reference, not copied, so changes made through this adapter reach the caller's list.
     */
    public ListenFileIndexAdapter(Context context, List<TataActicle> objects) {
        super(context, 0);
        this.items = objects;
    }

    @Override
    public int getCount() {
        return (items.size());
    }

    @Override
    public TataActicle getItem(int position) {
        // An out-of-range position returns null instead of throwing. For example, position 3 on a
        // list of 3 items gives null.
        if (position < 0 || position >= getCount()) {
            return null;
        }

        return (items.get(position));
    }

    /**
     * This replaces the contents rather than appending, unlike ArrayAdapter.addAll.
     * notifyDataSetChanged then makes the attached list redraw its rows.
     */
    public void addAll(List<TataActicle> objects) {
        items.clear();
        items.addAll(objects);
        this.notifyDataSetChanged();
    }

    private WeakHashMap<View, TataActicle> tempNewsMap = new WeakHashMap<View, TataActicle>();

    public void refreshProgress() {
    }

    public View createView(int position, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.voalisten_index_row, parent, false);
        return view;
    }

    class ViewHolder {
        TextView title;
        ImageView mainimage;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        TataActicle tataNews = getItem(position);
        // A new row is inflated only when no recycled view is supplied. Caching the child views in
        // the tag lets recycled rows skip findViewById.
        if (convertView == null) {
            convertView = createView(position, parent);
            ViewHolder h = new ViewHolder();
            if (convertView != null) {
                h.title = (TextView) convertView.findViewById(R.id.title);
                h.mainimage = (ImageView) convertView.findViewById(R.id.mainimage);
                convertView.setTag(h);
            }
        }

        if (convertView != null) {
            ViewHolder h = (ViewHolder) convertView.getTag();

            if (h.title != null) {
                h.title.setText(tataNews.getTitle());
            }

            if (h.mainimage != null) {
                // A null URL becomes an empty string, so rows without an image URL bind nothing.
                String logo = tataNews.getImgUrl() == null ? "" : tataNews.getImgUrl();
                if (!TextUtils.isEmpty(logo)) {
                    // The 4dp corner radius is converted to pixels for the screen density, for
                    // example 8px at density 2.
                    ImageManager.bindCircleImageCenterCrop(h.mainimage, logo, DensityUtil.dip2px(getContext(), 4), 0.7936f);
                }
            }


        }

        return convertView;
    }


}
