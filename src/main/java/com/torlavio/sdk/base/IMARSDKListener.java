/*
 * Callback interface the SDK calls as events finish: most outcomes arrive as a string, payment and
 * generic results also carry an int code, and authentication delivers a UToken.
 */
package com.torlavio.sdk.base;

import com.torlavio.sdk.verify.UToken;

/**
 * sdk中的回调处理
 * callback in sdk msg Defined
 */
public interface IMARSDKListener {

    void onLoginResult(String result);

    void onSwitchAccount(String result);

    void onRedeemResult(String result);

    void onAuthResult(UToken authResult);

    void onPayResult(int code, String msg);

    void onResult(int code, String param);

    void onLogout();

}
