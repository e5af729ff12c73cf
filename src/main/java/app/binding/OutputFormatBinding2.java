/*
 * Binds an EditText two-way to the artistText LiveData of a TagEditorViewModel, next to a Spinner
 * handed to SpinnerBaseBinding. executeBindings observes artistText under local id 0 and copies
 * its value into the field. outputChangedListener, attached through a text watcher in the initial
 * pass, copies each edit back into artistText. A LiveData change comes back through onFieldChange,
 * which marks its bit so the next pass refreshes the text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garnerex.app.android.jfyaudioeditor.R;

import app.bravevel.TagEditorViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OutputFormatBinding2 extends SpinnerBaseBinding  {

    public static final SparseIntArray viewIds;
    public final EditText mboundView1;
    /**
     * Runs on each text change of mboundView1. It does nothing when the view model or its
     * artistText is null, so edits made before setViewModel are not stored.
     */
    public InverseBindingListener outputChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.artistText.set((java.lang.String) callbackArg_0)
            String outputChangedGetTextValue = TextViewBindingAdapter.getTextString(OutputFormatBinding2.this.mboundView1);
            TagEditorViewModel viewModel = OutputFormatBinding2.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<java.lang.String> viewModelArtistText = viewModel.artistText;

                boolean viewModelArtistTextJavaLangObjectNull = false;
                viewModelArtistTextJavaLangObjectNull = (viewModelArtistText) != (null);
                if (viewModelArtistTextJavaLangObjectNull) {
                    // setValue notifies the LiveData's observers, which can include the one
                    // executeBindings registered. The rebind that follows writes back the same
                    // text, and the adapter's setText skips it because it equals what the field
                    // already shows.
                    viewModelArtistText.setValue((java.lang.String) outputChangedGetTextValue);
                }
            }
        }
    };

    static {
        viewIds = new SparseIntArray();
        // Only the Spinner is placed by id, at slot 2; slots 0 and 1 hold the ConstraintLayout and
        // the EditText that the constructor reads.
        viewIds.put(R.id.spinner_output_format, 2);
    }

    public long mDirtyFlags = -1L;

    public OutputFormatBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private OutputFormatBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Spinner) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            this.mDirtyFlags = 0x4L;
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
    public void executeBindings() {

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TagEditorViewModel viewModel = mViewModel;
        LiveData<java.lang.String> viewModelArtistText = null;
        java.lang.String viewModelArtistTextJavaLangObjectNull = null;

        // 0x7 is artistText's bit, the viewModel bit and the initial bit together, so any of the
        // three makes this pass re-read and re-register artistText.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.artistText
                viewModelArtistText = viewModel.artistText;
            }
            updateLiveDataRegistration(0, viewModelArtistText);
            if (viewModelArtistText != null) {
                // read viewModel.artistText.getValue()
                viewModelArtistTextJavaLangObjectNull = viewModelArtistText.getValue();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelArtistTextJavaLangObjectNull);
        }
        // Because the watcher is attached after setText, the model's first value reaches the field
        // without passing back through outputChangedListener.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, outputChangedListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, artistText, is observed in this binding.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x2 lies in the 0x7 mask, so the next pass re-registers on the new model's artistText and
     * shows its value; with a null model the field gets null text.
     */
    @Override
    public void setViewModel(TagEditorViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.artistText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/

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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
