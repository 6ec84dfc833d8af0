/*
 * Lazily created singleton that caches the ad-control parameters. reqAdControlInfo must run first
 * to fetch them, or getFreeFlag reports false. Each further request replaces the cached SDKParams.
 */
package com.torlavio.sdk.gg.control;

import com.lt.sdk.base.control.ctrl.AdSwitchCtrl;
import com.torlavio.sdk.SDKParams;

public class MggControl {
    private static MggControl instance = null;
    private SDKParams adControlInfo;

    public static MggControl getInstance() {
        if (instance == null) {
            instance = new MggControl();
        }
        return instance;
    }

    public void reqAdControlInfo() {
        adControlInfo = AdSwitchCtrl.getInstance().getAdControlInfo();
    }

    /**
     * The ad-free flag of the ad control info; false until it is requested.
     */
    public boolean getFreeFlag() {
        // The stored text must be "true" in any letter case; a missing key makes getBoolean return
        // null, and Boolean.TRUE.equals turns that into false.
        return adControlInfo != null && Boolean.TRUE.equals(adControlInfo.getBoolean("adFree"));
    }
}
