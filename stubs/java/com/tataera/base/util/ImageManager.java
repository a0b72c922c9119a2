// Stand-in for the SDK's ImageManager: loads a picture from its URL off the main thread and sets
// it. The rounding is drawing work and is not rebuilt: the picture is set as it comes.
package com.tataera.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.tataera.base.http.SuperDataMan;
import com.tataera.base.http.ThreadHelper;

public class ImageManager {
    public static void bindCircleImageCenterCrop(ImageView view, String url, int radius, float ratio) {
        bindCircleImage(view, url, radius);
    }

    public static void bindCircleImage(final ImageView view, final String url, int radius) {
        ThreadHelper.run(new ThreadHelper.BackThreadListener() {
            public void background() {
                try {
                    byte[] bytes = SuperDataMan.read(url);
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    // The view keeps the picture it had.
                }
            }
        });
    }
}
