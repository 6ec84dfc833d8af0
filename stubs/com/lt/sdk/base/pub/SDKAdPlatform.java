/*
 * Keeps one instance and one listener. Each flag call only logs and answers false. Each show or
 * hide goes through answer, which builds an AdEvent with adId "stub-" plus the ad kind and hands
 * it to the listener at once, on the calling thread. Gravity and position ratios are ignored, and
 * showHiddenVideo reports as an ordinary video.
 */
package com.lt.sdk.base.pub;

import com.lt.sdk.base.common.log.Log;
import com.torlavio.sdk.gg.AdEvent;
import com.torlavio.sdk.gg.AdEvent.AdType;
import com.torlavio.sdk.gg.AdEvent.InstType;
import com.torlavio.sdk.gg.IAdResult;
import com.torlavio.sdk.gg.MARAdCode;

/**
 * Stand-in for the outside ad SDK, which has no ad network here: nothing is ever loaded, so each
 * flag answers false, each show call answers CODE_AD_SHOW_FAILED and each hide call CODE_AD_HIDE,
 * with an AdEvent naming that ad kind. Events before a listener is set are dropped.
 */
public class SDKAdPlatform {

    private static final String TAG = "SDKAdPlatform";
    private static SDKAdPlatform instance = null;
    private IAdResult adListener;

    public static SDKAdPlatform getInstance() {
        if (instance == null) {
            instance = new SDKAdPlatform();
        }
        return instance;
    }

    public void setAdListener(IAdResult adListener) {
        this.adListener = adListener;
    }

    private boolean flag(String name) {
        Log.d(TAG, name + ": no ad loaded");
        return false;
    }

    private void answer(int code, AdType type, InstType instType, String error) {
        if (adListener == null) {
            Log.d(TAG, "no ad listener, dropped " + code + " " + instType);
            return;
        }
        AdEvent event = new AdEvent();
        event.type = type;
        event.instType = instType;
        event.adId = "stub-" + instType;
        event.error = error;
        adListener.onAdResult(code, event);
    }

    private void showFailed(AdType type, InstType instType) {
        answer(MARAdCode.CODE_AD_SHOW_FAILED, type, instType, "no " + instType + " ad loaded: no ad network here");
    }

    private void hide(AdType type, InstType instType) {
        answer(MARAdCode.CODE_AD_HIDE, type, instType, "");
    }

    public boolean getIntersFlag() {
        return flag("getIntersFlag");
    }

    public boolean getVideoFlag() {
        return flag("getVideoFlag");
    }

    public boolean getHiddenVideoFlag() {
        return flag("getHiddenVideoFlag");
    }

    public boolean getNativeBigFlag() {
        return flag("getNativeBigFlag");
    }

    public boolean getNativeIntersFlag() {
        return flag("getNativeIntersFlag");
    }

    public boolean getFloatIconFlag() {
        return flag("getFloatIconFlag");
    }

    public boolean getNativeLucencyFlag() {
        return flag("getNativeLucencyFlag");
    }

    public void checkNativeBig() {
        flag("checkNativeBig");
    }

    public void showSplash() {
        showFailed(AdType.AdTypeSplash, InstType.splash);
    }

    public void showBanner(int gravity) {
        showFailed(AdType.AdTypeBanner, InstType.banner);
    }

    public void hideBanner() {
        hide(AdType.AdTypeBanner, InstType.banner);
    }

    public void showInters() {
        showFailed(AdType.AdTypeInters, InstType.inters);
    }

    public void showVideo() {
        showFailed(AdType.AdTypeVideo, InstType.video);
    }

    public void showHiddenVideo() {
        showFailed(AdType.AdTypeVideo, InstType.video);
    }

    public void showNativeBig() {
        showFailed(AdType.AdTypeNativeBig, InstType.nativeBig);
    }

    public void hideNativeBig() {
        hide(AdType.AdTypeNativeBig, InstType.nativeBig);
    }

    public void showNativeInters() {
        showFailed(AdType.AdTypeInters, InstType.nativeInters);
    }

    public void showFloatIcon(double xRatio, double yRatio) {
        showFailed(AdType.AdTypeFolatIcon, InstType.floatIcon);
    }

    public void hideFloatIcon() {
        hide(AdType.AdTypeFolatIcon, InstType.floatIcon);
    }

    public void showNativeLucency(double x, double y) {
        showFailed(AdType.AdTypeLucency, InstType.nativeLucency);
    }

    public void hideNativeLucency() {
        hide(AdType.AdTypeLucency, InstType.nativeLucency);
    }
}
