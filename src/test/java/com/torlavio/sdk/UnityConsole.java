/*
 * Builds the activity through Robolectric's lifecycle and then dispatches each input line through
 * reflection. call picks the first public method whose name and argument count fit and turns each
 * word into an argument with convert. After every line the main looper is idled so that posted
 * work runs, and show reports what appeared since the previous line. It uses the toasts and dialog
 * fields as markers of what has already been printed. main exists so the class can be run on its
 * own while RobolectricTestRunner still supplies the Android environment.
 */
package com.torlavio.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The start: a console that plays Unity's part, run under Robolectric (README). It starts
 * MarMainActivity, then reads lines "method arg..." from standard input and calls that public
 * method of the activity as Unity's AndroidJavaObject.Call does, the last argument taking the rest
 * of the line (a missing last argument is ""). It prints each return value or exception, each
 * message that reaches Unity, and each toast, dialog or started activity. Not a test: surefire
 * does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityConsole {

    /**
     * The number of toasts already reported. If the count jumps from 1 to 3 within one line, only
     * the latest toast's text is printed.
     */
    private int toasts;
    /**
     * The dialog last printed, compared by identity, so the same Dialog object is never printed
     * twice.
     */
    private Dialog dialog;

    public static void main(String[] args) {
        // Failures are printed as traces. The process exits with 1 unless play finished without
        // one.
        Result result = new JUnitCore().run(UnityConsole.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        // setup() runs the activity's create, start and resume, so whatever start-up sends or
        // shows is printed by the show call that follows, before any input is read.
        ActivityController<MarMainActivity> controller = Robolectric.buildActivity(MarMainActivity.class).setup();
        MarMainActivity activity = controller.get();
        show(activity);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Reads until end of input. Blank lines are skipped without being echoed.
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            try {
                call(activity, line.trim());
            } catch (InvocationTargetException e) {
                System.out.println("! " + e.getCause());
            } catch (Exception e) {
                System.out.println("! " + e);
            }
            // Runs tasks that the call posted to the main thread, so that their toasts, dialogs
            // and started activities show up under this line.
            shadowOf(Looper.getMainLooper()).idle();
            show(activity);
        }
        // Reached only at end of input.
        controller.pause().stop().destroy();
    }

    /**
     * Example: "ReciveMessageFromUnity 3 {\"productId\": \"p1\"}" gives the name and the rest "3
     * {...}". For n = 2 the split limit keeps the JSON, spaces included, as one last word, and the
     * 3 is parsed as an int.
     */
    private static void call(Object target, String line) throws Exception {
        String[] head = line.split("\\s+", 2);
        String rest = head.length > 1 ? head[1] : "";
        // getMethods includes inherited public methods in no set order, so among overloads with
        // the same name and argument count, whichever comes first is called.
        for (Method method : target.getClass().getMethods()) {
            int n = method.getParameterCount();
            // A method taking no arguments is never called when text follows its name.
            if (!method.getName().equals(head[0]) || (n == 0 && !rest.isEmpty())) {
                continue;
            }
            String[] words = n == 0 ? new String[0] : rest.split("\\s+", n);
            // Exactly one missing word is filled with "". For example, "ReciveMessageFromUnity 2"
            // becomes ["2", ""]. An empty rest splits to [""], so a one-argument method gets "".
            if (words.length == n - 1) {
                words = Arrays.copyOf(words, n);
                words[n - 1] = "";
            }
            // If two or more words are missing, the next method is tried. The split limit means
            // there can never be too many words.
            if (words.length != n) {
                continue;
            }
            Object[] args = new Object[n];
            for (int i = 0; i < n; i++) {
                // A parse failure here leaves call at once, without trying other overloads.
                args[i] = convert(method.getParameterTypes()[i], words[i]);
            }
            Object result = method.invoke(target, args);
            if (method.getReturnType() != void.class) {
                // A null result prints as "= null".
                System.out.println("= " + result);
            }
            return;
        }
        throw new NoSuchMethodException(head[0] + " with these arguments");
    }

    /**
     * Only int, long, boolean and double are parsed. Every other parameter type receives the word
     * as a String. parseBoolean gives true only for "true", in any case, and false for anything
     * else.
     */
    private static Object convert(Class<?> type, String word) {
        if (type == int.class) {
            return Integer.parseInt(word);
        } else if (type == long.class) {
            return Long.parseLong(word);
        } else if (type == boolean.class) {
            return Boolean.parseBoolean(word);
        } else if (type == double.class) {
            return Double.parseDouble(word);
        }
        return word;
    }

    /**
     * Prints what the player would see since the last line; a started activity is opened.
     */
    private void show(Activity activity) throws Exception {
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Dialog latest = ShadowDialog.getLatestDialog();
        // Robolectric keeps one latest dialog, so a dialog shown and replaced within a single line
        // is never printed.
        if (latest != null && latest != dialog) {
            dialog = latest;
            System.out.println(latest instanceof AlertDialog
                    ? "dialog: " + shadowOf((AlertDialog) latest).getTitle() + " / " + shadowOf((AlertDialog) latest).getMessage()
                    : "dialog: " + latest);
        }
        // Drains every start request made by this activity, prints its class and extras, and
        // builds and sets up the started activity with the same intent so that its own start-up
        // runs. Start requests made by those started activities are not drained here.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("activity: " + intent.getComponent().getClassName() + " " + intent.getExtras());
            Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        }
    }
}
