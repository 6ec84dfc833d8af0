/*
 * Game-side receiver for MARPlatform's results; init codes 1 and 2 reach onInitResult, and all
 * other plain codes reach onResult.
 */
package com.torlavio.sdk.platform;

import com.torlavio.sdk.verify.UToken;

public interface MARInitListener {

    void onInitResult(int code, String msg);

    void onLoginResult(int code, UToken uToken);

    void onSwitchAccount(UToken uToken);

    void onLogout();

    void onPayResult(int code, String msg);

    void onRedeemResult(String msg);

    void onResult(int code, String msg);
}
