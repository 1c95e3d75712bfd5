/*
 * Resolves the package's launcher intent and builds that activity, then advances the main looper
 * clock by three seconds so the splash's delayed start runs. It then builds whichever activity the
 * splash started and prints its class name and action bar title. It also prints each Button found
 * by a depth-first walk of the view tree, and the message of any dialog still showing. It asserts
 * nothing.
 */
package com.gardefen.cvmaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * Not a test: the README's start command runs it alone. It starts the manifest's launcher activity
 * in Robolectric, lets the splash delay pass and prints the screen that then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws if the class named by the intent's component is not an Activity.
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the intent lets the screen read what it was started with, and setup takes it
        // through create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void printButtons(View view) {
        // A Button is printed and not entered, groups are walked child by child, and any other
        // view prints nothing.
        if (view instanceof Button) {
            System.out.println("  button: " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        System.out.println("started: " + splash.getClass().getSimpleName());
        // Only work due within these 3000 ms runs, so a longer splash delay leaves no started
        // intent for the next line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        Activity screen = start(shadowOf(splash).getNextStartedActivity());
        System.out.println("showing: " + screen.getClass().getSimpleName());
        System.out.println("  title: " + ((AppCompatActivity) screen).getSupportActionBar().getTitle());
        printButtons(screen.getWindow().getDecorView());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog may already have been dismissed, so only one that is still showing is
        // printed.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + shadowOf(dialog).getMessage());
        }
    }
}
