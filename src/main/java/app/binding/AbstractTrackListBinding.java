/*
 * Declares the view references of a track list screen, with an AudioPlayerViewModel field that a
 * subclass's setViewModel fills: two buttons, an icon button, a RecyclerView and a SeekBar. The
 * constructor forwards the binding component, root view and local field count to ViewDataBinding
 * and stores the views as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bravevel.AudioPlayerViewModel;

public abstract class AbstractTrackListBinding extends ViewDataBinding {
    public final Button topButton;
    public final ImageButton iconButton;
    public final Button bottomButton;
    public final RecyclerView trackList;
    public final SeekBar seekBar;
    public AudioPlayerViewModel viewModel;

    public abstract void setViewModel(AudioPlayerViewModel viewModel);

    public AbstractTrackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button topButton, ImageButton iconButton, Button bottomButton,
            LinearLayout operationsLayout, RecyclerView trackList, SeekBar seekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topButton = topButton;
        this.iconButton = iconButton;
        this.bottomButton = bottomButton;
        this.trackList = trackList;
        this.seekBar = seekBar;
    }
}
