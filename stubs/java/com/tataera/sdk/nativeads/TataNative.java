// Stand-in for the SDK's native ads (not rebuilt).
package com.tataera.sdk.nativeads;

import android.view.View;

public class TataNative {
    public interface TataNativeEventListener {
        void onNativeImpression(View adView, NativeResponse response);

        void onNativeClick(View adView, NativeResponse response);
    }
}
