/*
 * Runs the app under Robolectric with native graphics against the reset local backend. Each
 * screen's next started intent becomes the next screen to build, and an intent without a component
 * is printed and ends the chain. The last screen's visible texts are then printed in view-tree
 * order.
 */
package com.bridevel.fleeksoft.swmccitizen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a user would (README, "Start"): the backend stand-in on this machine, then the
 * launcher activity under Robolectric,
 * following the screens it opens, then prints the texts on the last screen and saves a screenshot
 * to target/screen.png. Not part of the test run; -Dactivity=CLASS starts another screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Backend.server();
        android.content.Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity");
        // Without the activity property, the package manager's launch intent opens the launcher
        // screen.
        Intent intent = name == null
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        Activity activity = null;
        // Five is the cap, so screens that keep starting one another still end the loop.
        for (int i = 0; i < 5 && intent != null; i++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Idled so work posted during setup, such as a move to another screen, runs before the
            // next started intent is read.
            ShadowLooper.idleMainLooper();
            System.out.println("screen: " + type.getSimpleName());
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
            // An intent with no component cannot be built as an activity class here, so it is
            // printed and the chain stops.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("started: " + intent);
                intent = null;
            }
        }
        View root = activity.getWindow().getDecorView();
        print(root);
        // Each side is at least 1 because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }

    /**
     * Depth-first walk that skips invisible views with their whole subtree and prints each
     * non-empty TextView text in tree order.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
