/*
 * Abstract holder for the waveform player layout: the audio waveform view, play, pause and stop
 * image buttons, and a progress seek bar. A PlayerViewModel is attached through the abstract
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import com.garnerex.library.android.gtaudioeditorlibrary.JGTAudioDisplayWaveView;

import app.bravevel.PlayerViewModel;

public abstract class BaseWaveEditorBinding extends ViewDataBinding {

    /**
     * The player model for this layout. The subclass's setViewModel assigns it.
     */
    public PlayerViewModel mViewModel;
    public final JGTAudioDisplayWaveView waveDisplayView;
    public final ImageButton buttonPlay;
    public final ImageButton buttonPause;
    public final ImageButton buttonStop;
    public final SeekBar seekBarProgress;

    public BaseWaveEditorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , JGTAudioDisplayWaveView waveDisplayView, ImageButton buttonPlay, ImageButton buttonPause,
        ImageButton buttonStop, LinearLayout layoutControl, LinearLayout layoutPosetion,
        SeekBar seekBarProgress) {
        // The two linear layouts are accepted but not stored. The waveform view, the three buttons
        // and the seek bar are kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.waveDisplayView = waveDisplayView;
        this.buttonPlay = buttonPlay;
        this.buttonPause = buttonPause;
        this.buttonStop = buttonStop;
        this.seekBarProgress = seekBarProgress;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(PlayerViewModel viewModel);
}
