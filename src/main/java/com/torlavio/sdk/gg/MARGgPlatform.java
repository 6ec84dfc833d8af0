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
     * 显示开屏
     * show splash
     */
    public void showSplash() {
        SDKAdPlatform.getInstance().showSplash();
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
     * 隐藏视频广告是否可以显示
     * whether a hidden video ad can be shown
     */
    public boolean getHiddenVideoFlag() {
        return SDKAdPlatform.getInstance().getHiddenVideoFlag();
    }

    /**
     * 显示隐藏视频广告
     * show hidden video ad
     */
    public void showHiddenVideo() {
        SDKAdPlatform.getInstance().showHiddenVideo();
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
     * 检查大原生广告
     * check big native ad
     */
    public void checkBigNative() {
        SDKAdPlatform.getInstance().checkNativeBig();
    }

    /**
     * 原生插屏是否可以显示
     * whether a native interstitial can be shown
     */
    public boolean getNativeIntersFlag() {
        return SDKAdPlatform.getInstance().getNativeIntersFlag();
    }

    /**
     * 显示原生插屏
     * show native interstitial
     */
    public void showNativeInters() {
        SDKAdPlatform.getInstance().showNativeInters();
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
     * 透明原生广告是否可以显示
     * whether a transparent native ad can be shown
     */
    public boolean getNativeLucencyFlag() {
        return SDKAdPlatform.getInstance().getNativeLucencyFlag();
    }

    /**
     * 显示透明原生广告
     * show transparent native ad
     */
    public void showNativeLucency(double x, double y) {
        SDKAdPlatform.getInstance().showNativeLucency(x, y);
    }

    /**
     * 隐藏透明原生广告
     * hide transparent native ad
     */
    public void hideNativeLucency() {
        SDKAdPlatform.getInstance().hideNativeLucency();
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
     * @param userProperties JSON 格式的用户属性
     */
    public void setUserProperty(String userProperties) {
        // The string must be a JSON object. Malformed text is logged and rethrown as an unchecked
        // RuntimeException, so callers are not forced to catch it, and no property is set.
        try {
            SDKPlatform.getInstance().setUserProperty(new JSONObject(userProperties));
        } catch (JSONException e) {
            Log.e("setUserProperty fail.");
            throw new RuntimeException(e);
        }
    }
}
