/*
 * Routes one instance to several callback roles. Each constructor fixes a kind number and a
 * target, a fragment or view model. The callback the framework invokes then casts the target to
 * the type that kind implies. apply turns player position into a percentage, and onActivityResult
 * stores a picked media Uri with its name and duration. done forwards Parse password-reset and
 * sign-up results to showResultDialog, and onChanged updates views from observed LiveData values.
 * Nothing is shared between instances, and no call order is needed beyond registering the instance
 * with the matching API.
 */
package app.bravevel;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.binding.AbstractListBinding;
import app.binding.BaseForgotPasswordBinding;
import app.binding.BasePlanBinding;
import app.binding.BaseServicePeriodBinding;
import app.binding.BaseWaveEditorBinding;
import app.binding.ListBinding;
import app.binding.ListButtonBindingBase;
import app.binding.LicenseInfoBinding;
import app.binding.LoadingListBaseBinding;
import app.binding.LoginFormBindingBase;
import app.binding.ProgressListBindingBase;

import com.garnerex.app.android.bravevel.MemberForgotPasswordFragment;
import com.garnerex.app.android.bravevel.MemberInfoFragmentJFY;
import com.garnerex.app.android.bravevel.MemberSignUpFragmentJFYStep2;
import com.garnerex.app.android.bravevel.PlayerFragment;
import com.garnerex.app.android.bravevel.SoundEffectCatalogFragment;
import com.garnerex.app.android.bravevel.SoundEffectSubCatalogFragment;
import com.garnerex.app.android.bravevel.SoundEffectsFragment;
import com.garnerex.app.android.bravevel.SoundTrackCatalogFragment;
import com.garnerex.app.android.bravevel.SoundTracksFragment;
import com.garnerex.app.android.bravevel.StoreOrderFragment;
import com.garnerex.app.android.bravevel.StoreOrderFragmentJFY;
import com.garnerex.app.android.jfyaudioeditor.R;
import com.parse.ParseException;
import com.parse.RequestPasswordResetCallback;
import com.parse.SignUpCallback;

import java.util.ArrayList;
import java.util.Date;

/**
 * The kind and target are set together by exactly one constructor and never change. Each
 * constructor argument type maps to one kind value, so passing an instance to the wrong API makes
 * the cast of target fail with ClassCastException.
 */
