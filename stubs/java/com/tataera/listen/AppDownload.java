// Stand-in for the SDK's app download: fetches the file into the app's files off the main
// thread; the record says downloading until the main thread hears that it ended.
package com.tataera.listen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tataera.base.http.SuperDataMan;
import com.tataera.base.http.ThreadHelper;

import java.io.File;
import java.io.FileOutputStream;

public class AppDownload {
    private final Context context;
    private final AppDData data;

    public AppDownload(Context context, AppDData data) {
        this.context = context;
        this.data = data;
    }

    public void startDownload() {
        data.downloading = true;
        ThreadHelper.run(new ThreadHelper.BackThreadListener() {
            public void background() {
                try {
                    FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), data.name + ".apk"));
                    out.write(SuperDataMan.read(data.url));
                    out.close();
                } catch (Exception e) {
                    // A failed download can be started again.
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        data.downloading = false;
                    }
                });
            }
        });
    }
}
