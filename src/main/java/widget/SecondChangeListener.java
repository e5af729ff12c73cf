package widget;

import app.bravevel.widget.NumberStepper;

import com.garnerex.library.android.gtaudioeditorlibrary.JGTTimeView;

/**
 * Takes the seconds picker's value into the time view and recomputes its value and text.
 */
public class SecondChangeListener implements NumberStepper.ValueChangeListener {
    public final JGTTimeView owner;

    public SecondChangeListener(JGTTimeView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onValueChanged(int value) {
        // The seconds are stored before updateDisplay runs, so the recompute sees the new value;
        // no range check here.
        this.owner.seconds = value;
        JGTTimeView.updateDisplay(this.owner);
    }
}
