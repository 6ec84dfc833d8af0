/*
 * Drives ad requests through ReciveMessageFromUnity and checks the ad message Unity receives,
 * reading its adType and adStatus fields. Most tests send login (code 0) first, because ad results
 * reach Unity only after it. The last test bypasses the activity and feeds platform codes straight
 * into the registered IAdResult, to check how codes and ad kinds are mapped.
 */
package com.torlavio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lt.sdk.base.pub.SDKAdPlatform;
import com.torlavio.sdk.gg.AdEvent;
import com.torlavio.sdk.gg.IAdResult;

import org.json.JSONObject;
import org.junit.Test;

import java.lang.reflect.Field;

/**
 * The ad jobs: MARGgPlatform, the ad stand-in and the ad callback to Unity (type 14).
 */
public class AdJobsTest extends ActivityHarness {

    private static final int AD = SendUnity.onAdResult.getType();

    /**
     * Parses the msg of the most recent ad message, so each assertion sees only the latest reply.
     */
    private JSONObject lastAd() throws Exception {
        return new JSONObject(last(AD));
    }

    private void assertAd(int fromUnity, String data, int adType, int adStatus) throws Exception {
        activity.ReciveMessageFromUnity(fromUnity, data);
        JSONObject ad = lastAd();
        assertEquals("type " + fromUnity, adType, ad.getInt("adType"));
        assertEquals("type " + fromUnity, adStatus, ad.getInt("adStatus"));
    }

    @Test
    public void showCallsAnswerShowFailedForTheirKind() throws Exception {
        activity.ReciveMessageFromUnity(0, "");
        // Pairs of Unity code and expected adType; {4,3} sends code 4 and expects adType 3 with
        // status 505 and a non-empty adCode and error.
        int[][] shows = {{4, 3}, {5, 4}, {6, 4}, {8, 1}, {16, 5}, {26, 3}};
        for (int[] show : shows) {
            assertAd(show[0], "", show[1], 505);
            assertTrue(lastAd().getString("adCode").length() > 0);
            assertTrue(lastAd().getString("error").length() > 0);
        }
    }

    @Test
    public void showAndHideCallsAnswerShowFailedAndHidden() throws Exception {
        activity.ReciveMessageFromUnity(0, "");
        String pos = "{\"PosX\":0.5,\"PosY\":0.2}";
        assertAd(7, "80", 2, 505);
        assertAd(14, "", 2, 507);
        assertAd(30, pos, 6, 505);
        assertAd(31, "", 6, 507);
        assertAd(32, pos, 7, 505);
        assertAd(33, "", 7, 507);
        assertAd(17, "", 5, 507);
        // A non-numeric banner argument is not caught, and NumberFormatException escapes to the
        // caller.
        assertThrows(NumberFormatException.class, () -> activity.ReciveMessageFromUnity(7, "bottom"));
        int before = unity().size();
        // Position JSON without PosY produces no message to Unity at all.
        activity.ReciveMessageFromUnity(30, "{\"PosX\":0.5}");
        assertEquals(before, unity().size());
    }

    @Test
    public void bigNativeFlagAndCheckReachTheAdPlatform() {
        activity.ReciveMessageFromUnity(15, "");
        activity.ReciveMessageFromUnity(18, "");
        assertTrue(logged("getNativeBigFlag: no ad loaded"));
        assertTrue(logged("checkNativeBig: no ad loaded"));
    }

    @Test
    public void flagsAnswerFromTheStandIn() {
        assertFalse(activity.getIntersFlag() || activity.getVideoFlag() || activity.getHiddenVideoFlag()
                || activity.getNativeIntersFlag() || activity.getBigNativeFlag() || activity.getFloatIconFlag()
                || activity.getNativeLucencyFlag() || activity.getCustomSwitch());
        for (String flag : new String[]{"getIntersFlag", "getVideoFlag", "getHiddenVideoFlag", "getNativeIntersFlag",
                "getNativeBigFlag", "getFloatIconFlag", "getNativeLucencyFlag"}) {
            assertTrue(flag, logged(flag + ": no ad loaded"));
        }
    }

    @Test
    public void adEventsReachUnityOnlyAfterLoginWhichRequestsTheAdControlInfo() throws Exception {
        // Before login, a show request yields no ad message and no getAdControlInfo log; after
        // code 0 both appear.
        activity.ReciveMessageFromUnity(4, "");
        assertNull(last(AD));
        assertFalse(logged("getAdControlInfo"));
        activity.ReciveMessageFromUnity(0, "");
        assertTrue(logged("getAdControlInfo"));
        activity.ReciveMessageFromUnity(4, "");
        assertEquals(505, lastAd().getInt("adStatus"));
    }

    @Test
    public void adCallBackMapsAdTypesAndEventCodes() throws Exception {
        activity.setAdCallBack();
        // Reads the private adListener by reflection to get the exact IAdResult that setAdCallBack
        // installed.
        Field field = SDKAdPlatform.class.getDeclaredField("adListener");
        field.setAccessible(true);
        IAdResult listener = (IAdResult) field.get(SDKAdPlatform.getInstance());
        // AdType ordinals map one-to-one onto adType 0 through 7, so this table expects eight
        // constants.
        int[] adTypes = {0, 1, 2, 3, 4, 5, 6, 7};
        for (AdEvent.AdType type : AdEvent.AdType.values()) {
            AdEvent event = new AdEvent();
            event.type = type;
            listener.onAdResult(1001, event);
            assertEquals(type.name(), adTypes[type.ordinal()], lastAd().getInt("adType"));
        }
        // Pairs of platform event code and expected adStatus; 1007 gives 501 and 1004 gives 500.
        int[][] codes = {{1007, 501}, {1005, 502}, {1001, 504}, {1009, 505}, {1003, 506}, {1002, 507}, {1004, 500}};
        for (int[] code : codes) {
            listener.onAdResult(code[0], new AdEvent());
            assertEquals("code " + code[0], code[1], lastAd().getInt("adStatus"));
        }
        int before = unity().size();
        // A null event is dropped, and the message count stays the same.
        listener.onAdResult(1001, null);
        assertEquals(before, unity().size());
    }
}
