/*
 * Abstract binding for an audio editing screen. It keeps final references to a progress indicator,
 * a JGTBraveVelView, the play, stop, toggle and cancel buttons and four time and fade inputs, plus
 * a TabEditorViewModel slot. A subclass passes the views in through the constructor and implements
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.bravevel.TabEditorViewModel;

abstract public class BraveVelBinding extends ViewDataBinding {
  public final CircularProgressIndicator progressIndicator;

  public final JGTBraveVelView braveVel;

  public final Button playButton;

  public final Button stopButton;

  public final ImageButton toggleButton;

  public final EditText startTimeInput;

  public final EditText endTimeInput;

  public final EditText fadeInInput;

  public final EditText fadeOutInput;

  public final Button cancelButton;

  /**
   * This class never assigns it, so it starts null; unlike the view fields it is public and not
   * final.
   */
  public TabEditorViewModel viewModel;

  /**
   * The parameter order has to match the order in which the implementation passes views from its
   * bindings array. Effect, action, braveVelLayout and the four labels are accepted but not
   * stored.
   */
  public BraveVelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator progressIndicator, JGTBraveVelView braveVel, Button playButton,
      Button stopButton, ImageButton toggleButton, EditText startTimeInput, EditText endTimeInput,
      EditText fadeInInput, EditText fadeOutInput, Button cancelButton, LinearLayout effect,
      LinearLayout action, ConstraintLayout braveVelLayout, TextView endTimeLabel,
      TextView startTimeLabel, TextView durationHeader, TextView durationValue) {
    // The binding component, root view and count of observed local fields go to the superclass
    // unchanged; this class itself keeps only view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressIndicator = progressIndicator;
    this.braveVel = braveVel;
    this.playButton = playButton;
    this.stopButton = stopButton;
    this.toggleButton = toggleButton;
    this.startTimeInput = startTimeInput;
    this.endTimeInput = endTimeInput;
    this.fadeInInput = fadeInInput;
    this.fadeOutInput = fadeOutInput;
    this.cancelButton = cancelButton;
  }

  /**
   * Has no body or default here, so each subclass decides how the model is stored and what
   * rebinding it triggers.
   */
  public abstract void setViewModel(TabEditorViewModel viewModel);
}
