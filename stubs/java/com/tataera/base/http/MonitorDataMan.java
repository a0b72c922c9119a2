// Stand-in for the SDK's ad monitor (an ad service, not rebuilt): it records nothing.
package com.tataera.base.http;

public class MonitorDataMan {
    private static final MonitorDataMan dataMan = new MonitorDataMan();

    public static MonitorDataMan getDataMan() {
        return dataMan;
    }

    public void transfer(String adId, String event) {
    }
}
