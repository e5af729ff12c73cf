package widget;

import app.bravevel.widget.NumberStepper;

import com.garnerex.library.android.gtaudioeditorlibrary.JGTTimeView;

/**
 * Takes the minutes picker's value into the time view and recomputes its value and text.
 */
public class MinuteChangeListener implements NumberStepper.ValueChangeListener {
    public final JGTTimeView owner;

    public MinuteChangeListener(JGTTimeView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onValueChanged(int value) {
        // The minutes are assigned before updateDisplay so the recomputed value and text use them;
        // there is no range check here.
        this.owner.minutes = value;
        JGTTimeView.updateDisplay(this.owner);
    }
}
