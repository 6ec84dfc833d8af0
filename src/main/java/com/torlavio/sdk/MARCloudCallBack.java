/*
 * Callback through which the cloud-archive calls hand their UGameArchive result back to the game.
 */
package com.torlavio.sdk;

import com.torlavio.sdk.verify.UGameArchive;

public interface MARCloudCallBack {
    void onCloudResult(UGameArchive archive);
}
