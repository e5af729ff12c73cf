package widget;

import app.bravevel.widget.NumberStepper;

import com.garnerex.library.android.gtaudioeditorlibrary.JGTTimeView;

/**
 * Takes the milliseconds picker's value into the time view and recomputes its value and text.
 */
public class MillisecondChangeListener implements NumberStepper.ValueChangeListener {
    public final JGTTimeView owner;

    public MillisecondChangeListener(JGTTimeView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onValueChanged(int value) {
        // The milliseconds are stored unchecked, then updateDisplay recomputes the value and text
        // with the new field.
        this.owner.milliseconds = value;
        JGTTimeView.updateDisplay(this.owner);
    }
}
