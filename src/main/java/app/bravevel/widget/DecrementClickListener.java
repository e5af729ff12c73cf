/*
 * Handles a click on the NumberStepper's minus button by editing the stepper's public fields
 * directly. Current drops by one but not below min, minus is disabled at min and plus is
 * re-enabled below max. The new value is then written to the text field and passed to listener if
 * one is set.
 */
package app.bravevel.widget;

import android.view.View;

public class DecrementClickListener implements View.OnClickListener {
    public final NumberStepper owner;

    public DecrementClickListener(NumberStepper owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.current--;
        if (this.owner.current < this.owner.min) {
            this.owner.current = this.owner.min;
        }
        if (this.owner.current == this.owner.min) {
            this.owner.minusButton.setEnabled(false);
        }
        if (this.owner.current < this.owner.max) {
            this.owner.plusButton.setEnabled(true);
        }
        String text = String.format("%d", this.owner.current);
        this.owner.input.setText(text);
        if (this.owner.listener != null) {
            this.owner.listener.onValueChanged(this.owner.current);
        }
    }
}
