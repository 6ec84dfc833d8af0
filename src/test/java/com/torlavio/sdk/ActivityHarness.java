/*
 * Base for the Robolectric tests. Before each test it captures System.out, clears every SDK
 * singleton and starts a fresh activity. Helpers then read what reached Unity from the captured
 * output, the platform's recorded calls and Android's log. Messages are recognised by a fixed
 * prefix on printed lines, parsed as JSON and kept in print order, so last picks the most recent
 * message of a type. restoreOut puts the real stream back after each test.
 */
package com.torlavio.sdk;

import com.lt.sdk.base.control.ctrl.AdSwitchCtrl;
import com.lt.sdk.base.pub.SDKAdPlatform;
import com.lt.sdk.base.pub.SDKPlatform;
import com.torlavio.sdk.gg.MARGgPlatform;
import com.torlavio.sdk.gg.control.MggControl;
import com.torlavio.sdk.platform.MARPlatform;
import com.torlavio.sdk.plugin.MARSpecialInterface;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts MarMainActivity as the game does and reads what reaches Unity: UnityPlayer prints it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ActivityHarness {

    /**
     * Prefix that marks a line as a message to Unity; lines without it are ignored, and the text
     * after it must be a JSON object.
     */
    private static final String TO_UNITY = "MarReceive.recieveMessageFromAndroid ";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream stdout;
    protected ActivityController<? extends MarMainActivity> controller;
    protected MarMainActivity activity;

    @Before
    public void startGame() throws Exception {
        stdout = System.out;
        // Autoflush is on, so each println lands in the buffer before unity() reads it.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        start(MarMainActivity.class);
    }

    /**
     * Starts the activity with the SDK anew: singletons outlive a test in Robolectric's sandbox.
     */
    protected void start(Class<? extends MarMainActivity> activityType) throws Exception {
        // Each listed class must declare a static field named instance, or getDeclaredField throws
        // and the test fails before it starts.
        for (Class<?> singleton : new Class<?>[]{MARSDK.class, MARPlatform.class, MARGgPlatform.class, MggControl.class,
                MARSpecialInterface.class, SDKPlatform.class, SDKAdPlatform.class, AdSwitchCtrl.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // setup() drives create, start and resume, so those lifecycle calls are already recorded
        // when a test begins.
        controller = Robolectric.buildActivity(activityType).setup();
        activity = controller.get();
    }

    @After
    public void restoreOut() {
        System.setOut(stdout);
    }

    /**
     * The messages that reached Unity, each {"type":…,"msg":…}.
     */
    protected List<JSONObject> unity() throws Exception {
        List<JSONObject> messages = new ArrayList<JSONObject>();
        for (String line : out.toString("UTF-8").split("\n")) {
            if (line.startsWith(TO_UNITY)) {
                messages.add(new JSONObject(line.substring(TO_UNITY.length())));
            }
        }
        return messages;
    }

    /**
     * The msg of the last message of this type that reached Unity, or null.
     */
    protected String last(int type) throws Exception {
        String msg = null;
        for (JSONObject message : unity()) {
            // Later matches overwrite earlier ones, so for two messages of one type the second msg
            // wins; getString requires msg to be present.
            if (message.getInt("type") == type) {
                msg = message.getString("msg");
            }
        }
        return msg;
    }

    protected List<String> calls() {
        return SDKPlatform.getInstance().calls;
    }

    protected boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
