// Stand-in for the SDK's update info.
package com.tataera.appupdate;

public class AppUpdate {
    private int verCode;
    private String url;
    private String title;
    private String remark;

    public int getVerCode() {
        return verCode;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }
}
