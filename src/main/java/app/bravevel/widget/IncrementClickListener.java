/*
 * Handles a click on the NumberStepper's plus button, mirroring DecrementClickListener. It resets
 * the plus icon and raises current by one but not above max. It disables plus at max and
 * re-enables minus above min, then writes the text and notifies listener if one is set.
 */
package app.bravevel.widget;

import android.view.View;

import com.garnerex.app.android.jfyaudioeditor.R;

public class IncrementClickListener implements View.OnClickListener {
    public final NumberStepper owner;

    public IncrementClickListener(NumberStepper owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.plusButton.setImageResource(R.drawable.ic_plus);
        this.owner.current++;
        if (this.owner.current > this.owner.max) {
            this.owner.current = this.owner.max;
        }
        if (this.owner.current == this.owner.max) {
            this.owner.plusButton.setEnabled(false);
        }
        if (this.owner.current > this.owner.min) {
            this.owner.minusButton.setEnabled(true);
        }
        String text = String.format("%d", this.owner.current);
        this.owner.input.setText(text);
        if (this.owner.listener != null) {
            this.owner.listener.onValueChanged(this.owner.current);
        }
    }
}
