// Stand-in for the SDK's ad response (ads are not rebuilt).
package com.tataera.sdk.nativeads;

public interface NativeResponse {
    String getCreativeId();
}
