/*
 * Two-way binding between two edit texts and a TagEditorViewModel: the first field shows and
 * writes artistText, the second genreText. setViewModel and the LiveData observers set bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, re-reads only
 * the affected LiveData and writes only the matching fields. The text watchers that carry edits
 * back through firstFieldListener and secondFieldListener are attached only on a full pass (bit
 * 0x8).
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.garnerex.app.android.jfyaudioeditor.BR;
import com.garnerex.app.android.jfyaudioeditor.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bravevel.TagEditorViewModel;

public class TextFormBinding extends TextFormBaseBinding {

    /**
     * Both fields are assigned from the mapped array in the constructor.
     */
    public final EditText firstField;
    public final EditText secondField;

    // listeners
    public InverseBindingListener firstFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the first field's text back into viewModel.artistText
            String viewModelArtistTextJavaLangStringFirstFieldGetText = TextViewBindingAdapter.getTextString(TextFormBinding.this.firstField);
            TagEditorViewModel viewModelVar = TextFormBinding.this.viewModel;
            // With no model or a null LiveData the typed text is not stored.
            if (viewModelVar != null) {
                MutableLiveData<String> viewModelArtistText = viewModelVar.artistText;
                if (viewModelArtistText != null) {
                    viewModelArtistText.setValue(viewModelArtistTextJavaLangStringFirstFieldGetText);
                }
            }
        }
    };
    /**
     * Mirrors firstFieldListener for the second field, feeding the slot-0 LiveData.
     */
    public InverseBindingListener secondFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the second field's text back into viewModel.genreText
            String viewModelGenreTextJavaLangStringSecondFieldGetText = TextViewBindingAdapter.getTextString(TextFormBinding.this.secondField);
            TagEditorViewModel viewModelVar = TextFormBinding.this.viewModel;
            if (viewModelVar != null) {
                MutableLiveData<String> viewModelGenreText = viewModelVar.genreText;
                if (viewModelGenreText != null) {
                    viewModelGenreText.setValue(viewModelGenreTextJavaLangStringSecondFieldGetText);
                }
            }
        }
    };
    // 0x1 genreText, 0x2 artistText, 0x4 viewModel, 0x8 first binding
    public long mDirtyFlags = -1L;


    public TextFormBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, all found through binding tags since no id map is passed: the root, the
        // first field and the second field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private TextFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData slots: 0 genreText, 1 artistText.
        super(bindingComponent, root, 2);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstField = (EditText) bindings[1];
        this.firstField.setTag(null);
        this.secondField = (EditText) bindings[2];
        this.secondField.setTag(null);
        // Registers the binding on the root for DataBindingUtil lookups.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0x8 is in both masks, so the first pass fills both fields and attaches both
                // watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slot numbers follow updateLiveDataRegistration: 0 genre, 1 artist, so bit 0x1 drives the
        // second field and bit 0x2 the first.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGenreText((MutableLiveData<java.lang.String>) variable, fieldId);
            case 1 :
                return onChangeViewModelArtistText((MutableLiveData<java.lang.String>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGenreText(MutableLiveData<java.lang.String> ViewModelGenreText, int fieldId) {
        // Only a whole-object change counts; true lets the base class schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArtistText(MutableLiveData<java.lang.String> ViewModelArtistText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TagEditorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Publishes property 2, the id setVariable accepts, and schedules the pass bit 0x4 needs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps changes that land mid-pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGenreTextJavaLangStringA = null;
        java.lang.String viewModelArtistTextJavaLangStringA = null;
        TagEditorViewModel viewModel = this.viewModel;
        MutableLiveData<java.lang.String> viewModelArtistText = null;
        MutableLiveData<java.lang.String> viewModelGenreText = null;

        // 0xf means any of the four bits is set.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd = genreText | viewModel | first. Example: editing the second field sets
                // genreText, onFieldChange adds 0x1, and 0x1 & 0xe is 0, so only the second field
                // is rewritten.
                if ((dirtyFlags & 0xdL) != 0) {
                    viewModelGenreText = (viewModel) != (null) ? viewModel.genreText : null;

                    // Swaps the slot-0 observer to the current LiveData; null drops it, so a
                    // replaced model no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelGenreText);


                    if ((viewModelGenreText) != null) {
                        viewModelGenreTextJavaLangStringA = viewModelGenreText.getValue();
                    }
                }
                // 0xe = artistText | viewModel | first.
                if ((dirtyFlags & 0xeL) != 0) {
                    viewModelArtistText = (viewModel) != (null) ? viewModel.artistText : null;

                    updateLiveDataRegistration(1, viewModelArtistText);


                    if ((viewModelArtistText) != null) {
                        viewModelArtistTextJavaLangStringA = viewModelArtistText.getValue();
                    }
                }
        }
        // setText returns early when the text already matches, which ends the round trip the
        // watcher's write-back starts.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.firstField, viewModelArtistTextJavaLangStringA);
        }
        // Only on a full pass; the nulls leave the before, on and after callbacks unset.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstField, null, null, null, firstFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.secondField, null, null, null, secondFieldListener);
        }
        // With no model the value is null, and the adapter leaves an empty field untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.secondField, viewModelGenreTextJavaLangStringA);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the variable setViewModel sets.
        if (variableId == 2) {
            setViewModel((TagEditorViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Just the first-binding bit, which both masks include, so everything is refreshed and
            // the watchers re-attached.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
