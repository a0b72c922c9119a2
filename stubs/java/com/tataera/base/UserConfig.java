// Stand-in for the SDK's UserConfig: the app's names.
package com.tataera.base;

public class UserConfig {
    public static final String WX_APP_ID = "";
    public static final String product = "meiwen";
    public static final String APP_NAME = "meiwen";
}
