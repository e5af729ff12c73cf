/*
 * Abstract binding for a form with start, end and gain inputs and a mode spinner, plus a public
 * IntervalViewModel field whose setter is left to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bravevel.IntervalViewModel;

abstract public class SettingsFormBinding extends ViewDataBinding {
  public final EditText startInput;
  public final EditText endInput;
  public final EditText gainInput;
  public final Spinner modeSpinner;
  public IntervalViewModel viewModel;

  /**
   * The three LinearLayouts and the title TextView are accepted but dropped; only the three inputs
   * and the spinner are kept.
   */
  public SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText startInput, EditText endInput, EditText gainInput, LinearLayout sleep,
      LinearLayout secondsRow, LinearLayout sleepButtonsRow, Spinner modeSpinner,
      TextView sleepTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startInput = startInput;
    this.endInput = endInput;
    this.gainInput = gainInput;
    this.modeSpinner = modeSpinner;
  }

  public abstract void setViewModel(IntervalViewModel viewModel);
}
