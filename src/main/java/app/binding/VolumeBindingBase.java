/*
 * Base for a binding that keeps a SeekBar and a value TextView as final fields and exposes a
 * public VolumeViewModel, which a subclass's setViewModel is left to assign.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bravevel.VolumeViewModel;

public abstract class VolumeBindingBase extends ViewDataBinding {
    public final SeekBar volumeSeekBar;
    public final TextView  valueText;


    public VolumeBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout card
 ,
              SeekBar volumeSeekBar
 ,
              TextView  labelText
 ,
              TextView  valueText
) {
        super(bindingComponent, root, localFieldCount);

        this.volumeSeekBar = volumeSeekBar;
        this.valueText = valueText;
    }

    public abstract void setViewModel(VolumeViewModel viewModel);

    /**
     * Public and non-final, so callers can read or overwrite it directly without going through
     * setViewModel.
     */
    public VolumeViewModel viewModel;
}
