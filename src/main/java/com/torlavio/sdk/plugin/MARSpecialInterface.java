/*
 * Lazily created singleton that forwards a named function call and its SDKParams to SDKPlatform.
 * The caller gets no return value and must wait for the onResult callback instead.
 */
package com.torlavio.sdk.plugin;

import android.app.Activity;

import com.lt.sdk.base.pub.SDKPlatform;
import com.torlavio.sdk.SDKParams;

/**
 * 调用外部SDK的指定方法，结果经 onResult(122) 回到游戏
 */
public class MARSpecialInterface {

    private static MARSpecialInterface instance = null;

    public static MARSpecialInterface getInstance() {
        if (instance == null) {
            instance = new MARSpecialInterface();
        }
        return instance;
    }

    public void callSpecialFunc(Activity activity, String funcName, SDKParams params) {
        SDKPlatform.getInstance().callSpecialFunc(activity, funcName, params);
    }
}
