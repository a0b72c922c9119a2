/*
 * Shows one article, passed as the serializable extra acticle. Callers start the screen through
 * the static method, and onCreate reads the extra back to set the title and, when the article has
 * an image address, a circular picture.
 */
package com.obrivio.meiwen.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrivio.meiwen.R;
import com.tataera.base.ETActivity;
import com.tataera.base.util.ImageManager;
import com.tataera.ebase.data.TataActicle;

/**
 * Shows one article: its picture and title.
 */
public class NewTataCollectionDetailActivity extends ETActivity {

    public static void toNewTataCollectionDetailActivity(Activity activity, TataActicle acticle) {
        activity.startActivity(new Intent(activity, NewTataCollectionDetailActivity.class)
                .putExtra("acticle", acticle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voalisten_index_row);
        TataActicle acticle = (TataActicle) getIntent().getSerializableExtra("acticle");
        ((TextView) findViewById(R.id.title)).setText(acticle.getTitle());
        // bindCircleImage is only called with a non-null address; otherwise the image view keeps
        // what the layout gives it.
        if (acticle.getImgUrl() != null) {
            ImageManager.bindCircleImage((ImageView) findViewById(R.id.mainimage), acticle.getImgUrl(), 0);
        }
    }
}
