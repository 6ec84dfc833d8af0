/*
 * Sends one Unity code per job through ReciveMessageFromUnity and checks the effect where it
 * shows. That may be the reply printed for Unity, the call list recorded by SDKPlatform, the
 * started intent, or a Robolectric shadow of a system service. The last two tests skip Unity and
 * call the activity's direct methods and lifecycle. Several tests also pin down which malformed
 * inputs throw out of the message handler instead of being answered.
 */
package com.torlavio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lt.sdk.base.pub.SDKPlatform;
import com.torlavio.sdk.permission.MARProtocolActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/**
 * The platform services and the remaining jobs, each as Unity asks for it.
 */
public class PlatformServicesTest extends ActivityHarness {

    /**
     * Sends one archive request and parses the latest GameArchive reply.
     */
    private JSONObject archive(int fromUnity, String data) throws Exception {
        activity.ReciveMessageFromUnity(fromUnity, data);
        return new JSONObject(last(SendUnity.GameArchive.getType()));
    }

    @Test
    public void cloudArchiveStoresGetsAndClears() throws Exception {
        // Code 23 takes the slot and data joined by an underscore, so "3_abc" stores abc in slot
        // 3. A payload without the underscore throws ArrayIndexOutOfBoundsException out of the
        // handler.
        assertEquals("abc", archive(23, "3_abc").getString("gameArchive"));
        JSONObject stored = archive(24, "3");
        assertEquals(SDKPlatform.ARCHIVE_OK, stored.getInt("getStatus"));
        assertEquals(3, stored.getInt("getSerialNumber"));
        assertEquals("abc", stored.getString("gameArchive"));
        assertEquals(SDKPlatform.ARCHIVE_OK, archive(25, "3").getInt("getStatus"));
        // After a clear, reading the same slot reports ARCHIVE_NOT_FOUND with an empty string, not
        // a missing field.
        JSONObject gone = archive(24, "3");
        assertEquals(SDKPlatform.ARCHIVE_NOT_FOUND, gone.getInt("getStatus"));
        assertEquals("", gone.getString("gameArchive"));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> activity.ReciveMessageFromUnity(23, "abc"));
    }

    @Test
    public void blockedWordsAreFound() throws Exception {
        activity.ReciveMessageFromUnity(28, "no cheat or hack");
        // The reply joins the two flags and then each blocked word found with underscores, so
        // clean text gives only true_false.
        assertEquals("true_true_cheat_hack", last(SendUnity.OnSelectResult.getType()));
        activity.ReciveMessageFromUnity(28, "hello");
        assertEquals("true_false", last(SendUnity.OnSelectResult.getType()));
    }

    @Test
    public void queryGameDataAnswersTheResourceAddress() throws Exception {
        activity.ReciveMessageFromUnity(12, "1.2.0");
        // The address ends with the version twice, as a directory and in the file name; an empty
        // version yields a reply starting with error.
        assertTrue(last(SendUnity.onResourceResult.getType()).endsWith("/1.2.0/main.1.2.0.obb"));
        activity.ReciveMessageFromUnity(12, "");
        assertTrue(last(SendUnity.onResourceResult.getType()).startsWith("error"));
    }

    @Test
    public void analyticsEventsReachThePlatformWithTheirParameters() {
        activity.ReciveMessageFromUnity(20, "{\"eventId\":\"level\",\"data\":{\"n\":\"3\",\"empty\":\"\"}}");
        activity.ReciveMessageFromUnity(21, "{\"eventId\":\"shop\"}");
        activity.ReciveMessageFromUnity(20, "not json");
        activity.ReciveMessageFromUnity(22, "");
        activity.ReciveMessageFromUnity(36, "{\"age\":20}");
        activity.ReportEvent("{\"eventName\":\"buy\",\"data\":{\"id\":1}}");
        // The recorded call shows the "empty" entry dropped, so blank values never reach the
        // platform.
        assertTrue(calls().contains("UmCustomEvent level {n=3}"));
        assertTrue(calls().contains("UmCustomEvent shop {}"));
        // Malformed JSON is not rejected: the raw text becomes the event id, with empty params.
        assertTrue(calls().contains("UmCustomEvent not json {}"));
        assertTrue(calls().contains("UmRegisterEvent {用户注册=0}"));
        assertTrue(calls().contains("setUserProperty {\"age\":20}"));
        assertTrue(calls().contains("ssReportEvent buy {\"id\":1}"));
        // Unlike code 20, a non-JSON payload for code 36 throws.
        assertThrows(RuntimeException.class, () -> activity.ReciveMessageFromUnity(36, "age"));
    }

    @Test
    public void pushesMoreGamesMomentAndUpdateReachThePlatform() {
        activity.ReciveMessageFromUnity(34, "1");
        activity.ReciveMessageFromUnity(35, "2");
        activity.ReciveMessageFromUnity(19, "");
        activity.ReciveMessageFromUnity(13, "");
        activity.ReciveMessageFromUnity(40, "");
        assertTrue(calls().containsAll(Arrays.asList("mutualPush Icon", "showCrossPush HalfScreen",
                "gotoMoreGame", "openMoment", "updateApk")));
        // Style indexes outside 1 to the style count throw: 3 for the two cross-push styles, and 0
        // for either enum.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> activity.ReciveMessageFromUnity(35, "3"));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> activity.ReciveMessageFromUnity(34, "0"));
    }

    @Test
    public void specialFunctionAnswersAsThirdResult() throws Exception {
        activity.ReciveMessageFromUnity(29, "share");
        assertEquals("share", new JSONObject(last(SendUnity.ThirdResult.getType())).getString("funcName"));
    }

    @Test
    public void protocolAndUserAgreementOpenOnTheirAddresses() {
        String[] urls = {"https://example.com/privacy-protocol.html", "https://example.com/user-agreement.html"};
        for (int i = 0; i < urls.length; i++) {
            activity.ReciveMessageFromUnity(38 + i, "");
            // Each code starts exactly one intent, taken in order and then built into the page so
            // its WebView's loaded address can be read.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            MARProtocolActivity page = Robolectric.buildActivity(MARProtocolActivity.class, intent).setup().get();
            // The WebView is the only child of the content frame, because onCreate passes it to
            // setContentView.
            WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(urls[i], shadowOf(webView).getLastLoadedUrl());
        }
    }

    @Test
    public void setVibratorVibratesThatLong() {
        activity.ReciveMessageFromUnity(27, "200");
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // The payload is the vibration length in milliseconds.
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void directCallsAnswerFromConfigAndPlatform() {
        // These values come from the config and platform that the test starts with, so changing
        // either changes them.
        assertEquals(56, activity.requestChannelValue());
        assertTrue(activity.isSingleGame());
        assertEquals(SDKPlatform.DRM_REFUSED, activity.getCheckDRM());
        // Network time is only required to fall within a minute of the local clock, not to match
        // it.
        assertTrue(Math.abs(activity.getNewTime() - System.currentTimeMillis()) < 60000);
        assertFalse(activity.isSupportExit());
    }

    @Test
    public void lifecycleCallsReachThePlatform() {
        controller.newIntent(new Intent());
        activity.onActivityResult(1, 2, null);
        activity.onRequestPermissionsResult(3, new String[]{"p"}, new int[]{0});
        // The start and resume entries were already recorded by setup(), so the list covers the
        // whole lifecycle.
        controller.pause().stop().restart().destroy();
        assertTrue(calls().containsAll(Arrays.asList("onStart", "onResume", "onNewIntent",
                "onActivityResult 1 2", "onRequestPermissionResult 3 [p]", "onPause", "onStop", "onRestart", "onDestroy")));
    }
}
