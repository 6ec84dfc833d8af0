/*
 * Holds the SDK state shared by the facades. init reads the properties file from the app assets
 * into SDKParams and only then starts SDKPlatform; the typed getters read from those params.
 * Platform results come back through the on* methods, which relay them to the single
 * IMARSDKListener set by setSDKListener and drop them silently while none is set. The lifecycle
 * methods forward the activity's events to SDKPlatform unchanged. setSDKListener has to run before
 * init, or a config failure (code 2) has no listener to reach.
 */
package com.torlavio.sdk;

import android.app.Activity;
import android.content.Intent;

import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.pub.SDKAdPlatform;
import com.lt.sdk.base.pub.SDKPlatform;
import com.torlavio.sdk.base.IMARSDKListener;
import com.torlavio.sdk.gg.IAdResult;
import com.torlavio.sdk.verify.UToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * SDK核心：读取配置，启动平台，把平台回调交给 MARPlatform 注册的监听
 */
public class MARSDK {

    /**
     * SDK配置，放在 assets 中
     */
    private static final String CONFIG_FILE = "mar_sdk_config.properties";
    /**
     * Created lazily by getInstance and then kept; the test harness clears it by reflection
     * between tests.
     */
    private static MARSDK instance = null;

    /**
     * Starts as a parameterless SDKParams and is replaced only once the whole file has loaded, so
     * a failed load leaves the earlier params in place.
     */
    private SDKParams sdkParams = new SDKParams();
    /**
     * Only receiver of platform callbacks; a later setSDKListener replaces the earlier one.
     */
    private IMARSDKListener listener;

    public static MARSDK getInstance() {
        if (instance == null) {
            instance = new MARSDK();
        }
        return instance;
    }

    public void setSDKListener(IMARSDKListener listener) {
        this.listener = listener;
    }

    /**
     * A config that can't be read fails the init (code 2) and the platform is not started.
     */
    public void init(Activity activity) {
        // try-with-resources closes the asset stream whether loading succeeds or fails.
        try (InputStream in = activity.getAssets().open(CONFIG_FILE)) {
            Properties properties = new Properties();
            // Reads explicitly as UTF-8, since Properties.load on a raw InputStream would assume
            // ISO-8859-1 and garble non-Latin values.
            properties.load(new InputStreamReader(in, "UTF-8"));
            Map<String, String> config = new HashMap<String, String>();
            // Values are trimmed, so trailing spaces in the file never reach the getters; keys are
            // kept as loaded.
            for (String key : properties.stringPropertyNames()) {
                config.put(key, properties.getProperty(key).trim());
            }
            sdkParams = new SDKParams(config);
        } catch (Exception e) {
            Log.e("load " + CONFIG_FILE + " fail." + e);
            onResult(2, "init fail: " + CONFIG_FILE + " can't be read");
            return;
        }
        // The platform starts only once the new params are in place.
        SDKPlatform.getInstance().init(activity);
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public int getGameType() {
        return sdkParams.getInt("MAR_GAME_TYPE");
    }

    public int getCurrChannel() {
        return sdkParams.getInt("MAR_CHANNEL");
    }

    public boolean isSingleGame() {
        // Boolean.TRUE.equals treats anything but TRUE as false, so a null from getBoolean cannot
        // throw on unboxing.
        return Boolean.TRUE.equals(sdkParams.getBoolean("MAR_SINGLE_GAME"));
    }

    public int getCheckDRM() {
        return SDKPlatform.getInstance().getCheckDRM();
    }

    public long getNetworkTime() {
        return SDKPlatform.getInstance().getNetworkTime();
    }

    public void setAdListener(IAdResult adListener) {
        SDKAdPlatform.getInstance().setAdListener(adListener);
    }

    // 平台回调
    public void onResult(int code, String msg) {
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }

    public void onAuthResult(UToken token) {
        if (listener != null) {
            listener.onAuthResult(token);
        }
    }

    public void onSwitchAccount(String result) {
        if (listener != null) {
            listener.onSwitchAccount(result);
        }
    }

    public void onLogout() {
        if (listener != null) {
            listener.onLogout();
        }
    }

    public void onPayResult(int code, String msg) {
        if (listener != null) {
            listener.onPayResult(code, msg);
        }
    }

    public void onRedeemResult(String msg) {
        if (listener != null) {
            listener.onRedeemResult(msg);
        }
    }

    // 生命周期
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SDKPlatform.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onStart() {
        SDKPlatform.getInstance().onStart();
    }

    public void onPause() {
        SDKPlatform.getInstance().onPause();
    }

    public void onResume() {
        SDKPlatform.getInstance().onResume();
    }

    public void onNewIntent(Intent newIntent) {
        SDKPlatform.getInstance().onNewIntent(newIntent);
    }

    public void onStop() {
        SDKPlatform.getInstance().onStop();
    }

    public void onDestroy() {
        SDKPlatform.getInstance().onDestroy();
    }

    public void onRestart() {
        SDKPlatform.getInstance().onRestart();
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        SDKPlatform.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }
}
