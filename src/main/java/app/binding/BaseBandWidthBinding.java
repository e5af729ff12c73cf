/*
 * Abstract holder for the band-width layout's views and its TimeSettingsViewModel. Subclasses such
 * as BandWidthUnitBinding supply executeBindings and setBandWidthModel.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bravevel.TimeSettingsViewModel;

public abstract class BaseBandWidthBinding extends ViewDataBinding {

    /**
     * BandWidthUnitBinding.setBandWidthModel assigns this and raises the dirty bit that re-reads
     * both labels.
     */
    public TimeSettingsViewModel mViewModel;
    public final EditText editTextValueOne;
    public final EditText editTextValueTwo;
    public final Spinner spinnerBandWidthUnit;

    public BaseBandWidthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editTextValueOne, EditText editTextValueTwo, LinearLayout linearLayoutBar,
        LinearLayout linearLayoutBar2, Spinner spinnerBandWidthUnit, TextView textViewInstruction) {
        // Only the two edit texts and the spinner are stored. The two linear layouts and the
        // instruction text view are accepted but not kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.editTextValueOne = editTextValueOne;
        this.editTextValueTwo = editTextValueTwo;
        this.spinnerBandWidthUnit = spinnerBandWidthUnit;
    }

    /**
     * Implementations are expected to store the model and schedule a rebind.
     */
    public abstract void setBandWidthModel(TimeSettingsViewModel viewModel);
}
