/*
 * Parent type for a seek bar layout that keeps the seek bar and value label as final fields, holds
 * a PitchViewModel field, and declares setPitchModel for subclasses. The top layout and unit label
 * reach the constructor but are not stored.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bravevel.PitchViewModel;

public abstract class SeekBarBindingBase extends ViewDataBinding {

    /**
     * Public and mutable; it stays null until something assigns a model.
     */
    public PitchViewModel viewModel;
    public final SeekBar seekBar;
    public final TextView labelValue;


    public SeekBarBindingBase(Object bindingComponent, View root, int localFieldCount
        , LinearLayout lineLayoutTop
        , SeekBar seekBar
        , TextView labelUnit
        , TextView labelValue
        ) {
        super(bindingComponent, root, localFieldCount);
        this.seekBar = seekBar;
        this.labelValue = labelValue;


    }

    /**
     * Each subclass supplies how a PitchViewModel is taken in and bound.
     */
    public abstract void setPitchModel(PitchViewModel PitchModel);
}
