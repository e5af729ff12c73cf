/*
 * Abstract binding for a voice-style picker with three radio buttons, a seek bar and a label, plus
 * a public EffectViewModel slot that the subclass fills in setViewModel and reads while binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bravevel.EffectViewModel;

public abstract class VoiceStyleBinding
  extends ViewDataBinding
{
  public EffectViewModel viewModel;
  public final RadioButton firstRadio;
  public final RadioButton thirdRadio;
  public final RadioButton secondRadio;
  public final SeekBar seekBar;
  public final TextView labelText;
  
  /**
   * Parameter order and field names do not line up: paramRadioButton2 becomes thirdRadio and
   * paramRadioButton3 secondRadio, and of the two TextViews only the second is kept, as labelText.
   */
  public VoiceStyleBinding(Object paramObject, View paramView, int paramInt, LinearLayout paramLinearLayout, RadioButton paramRadioButton1, RadioButton paramRadioButton2, RadioButton paramRadioButton3, RadioGroup paramRadioGroup, SeekBar paramSeekBar, TextView paramTextView1, TextView paramTextView2)
  {
    super(paramObject, paramView, paramInt);
    this.firstRadio = paramRadioButton1;
    this.thirdRadio = paramRadioButton2;
    this.secondRadio = paramRadioButton3;
    this.seekBar = paramSeekBar;
    this.labelText = paramTextView2;
  }
  
  public abstract void setViewModel(EffectViewModel paramEffectViewModel);
}
