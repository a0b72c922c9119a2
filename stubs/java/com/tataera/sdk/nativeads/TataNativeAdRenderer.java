// Stand-in for the SDK's ad renderer (ads are not rebuilt).
package com.tataera.sdk.nativeads;

public class TataNativeAdRenderer {
    public TataNativeAdRenderer(ViewBinder viewBinder) {
    }
}
