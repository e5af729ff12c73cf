/*
 * Abstract binding base exposing a seek bar and a text view for an EditorSettingsViewModel;
 * subclasses implement setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bravevel.EditorSettingsViewModel;

public abstract class SeekBarBaseBinding extends ViewDataBinding {

    public final SeekBar seekBar;
    public final TextView instructionText;
    // variables
    public EditorSettingsViewModel mViewModel;


    /**
     * instructionText is filled from the last argument, labelValue, not from textView2.
     */
    public SeekBarBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout2, SeekBar seekBar, TextView textView2, TextView labelValue) {
        super(bindingComponent, root, localFieldCount);
        this.seekBar = seekBar;
        this.instructionText = labelValue;
    }

    public abstract void setViewModel(EditorSettingsViewModel ViewModel);

}
