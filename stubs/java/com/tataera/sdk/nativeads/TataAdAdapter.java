// Stand-in for the SDK's ad adapter (ads are not rebuilt): it shows the wrapped adapter's rows
// and places no ads.
package com.tataera.sdk.nativeads;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class TataAdAdapter extends BaseAdapter {
    private final BaseAdapter adapter;

    public TataAdAdapter(Context context, BaseAdapter adapter, TataNativeAdPositioning.TataClientPositioning positioning) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Ignored, as this stub renders no ads.
     */
    public void registerAdRenderer(TataNativeAdRenderer renderer) {
    }

    public void setNativeEventListener(TataNative.TataNativeEventListener listener) {
    }

    /**
     * Identity here, as no ad rows are inserted, unlike the SDK's adapter.
     */
    public int getOriginalPosition(int position) {
        return position;
    }

    public int getCount() {
        return adapter.getCount();
    }

    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return adapter.getView(position, convertView, parent);
    }
}
