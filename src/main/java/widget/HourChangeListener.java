package widget;

import app.bravevel.widget.NumberStepper;

import com.garnerex.library.android.gtaudioeditorlibrary.JGTTimeView;

/**
 * Takes the hours picker's value into the time view and recomputes its value and text.
 */
public class HourChangeListener implements NumberStepper.ValueChangeListener {
    public final JGTTimeView owner;

    public HourChangeListener(JGTTimeView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onValueChanged(int value) {
        // The value is stored as given, with no range check, and is set before updateDisplay so
        // the recompute sees it.
        this.owner.hours = value;
        JGTTimeView.updateDisplay(this.owner);
    }
}
