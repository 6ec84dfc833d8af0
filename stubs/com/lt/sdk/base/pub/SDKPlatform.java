/*
 * Keeps one instance whose state lives only in memory, apart from the guest id, which is kept in
 * shared preferences and replaced only by switchAccount. login and switchAccount need init to have
 * run first, because the activity it stores reaches those preferences; login before init answers
 * with an empty UToken. Paid orders are held by id until setPropDeliveredComplete marks them
 * delivered. Each of the three seeded gift codes redeems once, and an unknown code is not stored.
 * A later archive save under the same serial number replaces the earlier one. Blocked words are
 * found by plain substring match. The analytics, push, screen, delivery and lifecycle calls add a
 * line to calls. Init, login, switchAccount, pay, gift, archive, blocked-word, address and
 * special-function calls answer through callbacks and add nothing to calls; callSpecialFunc
 * answers onResult with code 122 whatever function it is given.
 */
package com.lt.sdk.base.pub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lt.sdk.base.common.log.Log;
import com.torlavio.sdk.MARCallBack;
import com.torlavio.sdk.MARCloudCallBack;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.PayParams;
import com.torlavio.sdk.SDKParams;
import com.torlavio.sdk.UserExtraData;
import com.torlavio.sdk.gg.push.CrossPushStyle;
import com.torlavio.sdk.gg.push.PushStyle;
import com.torlavio.sdk.plugin.BlockWordsCallBack;
import com.torlavio.sdk.verify.UGameArchive;
import com.torlavio.sdk.verify.UToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the outside SDK's platform side, which can't be had here. Sign-in is a guest's (one
 * user id kept on this device); billing answers unpaid unless a test's own call sets it paid; the
 * platform's servers (gift codes, cloud archive, blocked words, resource addresses) are small
 * replacements in memory; analytics, pushes and other screens are recorded and logged, not shown.
 * There is no exit screen, and the licence (DRM) check always refuses. Results go back through
 * MARSDK's callbacks.
 */
public class SDKPlatform {

    public static final int PAY_SUCCESS = 10;
    public static final int PAY_FAILED = 11;
    public static final int ARCHIVE_OK = 1;
    public static final int ARCHIVE_NOT_FOUND = 2;
    /**
     * getCheckDRM's answer: the licence check refused.
     */
    public static final int DRM_REFUSED = 0;

    private static final String TAG = "SDKPlatform";
    private static final String RES_URL = "https://res.example.com/obb/";
    private static final List<String> BLOCKED_WORDS = Arrays.asList("cheat", "hack", "赌博");
    private static SDKPlatform instance = null;

    /**
     * What the stand-in was asked to record, show or do, a line a call.
     */
    public final List<String> calls = new ArrayList<String>();
    private final Map<String, Boolean> giftCodes = new HashMap<String, Boolean>();
    private final Map<String, Boolean> orders = new HashMap<String, Boolean>();
    private final Map<Integer, String[]> archives = new HashMap<Integer, String[]>();
    private Activity activity;
    private boolean paid = false;

    private SDKPlatform() {
        for (String code : new String[]{"WELCOME2026", "VIP888", "GOLD100"}) {
            giftCodes.put(code, false);
        }
    }

    public static SDKPlatform getInstance() {
        if (instance == null) {
            instance = new SDKPlatform();
        }
        return instance;
    }

    private void record(String call) {
        Log.d(TAG, call);
        calls.add(call);
    }

