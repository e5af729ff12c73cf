/*
 * Declares the view references of a recording screen and the RecorderViewModel a subclass binds to
 * them: a waveform display, record, pause, stop and rename controls, and a file-name text. The
 * constructor hands the binding component, root and local field count to ViewDataBinding and keeps
 * six of the views it receives as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garnerex.library.android.gtaudioeditorlibrary.JGTAudioDisplayWaveView;

import app.bravevel.RecorderViewModel;

public abstract class AbstractRecordingBinding extends ViewDataBinding {
    public final JGTAudioDisplayWaveView waveView;
    public final ImageButton pauseButton;
    public final ImageButton recordButton;
    public final Button renameButton;
    public final ImageButton stopButton;
    public final TextView fileNameText;
    /**
     * Public and not final, because a subclass's setViewModel assigns it and its executeBindings
     * reads it.
     */
    public RecorderViewModel viewModel;

    public abstract void setViewModel(RecorderViewModel viewModel);

    public AbstractRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            JGTAudioDisplayWaveView waveView, ImageButton pauseButton, ImageButton recordButton,
            Button renameButton, ImageButton stopButton, LinearLayout fileLayout,
            LinearLayout operationButtonsLayout, TextView fileNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.waveView = waveView;
        this.pauseButton = pauseButton;
        this.recordButton = recordButton;
        this.renameButton = renameButton;
        this.stopButton = stopButton;
        this.fileNameText = fileNameText;
    }
}
