/*
 * Keeps the stepper's text field and current value in step after each edit: the typed text is
 * parsed, clamped to min and max, written back, and sent to listener.
 */
package app.bravevel.widget;

import android.text.Editable;
import android.text.TextWatcher;

public class IntegerTextWatcher implements TextWatcher {
    public final NumberStepper owner;

    public IntegerTextWatcher(NumberStepper owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        //ignore
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        //ignore
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // updating is true only while this method rewrites the text below, and that setText fires
        // afterTextChanged again, so this return stops the nested call.
        if (this.owner.updating) {
            return;
        }
        String input = editable.toString();
        try {
            int result = Integer.parseInt(input);
            this.owner.current = result;
        } catch (NumberFormatException e) {
            // Empty or non-numeric text, such as after deleting every digit, falls back to min.
            this.owner.current = this.owner.min;
        }
        // Example with min 0 and max 100: typing 250 sets current to 100, and the field then shows
        // 100.
        if (this.owner.current >= this.owner.max) {
            this.owner.current = this.owner.max;
        }
        if (this.owner.current <= this.owner.min) {
            this.owner.current = this.owner.min;
        }
        if (!this.owner.updating) {
            this.owner.updating = true;
            String text = String.format("%d", this.owner.current);
            this.owner.input.setText(text);
            // Places the caret after the last digit of the rewritten text.
            this.owner.input.setSelection(text.length());
            if (this.owner.listener != null) {
                this.owner.listener.onValueChanged(this.owner.current);
            }
            this.owner.updating = false;
        }
    }
}
