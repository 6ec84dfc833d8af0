package com.lt.sdk.base.control.ctrl;

import com.lt.sdk.base.common.log.Log;
import com.torlavio.sdk.SDKParams;

/**
 * Stand-in for the outside ad SDK's switches, which can't be had here: every custom switch is off,
 * and the ad control info says that the game is not ad-free.
 */
public class AdSwitchCtrl {

    private static AdSwitchCtrl instance = null;

    public static AdSwitchCtrl getInstance() {
        if (instance == null) {
            instance = new AdSwitchCtrl();
        }
        return instance;
    }

    public boolean isCustomizeSwitch1() {
        return false;
    }

    public SDKParams getAdControlInfo() {
        Log.d("AdSwitchCtrl", "getAdControlInfo: not ad-free");
        SDKParams info = new SDKParams();
        info.put("adFree", false);
        return info;
    }
}
