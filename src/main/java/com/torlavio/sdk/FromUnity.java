/*
 * Maps the integer codes Unity sends with each message to named constants, each carrying its code
 * and a Chinese label. getTypeByKeys resolves a code by scanning values() in declaration order and
 * stopping at the first constant whose code matches.
 */
package com.torlavio.sdk;

/**
 * Unity发来的消息类型
 * 请勿修改type值，否则会导致Unity消息对应不上
 */
public enum FromUnity {
    Login(0, "登录"),
    switchAccount(1, "切换账号"),
    onLogout(2, "登出"),
    Pay(3, "支付"),
    ShowInter(4, "插屏"),
    ShowRewardedVideo(5, "激励视频"),
    showHiddenVideo(6, "隐藏视频"),
    BannerAD(7, "banner"),
    ShowSplash(8, "开屏"),
    Gift(9, "礼包兑换"),
    payOK(10, "道具发放完成"),
    Exit(11, "退出游戏"),
    queryGameData(12, "资源下载"),
    OpenMoment(13, "打开朋友圈"),
    HideBanner(14, "隐藏banner"),
    getBigNativeFlag(15, "长图是否可以显示"),
    showBigNative(16, "显示长图"),
    hideBigNative(17, "隐藏长图"),
    checkBigNative(18, "检查长图"),
    OpenMoreGame(19, "更多游戏"),
    UmCustomEvent(20, "自定义事件"),
    UmCustomEvents(21, "自定义事件"),
    UmRegisterEvent(22, "注册事件"),
    setGameArchive(23, "上传云存档"),
    getGameArchive(24, "获取云存档"),
    ClearGameArchive(25, "清除云存档"),
    showNativeInters(26, "原生插屏"),
    setVibrator(27, "震动"),
    getBlockedWords(28, "敏感词查询"),
    callSpecialFinc(29, "第三方SDK方法"),
    ShowFloatIcon(30, "显示悬浮图标"),
    HideFloatIcon(31, "隐藏悬浮图标"),
    ShowNativeLucency(32, "显示透明原生按钮"),
    HideNativeLucency(33, "隐藏透明原生按钮"),
    SelectmutualPush(34, "自主营销"),
    SelectCrossPush(35, "交叉推广"),
    setUserProperty(36, "用户画像"),
    submitExtraData(37, "角色数据"),
    showProtocol(38, "隐私协议"),
    showUserAgreement(39, "用户协议"),
    UpdateApk(40, "更新apk");
    /**
     * Code carried in the message from Unity. The codes run 0 to 40 without gaps, and each must
     * stay distinct, since with a duplicate the lookup could only ever reach the earlier constant.
     */
    int type;
    /**
     * Human-readable label only; codes 20 and 21 share one, so a label cannot identify a constant.
     */
    String desc;

    FromUnity(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * An unknown code gives null.
     */
    public static FromUnity getTypeByKeys(int key) {
        // Linear scan over all 41 constants; for key 23 it returns setGameArchive after 24
        // comparisons.
        for (FromUnity type : FromUnity.values()) {
            if (type.getType() == key) {
                return type;
            }
        }
        return null;
    }
}
