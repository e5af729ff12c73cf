/*
 * Binds a TabEditorViewModel to an editor screen: eight LiveData values feed a progress indicator,
 * four EditText inputs, two text views and the visibility of an editor panel. Each LiveData slot
 * has one dirty bit, the view model has another and a last bit means everything. onFieldChange and
 * setViewModel add bits, while the constructor and invalidateAll replace them with the everything
 * bit, and each of these schedules a rebind. executeBindings then takes the bits, re-registers and
 * reads only the affected LiveData and writes only the affected views, so one changed value costs
 * one view update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.garnerex.app.android.jfyaudioeditor.R;
import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bravevel.TabEditorViewModel;

public class BraveVelBinding2 extends BraveVelBinding {

    /**
     * Maps each layout view id to its slot in the mapBindings result. Slots 9 to 20 come from
     * here, slot 0 is the root, and slots 1 to 8 are the views that executeBindings writes.
     */
    public static final SparseIntArray AUDIO_EDITOR_VIEW_IDS = new SparseIntArray();
    static {
        AUDIO_EDITOR_VIEW_IDS.put(R.id.pannel_editor, 9);
        AUDIO_EDITOR_VIEW_IDS.put(R.id.audio_editor_view, 10);
        AUDIO_EDITOR_VIEW_IDS.put(R.id.pannel_info, 11);
        AUDIO_EDITOR_VIEW_IDS.put(R.id.text_begin, 12);
        AUDIO_EDITOR_VIEW_IDS.put(R.id.text_end, 13);
        AUDIO_EDITOR_VIEW_IDS.put(R.id.text_playing_pos, 14);
        AUDIO_EDITOR_VIEW_IDS.put(R.id.text_duration, 15);
        AUDIO_EDITOR_VIEW_IDS.put(R.id.pannel_operation_buttons, 16);
        AUDIO_EDITOR_VIEW_IDS.put(R.id.button_edit_commands, 17);
        AUDIO_EDITOR_VIEW_IDS.put(R.id.buttonPlayOrPause, 18);
        AUDIO_EDITOR_VIEW_IDS.put(R.id.button_effect_commands, 19);
        AUDIO_EDITOR_VIEW_IDS.put(R.id.fabButtonImport, 20);
    }
    // holds all changed expressions
    public long dirtyFlags = -1;
    /**
     * These views belong only to this binding, because the parent constructor receives none of
     * them; the constructor fills them from slots 5, 7 and 8.
     */
    public final RelativeLayout editorPanel;
    public final TextView titleText;
    public final TextView subtitleText;

    public BraveVelBinding2(DataBindingComponent bindingComponent, View root) {
        // 21 slots cover indices 0 to 20, and 20 is the highest index in the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, AUDIO_EDITOR_VIEW_IDS));
    }

    // Takes the views already mapped from the layout, indexed by binding position
    private BraveVelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 8 gives LiveData slots 0 to 7, one for each view model value this
        // layout observes.
        super(bindingComponent, root, 8
            , (CircularProgressIndicator) bindings[6]
            , (JGTBraveVelView) bindings[10]
            , (Button) bindings[17]
            , (Button) bindings[19]
            , (ImageButton) bindings[18]
            , (EditText) bindings[1]
            , (EditText) bindings[4]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (Button) bindings[20]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[11]
            , (ConstraintLayout) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[14]            );
        // initialize
        this.progressIndicator.setTag(null);
        this.startTimeInput.setTag(null);
        this.endTimeInput.setTag(null);
        this.fadeInInput.setTag(null);
        this.fadeOutInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.editorPanel = (RelativeLayout) bindings[5];
        this.editorPanel.setTag(null);
        this.titleText = (android.widget.TextView) bindings[7];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[8];
        this.subtitleText.setTag(null);
        // Stores this binding on the root under the data-binding key so it can be looked up from
        // the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // 0x200 is the everything bit and is contained in every mask below, so the first pass
            // fills all views.
            this.dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Copying and clearing under the lock means changes flagged while views are written set
        // new bits and cause another pass instead of being dropped.
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        TabEditorViewModel viewModel = this.viewModel;
        String endTimeText;
        String fadeOutText;
        String startTimeText;
        String progressPercentText;
        String progressText;
        String fadeInText;
        int panelVisibility;
        int progress;
        // Bits 0x1 to 0x80 mark LiveData slots 0 to 7 as changed, 0x100 a new view model and 0x200
        // everything. Each value tests its own bit together with 0x300. For example, 0x301 for the
        // end time reacts to its own LiveData, a view model swap or a full invalidate. 0x3ff is
        // true for any of these bits.
        if ((0x3ffL & flags) != 0L) {
            if ((flags & 0x301L) != 0L) {
                LiveData<String> endTimeData;
                if (viewModel != null) {
                    endTimeData = viewModel.endTimeText;
                } else {
                    endTimeData = null;
                }
                // Points slot 0's observer at the current view model's LiveData. Passing null when
                // there is no view model drops the observation.
                updateLiveDataRegistration(0, endTimeData);
                if (endTimeData != null) {
                    endTimeText = endTimeData.getValue();
                } else {
                    endTimeText = null;
                }
            } else {
                endTimeText = null;
            }
            long visibilityFlags = flags & 0x302L;
            if (visibilityFlags != 0L) {
                LiveData progressVisibleData;
                if (viewModel != null) {
                    progressVisibleData = viewModel.progressVisible;
                } else {
                    progressVisibleData = null;
                }
                updateLiveDataRegistration(1, progressVisibleData);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value counts as not visible.
                boolean progressVisible = ViewDataBinding.safeUnbox(
                        progressVisibleData != null ? (Boolean) progressVisibleData.getValue() : null);
                if (visibilityFlags != 0L) {
                    // Marks in the local flags which branch was taken, 0x800 for visible and 0x400
                    // for hidden; dirtyFlags itself is not touched.
                    flags |= progressVisible ? 2048L : 1024L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE. With progressVisible false the editor
                // panel is removed from layout, and with true it is shown.
                if (!progressVisible) {
                    panelVisibility = 8;
                } else {
                    panelVisibility = 0;
                }
            } else {
                panelVisibility = 0;
            }
            if ((flags & 0x304L) != 0L) {
                LiveData<String> fadeOutData;
                if (viewModel != null) {
                    // The zoom text is what fadeOutInput displays.
                    fadeOutData = viewModel.zoomText;
                } else {
                    fadeOutData = null;
                }
                updateLiveDataRegistration(2, fadeOutData);
                if (fadeOutData != null) {
                    fadeOutText = fadeOutData.getValue();
                } else {
                    fadeOutText = null;
                }
            } else {
                fadeOutText = null;
            }
            if ((flags & 0x308L) != 0L) {
                LiveData progressData;
                if (viewModel != null) {
                    progressData = viewModel.progress;
                } else {
                    progressData = null;
                }
                updateLiveDataRegistration(3, progressData);
                // A null Integer unboxes to 0, so the indicator falls back to zero progress.
                progress = ViewDataBinding.safeUnbox(progressData != null ? (Integer) progressData.getValue() : null);
            } else {
                progress = 0;
            }
            if ((flags & 0x310L) != 0L) {
                LiveData<String> progressPercentData;
                if (viewModel != null) {
                    progressPercentData = viewModel.progressPercentText;
                } else {
                    progressPercentData = null;
                }
                updateLiveDataRegistration(4, progressPercentData);
                if (progressPercentData != null) {
                    progressPercentText = progressPercentData.getValue();
                } else {
                    progressPercentText = null;
                }
            } else {
                progressPercentText = null;
            }
            if ((flags & 0x320L) != 0L) {
                LiveData<String> startTimeData;
                if (viewModel != null) {
                    startTimeData = viewModel.startTimeText;
                } else {
                    startTimeData = null;
                }
                updateLiveDataRegistration(5, startTimeData);
                if (startTimeData != null) {
                    startTimeText = startTimeData.getValue();
                } else {
                    startTimeText = null;
                }
            } else {
                startTimeText = null;
            }
            if ((flags & 0x340L) != 0L) {
                LiveData progressTextData;
                if (viewModel != null) {
                    progressTextData = viewModel.progressText;
                } else {
                    progressTextData = null;
                }
                updateLiveDataRegistration(6, progressTextData);
                if (progressTextData != null) {
                    // This LiveData is untyped, so its value is cast to String; a value of any
                    // other type would throw ClassCastException here.
                    progressText = (String) progressTextData.getValue();
                } else {
                    progressText = null;
                }
            } else {
                progressText = null;
            }
            if ((flags & 0x380L) != 0L) {
                LiveData<String> fadeInData;
                if (viewModel != null) {
                    // The cursor time text is what fadeInInput displays.
                    fadeInData = viewModel.cursorTimeText;
                } else {
                    fadeInData = null;
                }
                updateLiveDataRegistration(7, fadeInData);
                if (fadeInData != null) {
                    fadeInText = fadeInData.getValue();
                } else {
                    fadeInText = null;
                }
            } else {
                fadeInText = null;
            }
        } else {
            // With none of the ten bits set, every value keeps its default, and every write below
            // is skipped as well because each mask lies within 0x3ff.
            panelVisibility = 0;
            endTimeText = null;
            fadeInText = null;
            fadeOutText = null;
            progress = 0;
            startTimeText = null;
            progressText = null;
            progressPercentText = null;
        }
        // Each view is written only when the same mask that chose to read its value matches. A
        // null string empties the text.
        if ((flags & 0x308L) != 0L) {
            this.progressIndicator.setProgress(progress);
        }
        if ((flags & 0x320L) != 0L) {
            TextViewBindingAdapter.setText(this.startTimeInput, startTimeText);
        }
        if ((flags & 0x301L) != 0L) {
            TextViewBindingAdapter.setText(this.endTimeInput, endTimeText);
        }
        if ((0x380L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.fadeInInput, fadeInText);
        }
        if ((0x304L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.fadeOutInput, fadeOutText);
        }
        if ((0x302L & flags) != 0L) {
            this.editorPanel.setVisibility(panelVisibility);
        }
        if ((flags & 0x340L) != 0L) {
            // The progress text goes into titleText and the percentage text into subtitleText.
            TextViewBindingAdapter.setText(this.titleText, progressText);
        }
        if ((flags & 0x310L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, progressPercentText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Cases 0 to 7 each set
        // that slot's bit, and a true result makes the base class schedule a rebind; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEndTimeText((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelFadeOutText((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelProgressPercentText((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelStartTimeText((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelProgressText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelFadeInText((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEndTimeText(LiveData<String> ViewModelEndTimeText, int fieldId) {
        // Only fieldId 0, the LiveData value notice, marks the bit; other ids return false and
        // leave dirtyFlags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisible(androidx.lifecycle.MutableLiveData ViewModelProgressVisible, int fieldId) {
        // Sets 0x2, which makes the next pass both re-read progressVisible and rewrite the editor
        // panel's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFadeOutText(LiveData<String> ViewModelFadeOutText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData ViewModelProgress, int fieldId) {
        // Sets 0x8, the only bit besides 0x100 and 0x200 that updates the progress indicator.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressPercentText(LiveData<String> ViewModelProgressPercentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartTimeText(LiveData<String> ViewModelStartTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressText(androidx.lifecycle.MutableLiveData ViewModelProgressText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFadeInText(LiveData<String> ViewModelFadeInText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(app.bravevel.TabEditorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x100 so pending LiveData bits survive. Because 0x100 is in every mask, the
            // next pass re-registers all eight slots on the new view model's LiveData objects.
            dirtyFlags |= 0x100L;
        }
        // Tells property listeners that variable 2 changed before the rebind is scheduled.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the variable setViewModel sets.
        if (variableId == 2) {
            setViewModel((TabEditorViewModel) variable);
            return true;
        }
        // Any other variable id is not part of this layout, so nothing is stored and false is
        // returned.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, since 0x200 alone already selects every value.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }
}
