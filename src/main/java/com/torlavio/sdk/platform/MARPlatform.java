/*
 * Entry point the game calls. init registers an IMARSDKListener with MARSDK that turns the
 * platform's callbacks into MARInitListener calls, then starts MARSDK, so init must come before
 * every other call. The remaining methods forward their arguments to SDKPlatform one-to-one.
 * Results of asynchronous calls come back either through the callback argument or through the
 * registered listener. exitSDK alone chooses between the platform's exit and the game's own.
 */
package com.torlavio.sdk.platform;

import android.app.Activity;

import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.pub.SDKPlatform;
import com.torlavio.sdk.MARCallBack;
import com.torlavio.sdk.MARCloudCallBack;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.PayParams;
import com.torlavio.sdk.SDKParams;
import com.torlavio.sdk.UserExtraData;
import com.torlavio.sdk.base.IMARSDKListener;
import com.torlavio.sdk.gg.push.CrossPushStyle;
import com.torlavio.sdk.gg.push.PushStyle;
import com.torlavio.sdk.plugin.BlockWordsCallBack;
import com.torlavio.sdk.verify.UToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thin facade: calls forward to SDKPlatform unchanged, and the platform's callbacks reach the
 * game's MARInitListener.
 */
public class MARPlatform {

    /**
     * Lazily created singleton; the constructor is private, so getInstance is the only way to
     * obtain it.
     */
    private static MARPlatform instance = null;

    private MARPlatform() {
    }

    public static MARPlatform getInstance() {
        if (instance == null) {
            instance = new MARPlatform();
        }
        return instance;
    }

    /**
     * 初始化：init 成功 1、失败 2 交给 onInitResult；登录结果 4 成功、5 失败；其他结果码交给 onResult
     */
    public void init(Activity activity, final MARInitListener listener) {
        // The listener is set before MARSDK.init, so even a config failure reported during init
        // reaches onInitResult.
        MARSDK.getInstance().setSDKListener(new IMARSDKListener() {
            @Override
            public void onLoginResult(String result) {
                Log.d("login result:" + result);
            }

            @Override
            public void onSwitchAccount(String result) {
                try {
                    // Expects JSON with userID and token, so {"userID":"7","token":"t"} gives the
                    // game a successful UToken holding 7 and t. A missing key or malformed text is
                    // only logged, and the game gets no call at all.
                    JSONObject json = new JSONObject(result);
                    listener.onSwitchAccount(new UToken(json.getString("userID"), json.getString("token")));
                } catch (JSONException e) {
                    Log.e("switch account result fail." + e);
                }
            }

            @Override
            public void onRedeemResult(String result) {
                listener.onRedeemResult(result);
            }

            @Override
            public void onAuthResult(UToken authResult) {
                // Success maps to 4 and failure to 5, and the same UToken is passed along in
                // either case.
                listener.onLoginResult(authResult.isSuc() ? 4 : 5, authResult);
            }

            @Override
            public void onPayResult(int code, String msg) {
                listener.onPayResult(code, msg);
            }

            @Override
            public void onResult(int code, String param) {
                // Codes 1 and 2 are init outcomes; every other code, such as the 122 of
                // special-function results, goes to onResult.
                if (code == 1 || code == 2) {
                    listener.onInitResult(code, param);
                } else {
                    listener.onResult(code, param);
                }
            }

            @Override
            public void onLogout() {
                listener.onLogout();
            }
        });
        MARSDK.getInstance().init(activity);
    }

    public void login(Activity activity) {
        SDKPlatform.getInstance().login(activity);
    }

    public void switchAccount() {
        SDKPlatform.getInstance().switchAccount();
    }

    public void logout() {
        SDKPlatform.getInstance().logout();
    }

    public void submitExtraData(UserExtraData data) {
        SDKPlatform.getInstance().submitExtraData(data);
    }

    public boolean isSupportExit() {
        return SDKPlatform.getInstance().isSupportExit();
    }

    /**
     * 渠道没有退出界面时由游戏处理退出
     */
    public void exitSDK(MARExitListener listener) {
        // The listener is used only on the false branch, so a null listener goes unnoticed while
        // the platform supports exit.
        if (isSupportExit()) {
            SDKPlatform.getInstance().exitSDK();
        } else {
            listener.onGameExit();
        }
    }

    public void pay(Activity activity, PayParams params) {
        SDKPlatform.getInstance().pay(activity, params);
    }

    public void setPropDeliveredComplete(String orderID) {
        SDKPlatform.getInstance().setPropDeliveredComplete(orderID);
    }

    public void exchangeGift(String code) {
        SDKPlatform.getInstance().exchangeGift(code);
    }

    /**
     * serialNumber picks the slot, and the same number must be used to read or clear that archive
     * later.
     */
    public void updateGameArchive(String gameArchive, int serialNumber, MARCloudCallBack callBack) {
        SDKPlatform.getInstance().updateGameArchive(gameArchive, serialNumber, callBack);
    }

    public void getGameArchive(int serialNumber, MARCloudCallBack callBack) {
        SDKPlatform.getInstance().getGameArchive(serialNumber, callBack);
    }

    public void clearGameArchive(int serialNumber, MARCloudCallBack callBack) {
        SDKPlatform.getInstance().clearGameArchive(serialNumber, callBack);
    }

    /**
     * The result arrives through BlockWordsCallBack, not through the registered listener.
     */
    public void getBlockedWords(String words, BlockWordsCallBack callBack) {
        SDKPlatform.getInstance().getBlockedWords(words, callBack);
    }

    public void getDownloadUrl(String gameVersion, MARCallBack callBack) {
        SDKPlatform.getInstance().getDownloadUrl(gameVersion, callBack);
    }

    public void UmCustomEvent(String eventId, SDKParams params) {
        SDKPlatform.getInstance().UmCustomEvent(eventId, params);
    }

    public void UmRegisterEvent(SDKParams params) {
        SDKPlatform.getInstance().UmRegisterEvent(params);
    }

    public void ssReportEvent(String eventName, JSONObject data) {
        SDKPlatform.getInstance().ssReportEvent(eventName, data);
    }

    public void mutualPush(PushStyle style) {
        SDKPlatform.getInstance().mutualPush(style);
    }

    public void showCrossPush(CrossPushStyle style) {
        SDKPlatform.getInstance().showCrossPush(style);
    }

    public void gotoMoreGame() {
        SDKPlatform.getInstance().gotoMoreGame();
    }

    public void openMoment() {
        SDKPlatform.getInstance().openMoment();
    }

    public void updateApk() {
        SDKPlatform.getInstance().updateApk();
    }
}
