/*
 * Callback that exitSDK invokes in place of the platform's exit when isSupportExit is false.
 */
package com.torlavio.sdk.platform;

public interface MARExitListener {
    /**
     * 渠道没有退出界面时由游戏自己处理退出
     */
    void onGameExit();
}
