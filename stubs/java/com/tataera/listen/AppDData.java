// Stand-in for the SDK's download record.
package com.tataera.listen;

public class AppDData {
    final String url;
    final String name;
    boolean downloading;

    public AppDData(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public boolean isDownloading() {
        return downloading;
    }
}
