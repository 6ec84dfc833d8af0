/*
 * Plain data holder for a single ad event, passed along with an event code through
 * IAdResult.onAdResult. Every field is public and mutable. All of them have non-null defaults
 * (unknown enums, empty strings, zeros) except adEventExtra, which starts as null. Because of
 * these defaults, an unset string field can only be recognised by its being empty. toString prints
 * every field in one line for logging.
 */
package com.torlavio.sdk.gg;

/**
 * 广告事件，与事件码一起通过回调返回。
 * <p>
 * ad event, delivered together with an event code.
 */
public class AdEvent {

    /**
     * 广告实例类型，如 banner,inters,video,splash 等
     * ad instance type
     */
    public InstType instType = InstType.unknow;
    /**
     * 广告业务类型 - 参见下面的AdType - 如 banner,inters,video,splash等
     * ad business type - reference AdType - example banner, inters, video, splash
     */
    public AdType type = AdType.AdTypeUnknown;
    /**
     * ecpm
     */
    public double ecpm = 0d;
    /**
     * 是否激励视频
     */
    public boolean isReward = false;
    /**
     * 广告收益
     */
    public double revenue = 0d;
    /**
     * 广告平台
     */
    public String adPlugName = "";
    public String adChannel = "";

    public String adGroup ="";
    public String adPlan = "";
    public String adIdea = "";
    public String adIdeaName = "";
    public String adChannelGroup ="";
    public String adChannelIdea = "";
    public String adChannelPlan = "";
    public String adChannelIdeaPos = "";
    /**
     * The revenue and ecpm currencies are kept as separate strings next to the numbers and stay
     * empty until they are set.
     */
    public String adRevenueCurrency="";
    public String adEcpmCurrency="";
    public String adGroupName ="";
    public String adPlanName ="";
    public String adChannelName ="";

    /**
     * Untyped extra payload; it is the only field that defaults to null, and toString prints it
     * with its own toString, or as "null" when it is unset.
     */
    public Object adEventExtra = null;
    /**
     * Load time held as an int; it stays 0 when it is not set.
     */
    public int adLoadTime = 0;
    /**
     * 广告Id
     */
    public String adId = "";
    /**
     * 错误信息
     */
    public String error = "";

    /**
     * Numeric and enum fields print bare, and string fields print in single quotes, so an unset
     * adId shows as adId=''.
     */
    @Override
    public String toString() {
        return "AdEvent{" +
                "instType=" + instType +
                ", type=" + type +
                ", ecpm=" + ecpm +
                ", isReward=" + isReward +
                ", revenue=" + revenue +
                ", adPlugName='" + adPlugName + '\'' +
                ", adChannel='" + adChannel + '\'' +
                ", adGroup='" + adGroup + '\'' +
                ", adPlan='" + adPlan + '\'' +
                ", adIdea='" + adIdea + '\'' +
                ", adIdeaName='" + adIdeaName + '\'' +
                ", adChannelGroup='" + adChannelGroup + '\'' +
                ", adChannelIdea='" + adChannelIdea + '\'' +
                ", adChannelPlan='" + adChannelPlan + '\'' +
                ", adChannelIdeaPos='" + adChannelIdeaPos + '\'' +
                ", adRevenueCurrency='" + adRevenueCurrency + '\'' +
                ", adEcpmCurrency='" + adEcpmCurrency + '\'' +
                ", adGroupName='" + adGroupName + '\'' +
                ", adPlanName='" + adPlanName + '\'' +
                ", adChannelName='" + adChannelName + '\'' +
                ", adEventExtra=" + adEventExtra +
                ", adLoadTime=" + adLoadTime +
                ", adId='" + adId + '\'' +
                ", error='" + error + '\'' +
                '}';
    }

    /**
     * 广告实例类型
     */
    public static enum InstType {
        /**
         * Default value of instType.
         */
        unknow,
        banner,
        nativeBanner,
        nativeBig,
        inters,
        intersVideo,
        nativeInters,
        splash,
        video,
        nativeTmpBanner,
        nativeTmpInters,
        nativeTmpBig,
        nativeTmpLucency,
        floatIcon,
        nativeLucency,
        nativeSplash
    }

    /**
     * 广告业务类型
     */
    public static enum AdType {
        /**
         * Default value of type.
         */
        AdTypeUnknown,
        AdTypeSplash,
        AdTypeBanner,
        AdTypeInters,
        AdTypeVideo,
        AdTypeNativeBig,
        AdTypeFolatIcon,
        AdTypeLucency
    }
}
