/*
 * Lists the callback kinds, each pairing a fixed numeric type with a description, and
 * getTypeByKeys maps a number back to its description by scanning every constant. No constant uses
 * 11, so getTypeByKeys(11), like any other unused number, returns an empty string.
 */
package com.torlavio.sdk;

/**
 * 注册的类型信息
 * 请勿修改type值，否则会导致SDK回调信息对应不上
 */
public enum SendUnity {
    InitSDKSuccessful(0, "初始化SDK成功"),
    InitSDKFail(1, "初始化SDK失败"),
    LoginSuccess(2, "登录成功"),
    LoginFail(3, "登录失败"),
    Exit(4, "退出游戏回调"),
    PayResult(5, "支付成功"),
    onRedeemResult(6, "礼包下放"),
    onResult(7, "额外事件"),
    onResourceResult(8, "资源下载"),
    logoutResult(9, "登出回调"),
    onSwitchAccount(10, "切换账号"),
    GameArchive(12, "云存档"),
    OnSelectResult(13, "敏感词系统"),
    onAdResult(14, "广告事件"),
    ThirdResult(15, "第三方SDK回调");
    int type;
    String desc;

    SendUnity(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public static String getTypeByKeys(int key) {
        for (SendUnity type : SendUnity.values()) {
            if (type.getType() == key) {
                return type.getDesc();
            }
        }
        return "";
    }
}
