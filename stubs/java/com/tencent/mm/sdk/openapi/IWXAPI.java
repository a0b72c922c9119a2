// Stand-in for WeChat's API handle (a sign-in and sharing service, not rebuilt).
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
}
