// Stand-in for the SDK's answer to a server call.
package com.tataera.base.http;

public interface HttpModuleHandleListener {
    void onComplete(Object tag, Object data);

    void onFail(Object tag, String message);
}