    private static String json(Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                json.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            Log.e(e.toString());
        }
        return json.toString();
    }

    public void init(Activity activity) {
        this.activity = activity;
        MARSDK.getInstance().onResult(1, "init success");
    }

    /**
     * The guest kept on this device; another guest replaces it.
     */
    private String guestId(boolean another) {
        SharedPreferences prefs = activity.getSharedPreferences("lt_sdk_guest", Context.MODE_PRIVATE);
        String userID = prefs.getString("userID", null);
        if (userID == null || another) {
            userID = "guest_" + UUID.randomUUID().toString().substring(0, 8);
            prefs.edit().putString("userID", userID).apply();
        }
        return userID;
    }

    public void login(Activity activity) {
        if (this.activity == null) {
            MARSDK.getInstance().onAuthResult(new UToken());
            return;
        }
        MARSDK.getInstance().onAuthResult(new UToken(guestId(false), UUID.randomUUID().toString()));
    }

    public void switchAccount() {
        MARSDK.getInstance().onSwitchAccount(json("userID", guestId(true), "token", UUID.randomUUID().toString()));
    }

    public void logout() {
        record("logout");
        MARSDK.getInstance().onLogout();
    }

    public void submitExtraData(UserExtraData data) {
        record("submitExtraData dataType=" + data.getDataType() + " roleID=" + data.getRoleID()
                + " roleName=" + data.getRoleName() + " roleLevel=" + data.getRoleLevel()
                + " serverName=" + data.getServerName());
    }

    public boolean isSupportExit() {
        return false;
    }

    public void exitSDK() {
        record("exit screen");
    }

    /**
     * Billing stand-in: only a test's own call may make pay answer paid.
     */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(Activity activity, PayParams params) {
        if (!paid) {
            MARSDK.getInstance().onPayResult(PAY_FAILED, json("productId", params.getProductId(),
                    "price", params.getPrice(), "msg", "unpaid: no billing here"));
            return;
        }
        String orderID = UUID.randomUUID().toString();
        orders.put(orderID, false);
        MARSDK.getInstance().onPayResult(PAY_SUCCESS, json("productId", params.getProductId(),
                "price", params.getPrice(), "orderID", orderID, "msg", "paid"));
    }

    public void setPropDeliveredComplete(String orderID) {
        record("setPropDeliveredComplete " + orderID + (orders.put(orderID, true) == null ? " unknown order" : " delivered"));
    }

    public void exchangeGift(String code) {
        Boolean used = giftCodes.get(code);
        String outcome = used == null ? "unknown code" : used ? "code already used" : "redeemed";
        if (used != null) {
            giftCodes.put(code, true);
        }
        MARSDK.getInstance().onRedeemResult(json("code", code, "success", Boolean.FALSE.equals(used), "msg", outcome));
    }

    public void updateGameArchive(String gameArchive, int serialNumber, MARCloudCallBack callBack) {
        String savedAt = "savedAt=" + System.currentTimeMillis();
        archives.put(serialNumber, new String[]{gameArchive, savedAt});
        callBack.onCloudResult(new UGameArchive(ARCHIVE_OK, serialNumber, gameArchive, savedAt));
    }

    public void getGameArchive(int serialNumber, MARCloudCallBack callBack) {
        String[] archive = archives.get(serialNumber);
        callBack.onCloudResult(archive == null ? new UGameArchive(ARCHIVE_NOT_FOUND, serialNumber, "", "")
                : new UGameArchive(ARCHIVE_OK, serialNumber, archive[0], archive[1]));
    }

    public void clearGameArchive(int serialNumber, MARCloudCallBack callBack) {
        int status = archives.remove(serialNumber) == null ? ARCHIVE_NOT_FOUND : ARCHIVE_OK;
        callBack.onCloudResult(new UGameArchive(status, serialNumber, "", ""));
    }

    public void getBlockedWords(String text, BlockWordsCallBack callBack) {
        List<String> found = new ArrayList<String>();
        for (String word : BLOCKED_WORDS) {
            if (text.contains(word)) {
                found.add(word);
            }
        }
        callBack.selectResult(true, !found.isEmpty(), found);
    }

    public void getDownloadUrl(String gameVersion, MARCallBack callBack) {
        callBack.onCallBack(TextUtils.isEmpty(gameVersion) ? "error: no game version"
                : RES_URL + gameVersion + "/main." + gameVersion + ".obb");
    }

    public void UmCustomEvent(String eventId, SDKParams params) {
        record("UmCustomEvent " + eventId + " " + (params == null ? "{}" : params.getConfigs()));
    }

    public void UmRegisterEvent(SDKParams params) {
        record("UmRegisterEvent " + params.getConfigs());
    }

    public void ssReportEvent(String eventName, JSONObject data) {
        record("ssReportEvent " + eventName + " " + data);
    }

    public void setUserProperty(JSONObject userProperty) {
        record("setUserProperty " + userProperty);
    }

    public void mutualPush(PushStyle style) {
        record("mutualPush " + style);
    }

    public void showCrossPush(CrossPushStyle style) {
        record("showCrossPush " + style);
    }

    public void gotoMoreGame() {
        record("gotoMoreGame");
    }

    public void openMoment() {
        record("openMoment");
    }

    public void updateApk() {
        record("updateApk");
    }

    public void callSpecialFunc(Activity activity, String funcName, SDKParams params) {
        MARSDK.getInstance().onResult(122, json("funcName", funcName, "msg", "called"));
    }

    public int getCheckDRM() {
        return DRM_REFUSED;
    }

    public long getNetworkTime() {
        return System.currentTimeMillis();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        record("onActivityResult " + requestCode + " " + resultCode);
    }

    public void onStart() {
        record("onStart");
    }

    public void onPause() {
        record("onPause");
    }

    public void onResume() {
        record("onResume");
    }

    public void onNewIntent(Intent intent) {
        record("onNewIntent");
    }

    public void onStop() {
        record("onStop");
    }

    public void onDestroy() {
        record("onDestroy");
    }

    public void onRestart() {
        record("onRestart");
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        record("onRequestPermissionResult " + requestCode + " " + Arrays.toString(permissions));
    }
}
