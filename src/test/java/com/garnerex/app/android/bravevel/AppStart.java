/*
 * A single Robolectric test used as a launcher: it follows the intents the app starts, from
 * MainActivity to the privacy tip and from the tip's Agree to a new MainActivity run through
 * AppDriver, then records the screen's texts and pixels to files under target. It asserts nothing,
 * so it fails only when a step throws.
 */
package com.garnerex.app.android.bravevel;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.garnerex.app.android.jfyaudioeditor.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * The README's start command (not part of the test run): launches MainActivity as a new install,
 * prints the privacy tip it starts, taps Agree, drives the MainActivity that starts to the resumed
 * state, prints the visible texts and the selected tab, and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        StringBuilder out = new StringBuilder();
        // No agree flag is written first, and Robolectric gives each test a new application with
        // empty preferences, so this MainActivity sees a new install and the activity it starts is
        // handed to the privacy tip.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrivacyTipJFYActivity tip = Robolectric.buildActivity(PrivacyTipJFYActivity.class,
                shadowOf(first).getNextStartedActivity()).setup().get();
        out.append("Activity: ").append(tip.getClass().getSimpleName()).append(" (new install)\nVisible texts:\n");
        for (String text : AppDriver.visibleTexts(tip)) out.append("  ").append(text).append('\n');
        tip.findViewById(R.id.buttonAgree).performClick();
        out.append("Tapped Agree\n\n");

        // AppDriver(intent) clears the library caches, runs MainActivity to resumed and idles the
        // main looper before anything is read.
        AppDriver app = new AppDriver(shadowOf(tip).getNextStartedActivity());
        View root = app.activity.getWindow().getDecorView();
        BottomNavigationView nav = app.bottomNavigation();
        out.append("Activity: ").append(app.activity.getClass().getSimpleName())
                .append(" (").append(app.controller.get().getLifecycle().getCurrentState()).append(")\n");
        out.append("Selected tab: ").append(nav.getMenu().findItem(nav.getSelectedItemId()).getTitle()).append('\n');
        out.append("Screen: ").append(app.currentFragment().getClass().getSimpleName()).append('\n');
        out.append("Visible texts:\n");
        for (String text : app.visibleTexts()) out.append("  ").append(text).append('\n');
        // The target directory must already exist, because PrintWriter and FileOutputStream throw
        // when it does not.
        try (PrintWriter w = new PrintWriter("target/start-screen.txt")) { w.print(out); }

        // createBitmap rejects a zero width or height, so a root that has not been laid out still
        // gives a 1-by-1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
