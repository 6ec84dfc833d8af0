package com.torlavio.sdk.gg;

/**
 * 广告回调事件码
 */
public class MARAdCode {

    /**
     * 广告开始显示
     */
    public static final int CODE_AD_SHOW = 1001;
    /**
     * 广告被隐藏
     */
    public static final int CODE_AD_HIDE = 1002;
    /**
     * 广告被点击
     */
    public static final int CODE_AD_CLICK = 1003;
    /**
     * 广告结果
     */
    public static final int CODE_AD_RESULT = 1004;
    /**
     * 广告加载失败
     */
    public static final int CODE_AD_LOAD_FAILED = 1005;
    /**
     * 尝试显示广告
     */
    public static final int CODE_AD_TRY_SHOW = 1006;
    /**
     * 广告加载成功
     */
    public static final int CODE_AD_LOAD_SUCCESS = 1007;
    /**
     * 广告收益
     */
    public static final int CODE_AD_REVENUE = 1008;
    /**
     * 广告展现失败
     */
    public static final int CODE_AD_SHOW_FAILED = 1009;
}
