/*
 * Drives MarMainActivity through ReciveMessageFromUnity with numeric message types and checks the
 * answers three ways: the last message of a type sent towards Unity (last), the lines the
 * SDKPlatform stub records (calls), and the toasts and dialogs Robolectric's shadows saw. The
 * paid, gift and guest outcomes come from the SDKPlatform stub's in-memory state, so each expected
 * value can be traced through that stub's code. The stub's paid switch is only ever turned on by a
 * test's own setPaid call.
 */
package com.torlavio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.res.AssetManager;
import android.view.KeyEvent;

import com.lt.sdk.base.pub.SDKPlatform;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Start-up, account, pay, gift and exit jobs, each as Unity asks for it.
 */
public class StartupJobsTest extends ActivityHarness {

    /**
     * An activity whose SDK config can't be read.
     */
    public static class NoConfigActivity extends MarMainActivity {
        /**
         * Any attempt to read this activity's assets throws, so reading the SDK config fails
         * during start-up.
         */
        @Override
        public AssetManager getAssets() {
            throw new IllegalStateException("no assets");
        }
    }

    @Test
    public void startReportsInitSuccessAndAFailedInitReportsFailure() throws Exception {
        // The default start is expected to have answered InitSDKSuccessful with an empty message.
        assertEquals("", last(SendUnity.InitSDKSuccessful.getType()));
        // The activity is started again, this time with the unreadable config.
        start(NoConfigActivity.class);
        assertEquals("", last(SendUnity.InitSDKFail.getType()));
        // With init failed, a login request is expected to be answered by LoginFail with an empty
        // message, not by LoginSuccess.
        activity.ReciveMessageFromUnity(FromUnity.Login.getType(), "");
        assertEquals("", last(SendUnity.LoginFail.getType()));
    }

    @Test
    public void loginKeepsTheUserIdAndGivesANewToken() throws Exception {
        // The SDKPlatform stub reads the guest id from the lt_sdk_guest preferences. It creates
        // one ("guest_" plus eight UUID characters) only when none is stored, but it makes a fresh
        // UUID token on every login, so the two ids match and the two tokens differ.
        activity.ReciveMessageFromUnity(0, "");
        JSONObject first = new JSONObject(last(SendUnity.LoginSuccess.getType()));
        activity.ReciveMessageFromUnity(0, "");
        JSONObject second = new JSONObject(last(SendUnity.LoginSuccess.getType()));
        assertTrue(first.getString("getUserID").startsWith("guest_"));
        assertEquals(first.getString("getUserID"), second.getString("getUserID"));
        assertNotEquals(first.getString("getToken"), second.getString("getToken"));
    }

    @Test
    public void switchAccountShowsAToastAndTellsUnity() throws Exception {
        // The stub's switchAccount stores a new guest id. This test checks only the toast text and
        // that onSwitchAccount carries an empty message.
        activity.ReciveMessageFromUnity(1, "");
        assertEquals("切换账号并登陆成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", last(SendUnity.onSwitchAccount.getType()));
    }

    @Test
    public void logoutTellsUnity() throws Exception {
        activity.ReciveMessageFromUnity(2, "");
        assertEquals("", last(SendUnity.logoutResult.getType()));
    }

    @Test
    public void payIsUnpaidUnlessATestSetsItPaid() throws Exception {
        // While unpaid, the stub answers PAY_FAILED with productId, price and msg, and never adds
        // an orderID.
        activity.ReciveMessageFromUnity(3, "{\"productId\":\"p1\",\"price\":600}");
        String unpaid = last(SendUnity.PayResult.getType());
        assertEquals("p1", new JSONObject(unpaid).getString("productId"));
        assertFalse(new JSONObject(unpaid).has("orderID"));
        SDKPlatform.getInstance().setPaid(true);
        // Input that is not JSON is expected to produce no new PayResult, even though the stub is
        // now paid, so the last PayResult is still the unpaid one.
        activity.ReciveMessageFromUnity(3, "not json");
        assertEquals(unpaid, last(SendUnity.PayResult.getType()));
        // When paid, the stub files a fresh UUID order id as undelivered and returns it in the
        // answer.
        activity.ReciveMessageFromUnity(3, "{\"productId\":\"p2\"}");
        JSONObject paid = new JSONObject(last(SendUnity.PayResult.getType()));
        assertEquals("p2", paid.getString("productId"));
        assertTrue(paid.getString("orderID").length() > 0);
    }

    @Test
    public void payOkMarksThePaidOrderDelivered() throws Exception {
        // orders.put(orderID, true) in the stub returns the old value false for an order it
        // issued, which is recorded as "delivered". An id it never issued returns null, which is
        // recorded as "unknown order".
        SDKPlatform.getInstance().setPaid(true);
        activity.ReciveMessageFromUnity(3, "{\"productId\":\"p1\"}");
        String orderID = new JSONObject(last(SendUnity.PayResult.getType())).getString("orderID");
        activity.ReciveMessageFromUnity(10, orderID);
        activity.ReciveMessageFromUnity(10, "no-such-order");
        assertTrue(calls().contains("setPropDeliveredComplete " + orderID + " delivered"));
        assertTrue(calls().contains("setPropDeliveredComplete no-such-order unknown order"));
    }

    @Test
    public void giftCodeRedeemsOnceAndUnknownCodesAreRefused() throws Exception {
        // VIP888 starts unused (false). The first redeem gives success true, because
        // Boolean.FALSE.equals(false) holds, and marks the code used. The second finds true and
        // gives success false. NOPE is not in the map, so success is FALSE.equals(null), which is
        // false, and msg is "unknown code".
        activity.ReciveMessageFromUnity(9, "VIP888");
        assertTrue(new JSONObject(last(SendUnity.onRedeemResult.getType())).getBoolean("success"));
        activity.ReciveMessageFromUnity(9, "VIP888");
        JSONObject used = new JSONObject(last(SendUnity.onRedeemResult.getType()));
        assertEquals("VIP888", used.getString("code"));
        assertFalse(used.getBoolean("success"));
        activity.ReciveMessageFromUnity(9, "NOPE");
        assertEquals("unknown code", new JSONObject(last(SendUnity.onRedeemResult.getType())).getString("msg"));
    }

    @Test
    public void exitAndTheBackKeyShowTheExitDialog() {
        // The exit dialog is dismissed before the back key is pressed. If the back key showed
        // nothing new, the latest dialog would be that dismissed one, isShowing would be false and
        // the check would fail. onKeyDown must also return true and leave the activity running.
        activity.ReciveMessageFromUnity(11, "");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出确认", shadowOf(dialog).getTitle().toString());
        dialog.dismiss();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void submitExtraDataHandsTheRoleToThePlatform() {
        // The JSON gives no serverName, so the expected record ends right after "serverName=".
        activity.ReciveMessageFromUnity(37, "{\"dataType\":3,\"roleID\":\"r1\",\"roleName\":\"Ann\",\"roleLevel\":\"7\"}");
        assertTrue(calls().contains("submitExtraData dataType=3 roleID=r1 roleName=Ann roleLevel=7 serverName="));
    }

    @Test
    public void anUnknownTypeReachesNothing() throws Exception {
        // The size of the Unity message list, taken before and after, proves that type 41 sent
        // nothing. Only the log line is expected.
        int before = unity().size();
        activity.ReciveMessageFromUnity(41, "");
        assertEquals(before, unity().size());
        assertTrue(logged("ReciveMessageFromUnity is null============41"));
    }
}
