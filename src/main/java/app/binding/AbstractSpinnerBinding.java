/*
 * Base binding for an editor screen with a button, two radio buttons, two spinners and a label,
 * passed in once by a subclass constructor, plus an EditorViewModel slot that setViewModel
 * implementations fill.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bravevel.EditorViewModel;

public abstract class AbstractSpinnerBinding extends ViewDataBinding {
  /**
   * Public and not final, so callers can assign it directly; it starts as null.
   */
  public EditorViewModel viewModel;


  public final Button button;


  public final RadioButton firstRadio;


  public final RadioButton secondRadio;


  public final Spinner firstSpinner;


  public final Spinner secondSpinner;


  public final TextView label;


  public AbstractSpinnerBinding(Object bindingComponent, View root, int localFieldCount
    , Button button
    , RadioButton firstRadio
    , RadioButton secondRadio
    , Spinner firstSpinner
    , Spinner secondSpinner
    , TextView label
  ) {
    super(bindingComponent, root, localFieldCount);


    this.button = button;


    this.firstRadio = firstRadio;


    this.secondRadio = secondRadio;


    this.firstSpinner = firstSpinner;


    this.secondSpinner = secondSpinner;


    this.label = label;


  }
  /**
   * Only declared here; how the model reaches viewModel and the views is left to the subclass.
   */
  public abstract void setViewModel(EditorViewModel Model);

}
