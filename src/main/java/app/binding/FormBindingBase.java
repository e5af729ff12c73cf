/*
 * Holds the form views that a subclass maps: two EditTexts and a Spinner. It also holds a public
 * SliderValuesViewModel field and leaves setViewModel to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bravevel.SliderValuesViewModel;

public abstract class FormBindingBase extends ViewDataBinding {
    /**
     * Public and not final; nothing in this class reads or writes it.
     */
    public SliderValuesViewModel mViewModel;

    public final EditText decayEditText;

    public final EditText releaseEditText;
    public final Spinner spinner;

    /**
     * Of the six views passed in, the two row layouts and the scale-percent label are not stored.
     */
    public FormBindingBase(Object bindingComponent, View root, int localFieldCount,
                              EditText decayEditText,
                              EditText releaseEditText,
                              LinearLayout tableRow2,
                              LinearLayout tableRow3,
                              Spinner spinner,
                              TextView textViewScalePercent) {
        super(bindingComponent, root, localFieldCount);
        this.decayEditText = decayEditText;
        this.releaseEditText = releaseEditText;
        this.spinner = spinner;
    }

    public abstract void setViewModel(SliderValuesViewModel ViewModel);
}
