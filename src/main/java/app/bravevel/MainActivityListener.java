/*
 * Shared singleton event listener whose onEvent only copies MainActivity.DEFAULT_VALUE into a
 * local variable.
 */
package app.bravevel;

import com.garnerex.app.android.bravevel.MainActivity;

import events.Event;
import events.EventListener;

public final class MainActivityListener implements EventListener {
    public static final MainActivityListener INSTANCE = new MainActivityListener();

    @Override // events.EventListener
    public final void onEvent(Event event) {
        int value = MainActivity.DEFAULT_VALUE;
    }
}
