// Stand-in for the SDK's ListenDataMan: counts the listen module's favourites (the preferences
// file "listen_favor") and downloads (the files in "listen_download").
package com.tataera.listen;

import com.tataera.base.http.SuperDataMan;

import java.io.File;

public class ListenDataMan {
    private static final ListenDataMan dataMan = new ListenDataMan();

    public static ListenDataMan getListenDataMan() {
        return dataMan;
    }

    public int getFavorSize() {
        return SuperDataMan.prefs("listen_favor").getAll().size();
    }

    public int getDownloadListenSize() {
        String[] files = new File(SuperDataMan.context.getFilesDir(), "listen_download").list();
        return files == null ? 0 : files.length;
    }
}
