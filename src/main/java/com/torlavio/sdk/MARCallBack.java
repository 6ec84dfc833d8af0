/*
 * Callback through which an asynchronous request, such as getDownloadUrl, hands back a string
 * result.
 */
package com.torlavio.sdk;

public interface MARCallBack {
    void onCallBack(String result);
}
