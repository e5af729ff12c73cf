/*
 * Binds a scrolling panel of twelve effect buttons and twelve lock icons to a
 * SubscriptionViewModel held by the base class. setPaymentModel, or a change in the model's
 * isSubscribed LiveData, sets bits in dirtyFlags and requests a rebind. executeBindings takes and
 * clears those bits, re-registers the LiveData, unboxes its value and gives all twelve icons the
 * same drawable: ic_unlock when the value is true, and ic_lock when it is false, null or the model
 * is absent. The buttons are only passed to the base constructor, and no binding step here touches
 * them.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.bravevel.SubscriptionViewModel;
import androidx.appcompat.content.res.AppCompatResources;

public class EffectsCommandsBinding extends BaseKeypadBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The twelve buttons are found by id at indices 13 to 24. Indices 1 to 12 hold the lock
        // icons, found by their tags, and index 0 holds the root ScrollView, which is why
        // mapBindings is asked for 25 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garnerex.app.android.jfyaudioeditor.R.id.button_effectscommands_voicechanger, 13);
        sViewsWithIds.put(com.garnerex.app.android.jfyaudioeditor.R.id.button_effectscommands_adjustrate, 14);
        sViewsWithIds.put(com.garnerex.app.android.jfyaudioeditor.R.id.button_effectscommands_adjusttempo, 15);
        sViewsWithIds.put(com.garnerex.app.android.jfyaudioeditor.R.id.button_effectscommands_adjustpitch, 16);
        sViewsWithIds.put(com.garnerex.app.android.jfyaudioeditor.R.id.button_effectscommands_adjustvolume, 17);
        sViewsWithIds.put(com.garnerex.app.android.jfyaudioeditor.R.id.button_effectscommands_fadein, 18);
        sViewsWithIds.put(com.garnerex.app.android.jfyaudioeditor.R.id.button_effectscommands_fadeout, 19);
        sViewsWithIds.put(com.garnerex.app.android.jfyaudioeditor.R.id.button_effectscommands_lowpassfilter, 20);
        sViewsWithIds.put(com.garnerex.app.android.jfyaudioeditor.R.id.button_effectscommands_highpassfilter, 21);
        sViewsWithIds.put(com.garnerex.app.android.jfyaudioeditor.R.id.button_effectscommands_bandpassfilter, 22);
        sViewsWithIds.put(com.garnerex.app.android.jfyaudioeditor.R.id.button_effectscommands_bandrejectfilter, 23);
        sViewsWithIds.put(com.garnerex.app.android.jfyaudioeditor.R.id.button_effectscommands_equalizer, 24);
    }
    // views
    public final android.widget.ImageView lockIcon4;
    public final android.widget.ImageView lockIcon5;
    public final android.widget.ImageView lockIcon6;
    public final android.widget.ImageView lockIcon7;
    public final android.widget.ImageView lockIcon8;
    public final android.widget.ImageView lockIcon9;
    public final android.widget.ImageView lockIcon2;
    public final android.widget.ImageView lockIcon3;
    public final android.widget.ImageView lockIcon1;
    public final android.widget.ImageView lockIcon10;
    public final android.widget.ImageView lockIcon11;
    /**
     * The numeric suffixes do not follow array order; for example lockIcon is taken from index 6
     * and lockIcon4 from index 1, as the constructor shows.
     */
    public final android.widget.ImageView lockIcon;
    // bit 0: isSubscribed changed, bit 1: model set, bit 2: initial bind
    public long dirtyFlags = -1;
    public EffectsCommandsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's hierarchy and fills a 25-slot array, which the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    /**
     * Private so that only the array from mapBindings, with its fixed index layout, reaches the
     * casts below.
     */
    private EffectsCommandsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: the isSubscribed LiveData at local id 0. The
        // buttons are passed in the base constructor's parameter order, not by index. For example,
        // the first argument is index 16, button_effectscommands_adjustpitch, and the last is
        // index 13, button_effectscommands_voicechanger. Reordering these lines would hand views
        // to the wrong parameters.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[13]
            );
        ((ScrollView) bindings[0]).setTag(null);
        // Each icon's tag is cleared right after it is fetched, because mapBindings has already
        // used the tag to place the icon in the array.
        this.lockIcon4 = (android.widget.ImageView) bindings[1];
        this.lockIcon4.setTag(null);
        this.lockIcon5 = (android.widget.ImageView) bindings[10];
        this.lockIcon5.setTag(null);
        this.lockIcon6 = (android.widget.ImageView) bindings[11];
        this.lockIcon6.setTag(null);
        this.lockIcon7 = (android.widget.ImageView) bindings[12];
        this.lockIcon7.setTag(null);
        this.lockIcon8 = (android.widget.ImageView) bindings[2];
        this.lockIcon8.setTag(null);
        this.lockIcon9 = (android.widget.ImageView) bindings[3];
        this.lockIcon9.setTag(null);
        this.lockIcon10 = (android.widget.ImageView) bindings[4];
        this.lockIcon10.setTag(null);
        this.lockIcon11 = (android.widget.ImageView) bindings[5];
        this.lockIcon11.setTag(null);
        this.lockIcon = (android.widget.ImageView) bindings[6];
        this.lockIcon.setTag(null);
        this.lockIcon1 = (android.widget.ImageView) bindings[7];
        this.lockIcon1.setTag(null);
        this.lockIcon2 = (android.widget.ImageView) bindings[8];
        this.lockIcon2.setTag(null);
        this.lockIcon3 = (android.widget.ImageView) bindings[9];
        this.lockIcon3.setTag(null);
        // Storing the binding under the library's dataBinding tag lets the root be mapped back to
        // this object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Only the initial-bind bit is set; because it lies in the 0x7 mask, the first
                // pass loads the icons even if no model has been set.
                this.dirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so a model set
        // right after construction is handled in the same pass.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x4 left by the constructor until the
            // first pass clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setPaymentModel(SubscriptionViewModel PaymentModel) {
        // The field is inherited from the base class; it is stored before the flag is set so the
        // next pass reads the new model.
        this.paymentModel = PaymentModel;
        synchronized(this) {
            // Bit 0x2 alone falls in the 0x7 mask, so the icons are recomputed from the new model
            // and its LiveData is re-registered.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only one registered, by updateLiveDataRegistration(0, ...) in
        // executeBindings; any other id returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePaymentModelIsSubscribed((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * The LiveData argument is not read; only fieldId decides whether the icons need a refresh.
     */
    private boolean onChangePaymentModelIsSubscribed(androidx.lifecycle.MutableLiveData<Boolean> PaymentModelIsSubscribed, int fieldId) {
        // Only fieldId 0 marks isSubscribed dirty; other ids are reported as no change.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }



    @Override
    public void executeBindings() {
        // This local copy shadows the field, so bits added to it further down leave the shared
        // state untouched.
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a change that arrives during this
        // pass sets new bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData paymentModelIsSubscribed = null;
        boolean paymentModelIsSubscribedGetValue = false;
        android.graphics.drawable.Drawable lockIcon7AndroidAppInstallLockIconLockIcon7GetContextPaymentModelIsSubscribedGetValueIcLockIcLock = null;
        android.graphics.drawable.Drawable lockIcon5AndroidAppInstallLockIconLockIcon5GetContextPaymentModelIsSubscribedGetValueIcLockIcLock = null;
        android.graphics.drawable.Drawable lockIcon10AndroidAppInstallLockIconLockIcon10GetContextPaymentModelIsSubscribedGetValueIcLockIcLock = null;
        android.graphics.drawable.Drawable lockIcon9AndroidAppInstallLockIconLockIcon9GetContextPaymentModelIsSubscribedGetValueIcLockIcLock = null;
        android.graphics.drawable.Drawable lockIcon1AndroidAppInstallLockIconLockIcon1GetContextPaymentModelIsSubscribedGetValueIcLockIcLock = null;
        android.graphics.drawable.Drawable lockIcon6AndroidAppInstallLockIconLockIcon6GetContextPaymentModelIsSubscribedGetValueIcLockIcLock = null;
        android.graphics.drawable.Drawable lockIcon8AndroidAppInstallLockIconLockIcon8GetContextPaymentModelIsSubscribedGetValueIcLockIcLock = null;
        android.graphics.drawable.Drawable lockIcon2AndroidAppInstallLockIconLockIcon2GetContextPaymentModelIsSubscribedGetValueIcLockIcLock = null;
        android.graphics.drawable.Drawable lockIcon4AndroidAppInstallLockIconLockIcon4GetContextPaymentModelIsSubscribedGetValueIcLockIcLock = null;
        android.graphics.drawable.Drawable lockIcon11AndroidAppInstallLockIconLockIcon11GetContextPaymentModelIsSubscribedGetValueIcLockIcLock = null;
        android.graphics.drawable.Drawable lockIcon3AndroidAppInstallLockIconLockIcon3GetContextPaymentModelIsSubscribedGetValueIcLockIcLock = null;
        android.graphics.drawable.Drawable lockIconAndroidAppInstallLockIconLockIconGetContextPaymentModelIsSubscribedGetValueIcLockIcLock = null;

        // 0x7 covers all three bits, so a LiveData change, a new model and the initial or
        // invalidated state all lead to the same full recompute.
        if ((dirtyFlags & 0x7L) != 0) {

            paymentModelIsSubscribed = paymentModel != null ? paymentModel.isSubscribed : null;
            // Re-registering on every pass moves the observer to the current model's LiveData, or
            // drops it when the model or its LiveData is null.
            updateLiveDataRegistration(0, paymentModelIsSubscribed);
            // safeUnbox maps null to false, so a missing model, a missing LiveData or a LiveData
            // with no value yet all show the lock.
            paymentModelIsSubscribedGetValue = ViewDataBinding.safeUnbox(paymentModelIsSubscribed != null ? (Boolean) paymentModelIsSubscribed.getValue() : null);

            if((dirtyFlags & 0x7L) != 0) {
                if(paymentModelIsSubscribedGetValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x1000L;
                                    dirtyFlags |= 0x4000L;
                                    dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x40000L;
                                            dirtyFlags |= 0x100000L;
                                            dirtyFlags |= 0x400000L;
                                                        dirtyFlags |= 0x1000000L;
                                                         dirtyFlags |= 0x4000000L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x2000L;
                                    dirtyFlags |= 0x8000L;
                                    dirtyFlags |= 0x20000L;
                                            dirtyFlags |= 0x80000L;
                                            dirtyFlags |= 0x200000L;
                                                        dirtyFlags |= 0x800000L;
                                                        dirtyFlags |= 0x2000000L;
                }
            }

                // Each drawable is loaded with its own view's context so that view's theme
                // applies. For example, with isSubscribed holding true all twelve icons get
                // ic_unlock, and once it is set to false the next pass gives all twelve ic_lock.
                lockIcon7AndroidAppInstallLockIconLockIcon7GetContextPaymentModelIsSubscribedGetValueIcLockIcLock = paymentModelIsSubscribedGetValue ? AppCompatResources.getDrawable(lockIcon7.getContext(), com.garnerex.app.android.jfyaudioeditor.R.drawable.ic_unlock) : AppCompatResources.getDrawable(lockIcon7.getContext(), com.garnerex.app.android.jfyaudioeditor.R.drawable.ic_lock);
                lockIcon5AndroidAppInstallLockIconLockIcon5GetContextPaymentModelIsSubscribedGetValueIcLockIcLock = paymentModelIsSubscribedGetValue ? AppCompatResources.getDrawable(lockIcon5.getContext(), com.garnerex.app.android.jfyaudioeditor.R.drawable.ic_unlock) : AppCompatResources.getDrawable(lockIcon5.getContext(), com.garnerex.app.android.jfyaudioeditor.R.drawable.ic_lock);
                lockIcon10AndroidAppInstallLockIconLockIcon10GetContextPaymentModelIsSubscribedGetValueIcLockIcLock = paymentModelIsSubscribedGetValue ? AppCompatResources.getDrawable(lockIcon10.getContext(), com.garnerex.app.android.jfyaudioeditor.R.drawable.ic_unlock) : AppCompatResources.getDrawable(lockIcon10.getContext(), com.garnerex.app.android.jfyaudioeditor.R.drawable.ic_lock);
                lockIcon9AndroidAppInstallLockIconLockIcon9GetContextPaymentModelIsSubscribedGetValueIcLockIcLock = paymentModelIsSubscribedGetValue ? AppCompatResources.getDrawable(lockIcon9.getContext(), com.garnerex.app.android.jfyaudioeditor.R.drawable.ic_unlock) : AppCompatResources.getDrawable(lockIcon9.getContext(), com.garnerex.app.android.jfyaudioeditor.R.drawable.ic_lock);
                lockIcon1AndroidAppInstallLockIconLockIcon1GetContextPaymentModelIsSubscribedGetValueIcLockIcLock = paymentModelIsSubscribedGetValue ? AppCompatResources.getDrawable(lockIcon1.getContext(), com.garnerex.app.android.jfyaudioeditor.R.drawable.ic_unlock) : AppCompatResources.getDrawable(lockIcon1.getContext(), com.garnerex.app.android.jfyaudioeditor.R.drawable.ic_lock);
                lockIcon6AndroidAppInstallLockIconLockIcon6GetContextPaymentModelIsSubscribedGetValueIcLockIcLock = paymentModelIsSubscribedGetValue ? AppCompatResources.getDrawable(lockIcon6.getContext(), com.garnerex.app.android.jfyaudioeditor.R.drawable.ic_unlock) : AppCompatResources.getDrawable(lockIcon6.getContext(), com.garnerex.app.android.jfyaudioeditor.R.drawable.ic_lock);
                lockIcon8AndroidAppInstallLockIconLockIcon8GetContextPaymentModelIsSubscribedGetValueIcLockIcLock = paymentModelIsSubscribedGetValue ? AppCompatResources.getDrawable(lockIcon8.getContext(), com.garnerex.app.android.jfyaudioeditor.R.drawable.ic_unlock) : AppCompatResources.getDrawable(lockIcon8.getContext(), com.garnerex.app.android.jfyaudioeditor.R.drawable.ic_lock);
                lockIcon2AndroidAppInstallLockIconLockIcon2GetContextPaymentModelIsSubscribedGetValueIcLockIcLock = paymentModelIsSubscribedGetValue ? AppCompatResources.getDrawable(lockIcon2.getContext(), com.garnerex.app.android.jfyaudioeditor.R.drawable.ic_unlock) : AppCompatResources.getDrawable(lockIcon2.getContext(), com.garnerex.app.android.jfyaudioeditor.R.drawable.ic_lock);
                lockIcon4AndroidAppInstallLockIconLockIcon4GetContextPaymentModelIsSubscribedGetValueIcLockIcLock = paymentModelIsSubscribedGetValue ? AppCompatResources.getDrawable(lockIcon4.getContext(), com.garnerex.app.android.jfyaudioeditor.R.drawable.ic_unlock) : AppCompatResources.getDrawable(lockIcon4.getContext(), com.garnerex.app.android.jfyaudioeditor.R.drawable.ic_lock);
                lockIcon11AndroidAppInstallLockIconLockIcon11GetContextPaymentModelIsSubscribedGetValueIcLockIcLock = paymentModelIsSubscribedGetValue ? AppCompatResources.getDrawable(lockIcon11.getContext(), com.garnerex.app.android.jfyaudioeditor.R.drawable.ic_unlock) : AppCompatResources.getDrawable(lockIcon11.getContext(), com.garnerex.app.android.jfyaudioeditor.R.drawable.ic_lock);
                lockIcon3AndroidAppInstallLockIconLockIcon3GetContextPaymentModelIsSubscribedGetValueIcLockIcLock = paymentModelIsSubscribedGetValue ? AppCompatResources.getDrawable(lockIcon3.getContext(), com.garnerex.app.android.jfyaudioeditor.R.drawable.ic_unlock) : AppCompatResources.getDrawable(lockIcon3.getContext(), com.garnerex.app.android.jfyaudioeditor.R.drawable.ic_lock);
                lockIconAndroidAppInstallLockIconLockIconGetContextPaymentModelIsSubscribedGetValueIcLockIcLock = paymentModelIsSubscribedGetValue ? AppCompatResources.getDrawable(lockIcon.getContext(), com.garnerex.app.android.jfyaudioeditor.R.drawable.ic_unlock) : AppCompatResources.getDrawable(lockIcon.getContext(), com.garnerex.app.android.jfyaudioeditor.R.drawable.ic_lock);
        }
        // This guard matches the one above, so the drawables set here are always the ones just
        // computed and never the unassigned start values.
        if ((dirtyFlags & 0x7L) != 0) {

            this.lockIcon4.setImageDrawable(lockIcon4AndroidAppInstallLockIconLockIcon4GetContextPaymentModelIsSubscribedGetValueIcLockIcLock);
            this.lockIcon5.setImageDrawable(lockIcon5AndroidAppInstallLockIconLockIcon5GetContextPaymentModelIsSubscribedGetValueIcLockIcLock);
            this.lockIcon6.setImageDrawable(lockIcon6AndroidAppInstallLockIconLockIcon6GetContextPaymentModelIsSubscribedGetValueIcLockIcLock);
            this.lockIcon7.setImageDrawable(lockIcon7AndroidAppInstallLockIconLockIcon7GetContextPaymentModelIsSubscribedGetValueIcLockIcLock);
            this.lockIcon8.setImageDrawable(lockIcon8AndroidAppInstallLockIconLockIcon8GetContextPaymentModelIsSubscribedGetValueIcLockIcLock);
            this.lockIcon9.setImageDrawable(lockIcon9AndroidAppInstallLockIconLockIcon9GetContextPaymentModelIsSubscribedGetValueIcLockIcLock);
            this.lockIcon10.setImageDrawable(lockIcon10AndroidAppInstallLockIconLockIcon10GetContextPaymentModelIsSubscribedGetValueIcLockIcLock);
            this.lockIcon11.setImageDrawable(lockIcon11AndroidAppInstallLockIconLockIcon11GetContextPaymentModelIsSubscribedGetValueIcLockIcLock);
            this.lockIcon.setImageDrawable(lockIconAndroidAppInstallLockIconLockIconGetContextPaymentModelIsSubscribedGetValueIcLockIcLock);
            this.lockIcon1.setImageDrawable(lockIcon1AndroidAppInstallLockIconLockIcon1GetContextPaymentModelIsSubscribedGetValueIcLockIcLock);
            this.lockIcon2.setImageDrawable(lockIcon2AndroidAppInstallLockIconLockIcon2GetContextPaymentModelIsSubscribedGetValueIcLockIcLock);
            this.lockIcon3.setImageDrawable(lockIcon3AndroidAppInstallLockIconLockIcon3GetContextPaymentModelIsSubscribedGetValueIcLockIcLock);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 1 is the id of the variable setPaymentModel sets.
        if (variableId == 1) {
            // An object that is not a SubscriptionViewModel makes the cast throw instead of
            // returning false; null is accepted and leads to locked icons.
            setPaymentModel((SubscriptionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops any other pending bits, and 0x4 alone still
            // triggers the full recompute.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
