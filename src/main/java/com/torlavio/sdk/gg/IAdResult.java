/*
 * Listener that receives an ad event code together with the AdEvent that describes it.
 */
package com.torlavio.sdk.gg;

public interface IAdResult {
    void onAdResult(int result, AdEvent event);
}
