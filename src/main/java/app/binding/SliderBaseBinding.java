/*
 * Abstract binding base exposing a seek bar and a text view for a SeekBarViewModel; the model
 * field is public and subclasses such as ProgressSliderBinding implement setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bravevel.SeekBarViewModel;

public abstract class SliderBaseBinding extends ViewDataBinding {


    public final SeekBar seekBar;
    public final TextView instructionText;
    // variables
    public SeekBarViewModel viewModel;


    /**
     * instructionText is filled from labelValue, the last argument, not from textViewInstruction.
     */
    public SliderBaseBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout linearLayoutBar
        , SeekBar seekBar
        , TextView textViewInstruction
        , TextView labelValue
        ) {
        super(bindingComponent, root, localFieldCount);
        this.seekBar = seekBar;
        this.instructionText = labelValue;
    }

    public abstract void setViewModel(SeekBarViewModel ViewModel);

}
