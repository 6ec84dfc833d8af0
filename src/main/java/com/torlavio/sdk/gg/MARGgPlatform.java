package com.torlavio.sdk.gg;

import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.control.ctrl.AdSwitchCtrl;
import com.lt.sdk.base.pub.SDKAdPlatform;
import com.lt.sdk.base.pub.SDKPlatform;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thin facade: flags and show/hide calls forward to SDKAdPlatform unchanged, and no ad state is
 * kept here.
 */
public class MARGgPlatform {

    private static final String TAG = "MARSDK-MARGgPlatform";
    private static MARGgPlatform instance = null;

    private MARGgPlatform() {
    }

    /**
     * Created on first call. The private constructor leaves this as the only way to get an
     * instance.
     */
    public static MARGgPlatform getInstance() {
        if (instance == null) {
            instance = new MARGgPlatform();
        }
        return instance;
    }

    /**
     * 显示 banner
     * show banner
     */
    public void showBanner(final int gravity) {
        // gravity is passed through without checks.
        SDKAdPlatform.getInstance().showBanner(gravity);
    }

    /**
     * banner 隐藏方法
     * banner hide method
     */
    public void hideBanner() {
        SDKAdPlatform.getInstance().hideBanner();
    }

    /**
     * 显示开屏，当前为空实现
     * show splash, currently does nothing
     */
    public void showSplash() {
    }

    /**
     * 插屏是否可以显示
     * whether an interstitial can be shown
     */
    public boolean getIntersFlag() {
        return SDKAdPlatform.getInstance().getIntersFlag();
    }

    /**
     * 显示插屏
     * show interstitial
     */
    public void showInters() {
        SDKAdPlatform.getInstance().showInters();
    }

    /**
     * 视频广告是否可以显示
     * whether a video ad can be shown
     */
    public boolean getVideoFlag() {
        return SDKAdPlatform.getInstance().getVideoFlag();
    }

    /**
     * 显示视频广告
     * show video ad method
     */
    public void showVideo() {
        SDKAdPlatform.getInstance().showVideo();
    }

    /**
     * 隐藏视频广告是否可以显示，始终返回false
     * whether a hidden video ad can be shown, always false
     */
    public boolean getHiddenVideoFlag() {
        return false;
    }

    /**
     * 显示隐藏视频广告，当前为空实现
     * show hidden video ad, currently does nothing
     */
    public void showHiddenVideo() {
    }

    /**
     * 大原生广告是否可以显示
     * whether a big native ad can be shown
     */
    public boolean getBigNativeFlag() {
        return SDKAdPlatform.getInstance().getNativeBigFlag();
    }

    /**
     * 显示大原生广告
     * show big native ad
     */
    public void showBigNative() {
        SDKAdPlatform.getInstance().showNativeBig();
    }

    /**
     * 隐藏大原生广告
     * hide big native ad
     */
    public void hideBigNative() {
        SDKAdPlatform.getInstance().hideNativeBig();
    }

    /**
     * 检查大原生广告，当前为空实现
     * check big native ad, currently does nothing
     */
    public void checkBigNative() {
    }

    /**
     * 原生插屏是否可以显示，始终返回false
     * whether a native interstitial can be shown, always false
     */
    public boolean getNativeIntersFlag() {
        return false;
    }

    /**
     * 显示原生插屏，当前为空实现
     * show native interstitial, currently does nothing
     */
    public void showNativeInters() {
    }

    /**
     * 浮标广告是否可以显示
     * whether a float icon ad can be shown
     */
    public boolean getFloatIconFlag() {
        return SDKAdPlatform.getInstance().getFloatIconFlag();
    }

    /**
     * 显示浮标广告
     * show float icon ad
     */
    public void showFloatIcon(double xRatio, double yRatio) {
        // Ratios are passed through without range checks.
        SDKAdPlatform.getInstance().showFloatIcon(xRatio, yRatio);
    }

    /**
     * 隐藏浮标广告
     * hide float icon ad
     */
    public void hideFloatIcon() {
        SDKAdPlatform.getInstance().hideFloatIcon();
    }

    /**
     * 透明原生广告是否可以显示，始终返回false
     * whether a transparent native ad can be shown, always false
     */
    public boolean getNativeLucencyFlag() {
        return false;
    }

    /**
     * 显示透明原生广告，当前为空实现
     * show transparent native ad, currently does nothing
     */
    public void showNativeLucency(double x, double y) {
    }

    /**
     * 隐藏透明原生广告，当前为空实现
     * hide transparent native ad, currently does nothing
     */
    public void hideNativeLucency() {
    }

    /**
     * 广告自定义控制开关
     * Ads custom control switch
     *
     * @return 开关状态  - switch state
     */
    public boolean getCustomSwitch() {
        // Reads customize switch 1 only.
        return AdSwitchCtrl.getInstance().isCustomizeSwitch1();
    }

    /**
     * 用户画像
     *
     * @param userPropertys JSON 格式的用户属性
     */
    public void setUserProperty(String userPropertys) {
        // The string must be a JSON object. Malformed text is logged and rethrown as an unchecked
        // RuntimeException, so callers are not forced to catch it, and no property is set.
        try {
            SDKPlatform.getInstance().setUserProperty(new JSONObject(userPropertys));
        } catch (JSONException e) {
            Log.e("setUserProperty fail.");
            throw new RuntimeException(e);
        }
    }
}
