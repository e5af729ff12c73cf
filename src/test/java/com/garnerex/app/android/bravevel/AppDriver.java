package com.garnerex.app.android.bravevel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.garnerex.app.android.jfyaudioeditor.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as a person does (MainActivity to resumed) and reads what its screen shows. */
public final class AppDriver {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;

    /** Starts the app as a person who agreed to the privacy tip earlier (the flag its Agree button writes). */
    public AppDriver() {
        this(agreed());
    }

    /** Starts MainActivity with the intent given (the one the privacy tip's Agree button starts). */
    public AppDriver(android.content.Intent intent) {
        // This runs before the activity is built, so the first ViewModel or FileProvider lookup
        // does not hit the previous test's Application.
        resetLibraryCaches();
        // setup() runs create, start, postCreate, resume and visible, so the activity is resumed
        // when this returns.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        // This drains main-looper work posted during setup, such as navigation.
        idle();
    }

    private static android.content.Intent agreed() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the flag is in place before MainActivity starts and
        // reads it.
        context.getSharedPreferences("gt_preference_name_audio_editor", 0).edit().putBoolean("is_agree_privacy_policy", true).commit();
        return new android.content.Intent(context, MainActivity.class);
    }

    /**
     * lifecycle 2.3.1 keeps the first Application in a static factory, and FileProvider each
     * authority's roots (the first test's files dir); each Robolectric test has a new Application,
     * so both are cleared before the app starts.
     */
    public static void resetLibraryCaches() {
        try {
            // These are private library fields. If a name changes, this throws AssertionError
            // instead of leaving stale state behind.
            java.lang.reflect.Field instance = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            // The roots map is emptied in place, and FileProvider rebuilds an authority's entry on
            // its next lookup.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Writes the expiry a purchase writes (a day ahead) and has the shared subscription model read it. */
    public void paid() { expiry(System.currentTimeMillis() / 1000 + 86400); }

    /** Removes the expiry, as on a new install, and has the shared subscription model read that. */
    public void unpaid() { expiry(null); }

    /**
     * Null removes the key; anything else is stored as epoch seconds. paid() passes now plus
     * 86400, one day ahead.
     */
    private void expiry(Long seconds) {
        android.content.SharedPreferences.Editor prefs = activity.getSharedPreferences("gt_preference_name_audio_editor", 0).edit();
        (seconds == null ? prefs.remove("expired_time_stamp") : prefs.putLong("expired_time_stamp", seconds)).commit();
        // This is the activity-scoped model, the same instance the store fragments share through
        // activityViewModels().
        new androidx.lifecycle.ViewModelProvider(activity).get(app.bravevel.SubscriptionViewModel.class).refreshExpiry();
        idle();
    }

    public static void idle() {
        // This runs only tasks already due on the main looper; work delayed further needs waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public BottomNavigationView bottomNavigation() {
        return activity.findViewById(R.id.nav_view);
    }

    /** Taps a bottom-navigation tab by its menu id. */
    public void tapTab(int itemId) {
        // It clicks the item's view, the path a finger takes, so the bar's own selection handling
        // runs.
        bottomNavigation().findViewById(itemId).performClick();
        idle();
    }

    /** Taps the toolbar's Up button (the fragments give it their own click listener). */
    public void tapToolbarUp() {
        ViewGroup toolbar = activity.findViewById(R.id.toolbarMain);
        // The first ImageButton child is taken as Up; a toolbar without one fails the test.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no Up button on the toolbar");
    }

    /** Taps a view of the current screen by id. */
    public void tap(int viewId) {
        View view = activity.findViewById(viewId);
        // Naming the missing id needs a resource entry; an id without one throws
        // Resources.NotFoundException instead.
        if (view == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(viewId));
        view.performClick();
        idle();
    }

    /** Idles the main looper until the condition holds (network callbacks, background jobs). */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        // The limit is 20 seconds. Each round idles the looper, checks the condition, then sleeps
        // 50 ms so background threads can post their results.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    public NavHostFragment navHost() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    public Fragment currentFragment() {
        // The nav host's primary navigation fragment is the destination currently shown.
        return navHost().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public int currentDestination() {
        // This throws NullPointerException while the graph has no current destination.
        return navHost().getNavController().getCurrentDestination().getId();
    }

    /** The texts of the visible text views, in tree order. */
    public List<String> visibleTexts() {
        return visibleTexts(activity);
    }

    public static List<String> visibleTexts(android.app.Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that isn't VISIBLE cuts off its whole subtree, so texts under GONE or INVISIBLE
        // parents are skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Null and empty texts are left out, so blank labels don't appear in the list.
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Taps a view by id in the topmost dialog window (sheets, alert dialogs). */
    public static void tapInDialog(int viewId) {
        // This always takes the most recently created dialog; with none, getLatestDialog gives
        // null and the call throws.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(viewId).performClick();
        idle();
    }

    /** Presses the positive button of the topmost alert dialog. */
    public static void positive() {
        // Button -1 is DialogInterface.BUTTON_POSITIVE. The dialog may be the platform or the
        // AppCompat class, which share no getButton supertype, hence the two casts.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        (d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(-1) : ((androidx.appcompat.app.AlertDialog) d).getButton(-1)).performClick();
        idle();
    }

    /** Answers the last started document picker with the given file. */
    public void answerPicker(java.io.File file) {
        // This consumes the pending request; its intent is reused to route the result back to the
        // activity.
        android.content.Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Robolectric keeps the picker in its started list too (taken newest first): drop it, so a later
        // getNextStartedActivity waits for what the app starts next.
        assertTrue(request.filterEquals(shadowOf(activity).getNextStartedActivity()));
        // The result is RESULT_OK with a file URI of the given file as the chosen document.
        shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(file)));
        idle();
    }

    /** Writes a mono 16-bit PCM WAV sine tone. */
    public static java.io.File tone(java.io.File dir, String name, double seconds, int rate, double hz) throws java.io.IOException {
        // For example, 1.5 s at 8000 Hz gives 12000 samples, 24000 data bytes and a 24044-byte
        // file.
        int n = (int) (seconds * rate);
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // The WAV header holds RIFF size 36 plus data bytes, a 16-byte fmt chunk, PCM format 1,
        // one channel, byte rate rate*2, block align 2 and 16 bits per sample.
        b.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(n * 2);
        // An amplitude of 8000 stays well under the 16-bit maximum of 32767. The cast truncates
        // toward zero.
        for (int i = 0; i < n; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * i / rate)));
        java.io.File f = new java.io.File(dir, name);
        java.nio.file.Files.write(f.toPath(), b.array());
        return f;
    }
}