public final class CallbackDispatcher
        implements RequestPasswordResetCallback,
        Observer,
        SignUpCallback,
        ActivityResultCallback<ActivityResult>,
        androidx.arch.core.util.Function {
    // selects which target and which callback this instance serves
    public final int kind;
    /**
     * This is the fragment or view model this instance acts on. Each method casts it to the type
     * its kind implies.
     */
    public final Object target;

    /**
     * Computes the player's position as a whole percentage of its duration and ignores the
     * argument. A missing position or duration counts as 0. Example: 45 s of 180 s gives 45 / 180
     * * 100 = 25, and the int cast truncates, so 59.9 s of 120 s gives 49.
     */
    @Override
    public Object apply(Object obj) {
        PlayerViewModel playerViewModel = (PlayerViewModel) this.target;
        Double position = playerViewModel.getPositionSeconds().getValue();
        double posSecs = position == null ? 0.0 : position.doubleValue();
        Double durationValue = playerViewModel.getDurationSeconds().getValue();
        double duration = durationValue == null ? 0.0 : durationValue.doubleValue();
        // no known duration yet, so report no progress instead of dividing by zero
        if (duration == 0.0) {
            return Integer.valueOf(0);
        }
        // The result is not clamped, so a position past the duration gives more than 100, for
        // example 200 s of 180 s gives 111.
        return Integer.valueOf((int) (posSecs / duration * 100));
    }

    /**
     * Runs after an activity returns an Intent carrying a content Uri. It reads the Uri's display
     * name and media duration and stores both, with the Uri, in the fragment's view model.
     */
    @Override
    public void onActivityResult(ActivityResult obj) {
        AdvanceMixDialogFragment fragment = (AdvanceMixDialogFragment) this.target;
        ActivityResult result = (ActivityResult) obj;
        int zeroIndex = AdvanceMixDialogFragment.ZERO_INDEX;
        // -1 is Activity.RESULT_OK. A cancelled or failed result returns before the view model is
        // touched.
        if (result.getResultCode() != -1) {
            return;
        }
        ContentResolver contentResolver = fragment.requireActivity().getContentResolver();
        Intent data = result.getData();
        // A missing Intent and an Intent without data both end up as a null Uri and return early.
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return;
        }
        String displayName = FileUtils.getDisplayName(uri, contentResolver);
        Context context = fragment.requireContext();
        double durationSeconds = 0.0;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context, uri);
            // Key 9 is the library's duration key, which reports milliseconds as a decimal string,
            // or null when absent.
            String durationText = retriever.extractMetadata(9);
            // A non-numeric string throws NumberFormatException here, and the catch below swallows
            // it, so the duration stays 0.
            Long durationMillis = durationText == null ? null : Long.parseLong(durationText);
            if (durationMillis != null) {
                // The value is converted from milliseconds to seconds, for example "183500"
                // becomes 183.5.
                durationSeconds = ((double) durationMillis) / 1000;
            }
        } catch (Exception e) {
            // the duration stays 0 when the metadata can't be read
        }
        // The name and Uri are stored even when the duration could not be read, in which case the
        // duration is 0.0.
        fragment.getViewModel().titleText.setValue(displayName);
        fragment.getViewModel().durationSeconds.setValue(durationSeconds);
        fragment.getViewModel().sourceUri = uri;
    }

    /**
     * Reports the outcome of a Parse request through a dialog. Kind 0 is handled as the
     * forgot-password fragment, and every other kind is handled as the step-2 sign-up fragment, so
     * only those two targets may reach this method.
     */
    public void showResultDialog(ParseException parseException) {
        switch (this.kind) {
            case 0: {
                MemberForgotPasswordFragment fragment = (MemberForgotPasswordFragment) this.target;
                int defaultIndex = MemberForgotPasswordFragment.ZERO;
                BaseForgotPasswordBinding binding = fragment._binding;

                // The button is re-enabled before the outcome is checked, so it is usable again
                // after an error as well as after success.
                binding.buttonForgotPassword.setEnabled(true);
                if (parseException != null) {
                    String errorMessage = parseException.getLocalizedMessage();
                    fragment.showErrorDialog(errorMessage);
                    return;
                }

                // The success dialog is titled with the app name, and its OK button runs the
                // shared UnitResultLambda instance through DialogResultListener.
                String title = AppNameProvider.Companion.getAppName(fragment.requireContext());
                String message = fragment.getString(R.string.msg_memberforgotpassword_success);
                Context context = fragment.requireContext();
                UnitResultLambda onConfirm = UnitResultLambda.INSTANCE;
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(title);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.button_ok, new DialogResultListener(onConfirm));
                builder.create().show();
                return;
            }
            default: {
                MemberSignUpFragmentJFYStep2 fragment = (MemberSignUpFragmentJFYStep2) this.target;
                int defaultIndex = MemberSignUpFragmentJFYStep2.INITIAL_STATE;
                LoginFormBindingBase binding = fragment._binding;

                binding.loginButton.setEnabled(true);
                // In this branch, success is the null-exception case, the reverse order of the
                // kind 0 branch.
                if (parseException == null) {
                    String title = AppNameProvider.Companion.getAppName(fragment.requireContext());
                    String message = fragment.getString(R.string.msg_memberregisternewuser_success);
                    Context context = fragment.requireContext();
                    // Unlike the kind 0 branch, the OK action here is a new lambda bound to this
                    // fragment.
                    NavigateToMemberMainLambda onConfirm = new NavigateToMemberMainLambda(fragment);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(title);
                    builder.setMessage(message);
                    builder.setPositiveButton(R.string.button_ok, new DialogResultListener(onConfirm));
                    builder.create().show();
                    return;
                }

                // The exception is known to be non-null here, and its localized message is shown
                // through the fragment's own message dialog.
                String errorMessage = parseException.getLocalizedMessage();
                fragment.showMessageDialog(errorMessage);
                return;
            }
        }
    }

    /**
     * What obj means depends on kind. It is a Boolean pro or upgraded flag for kinds 1, 11 and 12,
     * an Integer player state for kind 4, and an ArrayList of items for kinds 6 to 10. Any kind
     * without its own case runs the default branch, which casts to StoreOrderFragmentJFY.
     */
    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 1: {
                MemberInfoFragmentJFY fragment = (MemberInfoFragmentJFY) this.target;
                Boolean isPro = (Boolean) obj;
                // Only an explicit FALSE shows the non-pro layout. A null value takes the pro path
                // and shows an expiry time.
                if (Boolean.FALSE.equals(isPro)) {
                    // In setVisibility, 8 is View.GONE and 0 is View.VISIBLE.
                    fragment.binding.proLayout.setVisibility(8);
                    fragment.binding.expiredTimeLayout.setVisibility(8);
                    fragment.binding.noProLayout.setVisibility(0);
                    return;
                }

                fragment.binding.proLayout.setVisibility(0);
                fragment.binding.expiredTimeLayout.setVisibility(0);
                fragment.binding.noProLayout.setVisibility(8);
                Long expiredTime = fragment.getDataViewModel().expiredTimeStamp.getValue();
                // expiredTimeStamp is treated as seconds and multiplied by 1000 for Date, in long
                // arithmetic. A null value becomes 0, the epoch. For example, 1700000000 becomes
                // 1700000000000 ms.
                long expiredSeconds = expiredTime == null ? 0L : expiredTime.longValue();
                String format = DateFormatter.formatDate("yyyy-MM-dd HH:mm:ss", new Date(1000 * expiredSeconds),
                        "df.format(date)");
                LicenseInfoBinding binding = fragment.binding;
                binding.expirationTimeText.setText(format);
                return;
            }
            case 4: {
                PlayerFragment fragment = (PlayerFragment) this.target;
                // Buttons follow the state value. State 0 enables pause only, 2 enables pause and
                // stop, and 1 enables play and stop. A null or any other value leaves the buttons
                // unchanged.
                Integer state = (Integer) obj;
                if (state != null) {
                    if (state.intValue() == 0) {
                        BaseWaveEditorBinding binding = fragment.binding;
                        binding.buttonPause.setEnabled(true);
                        binding = fragment.binding;
                        binding.buttonPlay.setEnabled(false);
                        binding = fragment.binding;
                        binding.buttonStop.setEnabled(false);
                        return;
                    }

                    if (state.intValue() == 2) {
                        BaseWaveEditorBinding binding = fragment.binding;
                        binding.buttonPause.setEnabled(true);
                        binding = fragment.binding;
                        binding.buttonPlay.setEnabled(false);
                        binding = fragment.binding;
                        binding.buttonStop.setEnabled(true);
                        return;
                    }

                    if (state.intValue() == 1) {
                        BaseWaveEditorBinding binding = fragment.binding;
                        binding.buttonPause.setEnabled(false);
                        binding = fragment.binding;
                        binding.buttonPlay.setEnabled(true);
                        binding = fragment.binding;
                        binding.buttonStop.setEnabled(true);
                        return;
                    }
                }

                return;
            }
            case 6: {
                SoundEffectCatalogFragment fragment = (SoundEffectCatalogFragment) this.target;
                ArrayList items = (ArrayList) obj;
                // A null list keeps whatever adapter is already set. Each non-null update replaces
                // the adapter with a new one.
                if (items == null) {
                    return;
                }

                // Catalog lists use the folder icon for every row.
                ImageItemAdapter adapter = new ImageItemAdapter<>(fragment.requireContext(), R.drawable.ic_folder, items);
                ListBinding binding = fragment.binding;
                binding.itemList.setAdapter(adapter);
                return;
            }
            case 7: {
                SoundEffectSubCatalogFragment fragment = (SoundEffectSubCatalogFragment) this.target;
                ArrayList items = (ArrayList) obj;
                if (items == null) {
                    return;
                }

                ImageItemAdapter adapter = new ImageItemAdapter<>(fragment.requireContext(), R.drawable.ic_folder, items);
                AbstractListBinding binding = fragment._binding;
                binding.listView.setAdapter(adapter);
                return;
            }
            case 8: {
                SoundEffectsFragment fragment = (SoundEffectsFragment) this.target;
                ArrayList items = (ArrayList) obj;
                if (items == null) {
                    return;
                }

                // Sound effect items use the audio icon, while the catalog kinds use the folder
                // icon.
                ImageItemAdapter adapter = new ImageItemAdapter<>(fragment.requireContext(),
                        R.drawable.ic_audioformat_audio, items);
                ProgressListBindingBase binding = fragment._binding;
                binding.listView.setAdapter(adapter);
                return;
            }
            case 9: {
                SoundTrackCatalogFragment fragment = (SoundTrackCatalogFragment) this.target;
                ArrayList items = (ArrayList) obj;
                if (items == null) {
                    return;
                }

                ImageItemAdapter adapter = new ImageItemAdapter<>(fragment.requireContext(), R.drawable.ic_folder, items);
                ListButtonBindingBase binding = fragment._binding;
                binding.listView.setAdapter(adapter);
                return;
            }
            case 10: {
                SoundTracksFragment fragment = (SoundTracksFragment) this.target;
                ArrayList items = (ArrayList) obj;
                if (items == null) {
                    return;
                }

                ImageItemAdapter adapter = new ImageItemAdapter<>(fragment.requireContext(),
                        R.drawable.ic_audioformat_audio, items);
                LoadingListBaseBinding binding = fragment._binding;
                binding.listView.setAdapter(adapter);
                return;
            }
            case 11: {
                StoreOrderFragment fragment = (StoreOrderFragment) this.target;
                Boolean hasUpgraded = (Boolean) obj;
                // Any value other than TRUE, including null, shows the purchasable state: an
                // enabled button, the buy-now label and empty expiry text.
                if (!Boolean.TRUE.equals(hasUpgraded)) {
                    BaseServicePeriodBinding binding = fragment._binding;
                    binding.buttonBuyNow.setEnabled(true);
                    String buyNowText = fragment.getString(R.string.button_buynow);
                    binding = fragment._binding;
                    binding.buttonBuyNow.setText(buyNowText);
                    binding = fragment._binding;
                    binding.textViewExpirationTime.setText("");
                    return;
                }

                BaseServicePeriodBinding binding = fragment._binding;
                binding.buttonBuyNow.setEnabled(false);
                String haveUpgradedText = fragment.getString(R.string.text_store_haveupgraded);
                binding = fragment._binding;
                binding.buttonBuyNow.setText(haveUpgradedText);
                // The expiry date is formatted as yyyy-MM-dd HH:mm:ss and substituted into the
                // localized format string as its single argument.
                String expiredTimeFormat = fragment.getString(R.string.text_store_expiredtimeformat);
                Long expiredTime = fragment.getSharedViewModel().expiredTimeStamp.getValue();
                long expiredSeconds = expiredTime == null ? 0L : expiredTime.longValue();
                Object[] formatArgs = new Object[]{DateFormatter.formatDate("yyyy-MM-dd HH:mm:ss",
                        new Date(1000 * expiredSeconds), "df.format(date)")};
                String expirationText = String.format(expiredTimeFormat, formatArgs);
                binding = fragment._binding;
                binding.textViewExpirationTime.setText(expirationText);
                return;
            }
            // This branch has the same logic as kind 11, but on StoreOrderFragmentJFY, whose
            // button is buttonPurchase.
            default: {
                StoreOrderFragmentJFY fragment = (StoreOrderFragmentJFY) this.target;
                Boolean hasUpgraded = (Boolean) obj;
                int requestCode = StoreOrderFragmentJFY.REQUEST_CODE;
                if (!Boolean.TRUE.equals(hasUpgraded)) {
                    BasePlanBinding binding = fragment.binding;
                    binding.buttonPurchase.setEnabled(true);
                    String buyNowText = fragment.getString(R.string.button_buynow);
                    binding = fragment.binding;
                    binding.buttonPurchase.setText(buyNowText);
                    binding = fragment.binding;
                    binding.textViewExpirationTime.setText("");
                    return;
                }

                BasePlanBinding binding = fragment.binding;
                binding.buttonPurchase.setEnabled(false);
                String haveUpgradedText = fragment.getString(R.string.text_store_haveupgraded);
                binding = fragment.binding;
                binding.buttonPurchase.setText(haveUpgradedText);
                String expiredTimeFormat = fragment.getString(R.string.text_store_expiredtimeformat);
                Long expiredTime = fragment.getSharedViewModel().expiredTimeStamp.getValue();
                long expiredSeconds = expiredTime == null ? 0L : expiredTime.longValue();
                Object[] formatArgs = new Object[]{DateFormatter.formatDate("yyyy-MM-dd HH:mm:ss",
                        new Date(1000 * expiredSeconds), "df.format(date)")};
                String expirationText = String.format(expiredTimeFormat, formatArgs);
                binding = fragment.binding;
                binding.textViewExpirationTime.setText(expirationText);
                return;
            }
        }
    }

    /**
     * Each constructor pairs one target type with the kind number that the switches above test.
     */
    public CallbackDispatcher(MemberForgotPasswordFragment memberForgotPasswordFragment) {
        this.kind = 0;
        this.target = memberForgotPasswordFragment;
    }

    public CallbackDispatcher(MemberInfoFragmentJFY memberInfoFragmentJFY) {
        this.kind = 1;
        this.target = memberInfoFragmentJFY;
    }

    public CallbackDispatcher(MemberSignUpFragmentJFYStep2 memberSignUpFragmentJFYStep2) {
        this.kind = 2;
        this.target = memberSignUpFragmentJFYStep2;
    }

    public CallbackDispatcher(PlayerFragment playerFragment) {
        this.kind = 4;
        this.target = playerFragment;
    }

    public CallbackDispatcher(SoundEffectCatalogFragment soundEffectCatalogFragment) {
        this.kind = 6;
        this.target = soundEffectCatalogFragment;
    }

    public CallbackDispatcher(SoundEffectSubCatalogFragment soundEffectSubCatalogFragment) {
        this.kind = 7;
        this.target = soundEffectSubCatalogFragment;
    }

    public CallbackDispatcher(SoundEffectsFragment soundEffectsFragment) {
        this.kind = 8;
        this.target = soundEffectsFragment;
    }

    public CallbackDispatcher(SoundTrackCatalogFragment soundTrackCatalogFragment) {
        this.kind = 9;
        this.target = soundTrackCatalogFragment;
    }

    public CallbackDispatcher(SoundTracksFragment soundTracksFragment) {
        this.kind = 10;
        this.target = soundTracksFragment;
    }

    public CallbackDispatcher(StoreOrderFragment storeOrderFragment) {
        this.kind = 11;
        this.target = storeOrderFragment;
    }

    public CallbackDispatcher(StoreOrderFragmentJFY storeOrderFragmentJFY) {
        this.kind = 12;
        this.target = storeOrderFragmentJFY;
    }

    /**
     * No switch tests kind 3 or 5. These two targets are exactly the types that onActivityResult
     * and apply cast to without checking kind.
     */
    public CallbackDispatcher(AdvanceMixDialogFragment advanceMixDialogFragment) {
        this.kind = 3;
        this.target = advanceMixDialogFragment;
    }

    public CallbackDispatcher(PlayerViewModel playerViewModel) {
        this.kind = 5;
        this.target = playerViewModel;
    }

    /**
     * This is the Parse completion for password reset and sign-up. The switch has only a default
     * case, so every kind is forwarded to showResultDialog.
     */
    @Override
    public void done(ParseException throwable) {
        switch (this.kind) {
            default: {
                this.showResultDialog((ParseException) throwable);
                return;
            }
        }
    }
}
