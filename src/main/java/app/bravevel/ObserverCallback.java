/*
 * Bundles several unrelated callbacks into one class: the chosen constructor records a kind and a
 * target, and each interface method casts target to the type it expects. apply turns an audio
 * player's position and duration into a whole percentage, and onPurchasesUpdated routes Play
 * Billing results either to per-purchase coroutines or to a transaction broadcast. onChanged
 * redraws UI for the fragment or dialog selected by kind, and done reacts to a Parse sign-up
 * result. apply, onPurchasesUpdated and done ignore kind, so each must only be called on an
 * instance whose target has its type. Binding fields are null-checked at each use, and a null one
 * throws rather than being skipped.
 */
package app.bravevel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import app.binding.AbstractRecordingBinding;
import app.binding.ActionBindingBase;
import app.binding.BaseWaveEditorBinding;
import app.binding.BuyButtonsBindingBase;
import app.binding.DurationBindingBase;
import app.binding.SignUpFormBaseBinding;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.garnerex.app.android.bravevel.MemberSignUpFragment;
import com.garnerex.app.android.bravevel.PlayerFragment;
import com.garnerex.app.android.bravevel.RecorderFragment;
import com.garnerex.app.android.bravevel.StoreMainFragment;
import com.garnerex.app.android.bravevel.StoreMainFragmentJFY;
import com.garnerex.app.android.jfyaudioeditor.R;
import com.parse.ParseException;
import com.parse.SignUpCallback;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.media.TimeFormatUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class ObserverCallback implements androidx.lifecycle.Observer, SignUpCallback, androidx.arch.core.util.Function, PurchasesUpdatedListener {
    /**
     * Selects the onChanged branch: 0 is the duration dialog, 3 the player, 4 the recorder, 5 the
     * store, and anything else the JFY store; 1, 2 and 7 are set by the billing, sign-up and
     * player-view-model constructors.
     */
    public final int kind;
    /**
     * The object the callbacks act on, typed only as Object; its real class must match what the
     * called method casts it to, or a ClassCastException follows.
     */
    public final Object target;

    // Playback progress in percent
    @Override
    public Object apply(Object obj) {
        // Position and duration are read from the view model's LiveData rather than from the
        // argument, and a null value counts as 0.0.
        AudioPlayerViewModel thisObj = (AudioPlayerViewModel) this.target;
        Double progress = (Double) obj;
        Intrinsics.checkNotNullParameter(thisObj, "this$0");
        Double position = thisObj.getPosition().getValue();
        double p = position == null ? 0.0 : position.doubleValue();
        Double d = thisObj.getDuration().getValue();
        double d2 = d == null ? 0.0 : d.doubleValue();
        // A zero duration yields 0 instead of dividing; otherwise the ratio is scaled to percent
        // and truncated toward zero, so position 30.0 of duration 120.0 gives 25 and 59.9 of 60.0
        // gives 99.
        return (d2 == 0.0 ? 1 : 0) != 0 ? Integer.valueOf(0) : Integer.valueOf((int) ((p / d2) * 100));
    }

    /**
     * Billing update handler; target must be the PlayBillingClient. Code 0 with a list processes each
     * purchase. Code 1 broadcasts transaction type 2. Anything else broadcasts type 1 with the
     * debug message.
     */
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        // The cast and the non-null checks run first, so a wrong target or a null result throws
        // before any branch is taken.
        PlayBillingClient playClientHolder = (PlayBillingClient) this.target;
        Intrinsics.checkNotNullParameter(playClientHolder, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        // A success code with a null list skips this loop and falls through to the final else,
        // where it is broadcast as type 1.
        if (responseCode == 0 && list != null) {
            int size = list.size();
            int i = 0;
            while (i < size) {
                int i2 = i + 1;
                Purchase purchase = (Purchase) list.get(i);
                GlobalScope scope = GlobalScope.INSTANCE;
                // Each purchase gets its own coroutine on the main dispatcher in GlobalScope, so
                // handling is not tied to any lifecycle and this method does not wait for it.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, PurchaseHandlingCoroutineKt.handlePurchaseCoroutineBlock(playClientHolder, purchase));
                i = i2;
            }
        } else if (responseCode == 1) {
            Context context = null;
            // A billing result that arrives before _context is set throws
            // UninitializedPropertyAccessException here, before any intent is built.
            if (playClientHolder._context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_context");
                throw null;
            }
            String debugMessage = billingResult.getDebugMessage();
            Intrinsics.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
            Intent intent = new Intent();
            // Receivers must register for this exact action string, spelling included, and read
            // the type and message extras under the keys below.
            intent.setAction("boardcast_action_transaction");
            // Type 2 marks response code 1; the other failure branch sends type 1 under the same
            // keys.
            intent.putExtra("boardcast_action_transaction_type", 2);
            intent.putExtra("boardcast_action_transaction_message", debugMessage);
            Context context2 = playClientHolder._context;
            if (context2 != null) {
                context = context2;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("_context");
                throw null;
            }
            context.sendBroadcast(intent);
        } else {
            Context context3 = null;
            if (playClientHolder._context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_context");
                throw null;
            }
            String debugMessage2 = billingResult.getDebugMessage();
            Intrinsics.checkNotNullExpressionValue(debugMessage2, "billingResult.debugMessage");
            Intent intent2 = new Intent();
            intent2.setAction("boardcast_action_transaction");
            intent2.putExtra("boardcast_action_transaction_type", 1);
            intent2.putExtra("boardcast_action_transaction_message", debugMessage2);
            Context context4 = playClientHolder._context;
            if (context4 != null) {
                context3 = context4;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("_context");
                throw null;
            }
            context3.sendBroadcast(intent2);
        }
    }

    @Override
    public void onChanged(Object obj) {
        // Branches on kind, not on the value's type; obj is cast to the type each branch expects,
        // so a LiveData of another type throws ClassCastException.
        switch (kind) {
            case 0:
                InsertSilenceDialog thisObj = (InsertSilenceDialog) target;
                // The value is a length in seconds, as a double.
                Double duration = (Double) obj;
                Intrinsics.checkNotNullParameter(thisObj, "this$0");
                // The cast binds before the division, so whole seconds are divided as ints: 3725.5
                // s gives hour 1 here and second 5 two lines down.
                int hour = (int) Math.floor(duration) / 3600;
                int finalMinute = TimeFormatUtils.minutesPart(duration);
                int second = (int) Math.floor(duration) % 60;
                int ms = TimeFormatUtils.millisPart(duration);
                // Produces HH:MM:SS:mmm with zero padding; an hour count above 99 widens the first
                // field rather than being cut.
                String text = String.format("%02d:%02d:%02d:%03d", Arrays.copyOf(new Object[]{Integer.valueOf(hour), Integer.valueOf(finalMinute), Integer.valueOf(second), Integer.valueOf(ms)}, 4));
                Intrinsics.checkNotNullExpressionValue(text, "java.lang.String.format(format, *args)");
                DurationBindingBase durationBindingBase = thisObj._binding;
                if (durationBindingBase != null) {
                    durationBindingBase.editTextDuration.setText(text);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
            case 3:
                PlayerFragment thisObj3 = (PlayerFragment) target;
                Boolean reloadWave = (Boolean) obj;
                Intrinsics.checkNotNullParameter(thisObj3, "this$0");
                // areEqual against TRUE treats null and false alike, so only an explicit true
                // reloads the wave.
                if (Intrinsics.areEqual(reloadWave, Boolean.TRUE)) {
                    // The data-ready flag is set false before the channel 1 samples and the sample
                    // count are handed to the wave view, in that order.
                    thisObj3.getPlayerViewModel().getDataReady().setValue(Boolean.FALSE);
                    BaseWaveEditorBinding baseWaveEditorBinding = thisObj3.binding;
                    if (baseWaveEditorBinding != null) {
                        baseWaveEditorBinding.waveDisplayView.setSamples(thisObj3.getPlayerViewModel().getChannel1Data(), thisObj3.getPlayerViewModel().getSampleCount());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                }
                return;
            case 4:
                RecorderFragment thisObj4 = (RecorderFragment) target;
                Boolean reloadWave2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(thisObj4, "this$0");
                // Same reload sequence as the player branch, applied to the recorder's view model
                // and wave view.
                if (Intrinsics.areEqual(reloadWave2, Boolean.TRUE)) {
                    thisObj4.getViewModel().getDataReady().setValue(Boolean.FALSE);
                    AbstractRecordingBinding abstractRecordingBinding = thisObj4.binding;
                    if (abstractRecordingBinding != null) {
                        abstractRecordingBinding.waveView.setSamples(thisObj4.getViewModel().getChannel1Data(), thisObj4.getViewModel().getSampleCount());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                }
                return;
            case 5:
                StoreMainFragment storeMainFragment = (StoreMainFragment) this.target;
                Boolean isLocked = (Boolean) obj;
                Intrinsics.checkNotNullParameter(storeMainFragment, "this$0");
                // True locks the purchase: the button is disabled and relabelled as upgraded, and
                // the title shows the expiry; null or false restores the purchasable state below.
                if (Intrinsics.areEqual(isLocked, Boolean.TRUE)) {
                    ActionBindingBase actionBindingBase = storeMainFragment._binding;
                    if (actionBindingBase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                    actionBindingBase.secondButton.setEnabled(false);
                    String actionButtonText = storeMainFragment.getString(R.string.text_store_haveupgraded);
                    Intrinsics.checkNotNullExpressionValue(actionButtonText, "this.getString(R.string.text_store_haveupgraded)");
                    ActionBindingBase actionBindingBase2 = storeMainFragment._binding;
                    if (actionBindingBase2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                    actionBindingBase2.secondButton.setText(actionButtonText);
                    String formatLabel = storeMainFragment.getString(R.string.text_store_expiredtimeformat);
                    Intrinsics.checkNotNullExpressionValue(formatLabel, "this.getString(R.string.\u2026_store_expiredtimeformat)");
                    // expiredTimeStamp holds seconds; null becomes 0, which renders the epoch
                    // itself.
                    Long expiredTimestamp = storeMainFragment.getViewModel().expiredTimeStamp.getValue();
                    long expiredTime = expiredTimestamp == null ? 0L : expiredTimestamp.longValue();
                    // Seconds are scaled to milliseconds for Date, so 90 becomes 90000.
                    Date formattedDate = new Date(expiredTime * 1000);
                    // SimpleDateFormat uses the default locale and time zone, so the shown time
                    // depends on device settings.
                    String formattedDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(formattedDate);
                    Intrinsics.checkNotNullExpressionValue(formattedDateString, "df.format(date)");
                    // The resource string is used as a format pattern with the formatted date as
                    // its only argument.
                    String formattedLabel = String.format(formatLabel, Arrays.copyOf(new Object[]{formattedDateString}, 1));
                    Intrinsics.checkNotNullExpressionValue(formattedLabel, "java.lang.String.format(format, *args)");
                    ActionBindingBase actionBindingBase3 = storeMainFragment._binding;
                    if (actionBindingBase3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                    actionBindingBase3.titleText.setText(formattedLabel);
                    return;
                }
                // Unlocked state: re-enable the button, show the view-price label and clear the
                // title.
                ActionBindingBase actionBindingBase4 = storeMainFragment._binding;
                if (actionBindingBase4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                actionBindingBase4.secondButton.setEnabled(true);
                String actionButtonText2 = storeMainFragment.getString(R.string.button_viewprice);
                Intrinsics.checkNotNullExpressionValue(actionButtonText2, "this.getString(R.string.button_viewprice)");
                ActionBindingBase actionBindingBase5 = storeMainFragment._binding;
                if (actionBindingBase5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                actionBindingBase5.secondButton.setText(actionButtonText2);
                ActionBindingBase actionBindingBase6 = storeMainFragment._binding;
                if (actionBindingBase6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                actionBindingBase6.titleText.setText("");
                return;
            default:
                // Mirrors the kind 5 branch, but reads the shared view model and writes the expiry
                // to priceLabel instead of titleText.
                StoreMainFragmentJFY storeMainFragment2 = (StoreMainFragmentJFY) this.target;
                Boolean isLocked2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(storeMainFragment2, "this$0");
                if (Intrinsics.areEqual(isLocked2, Boolean.TRUE)) {
                    BuyButtonsBindingBase buyButtonsBindingBase = storeMainFragment2._binding;
                    if (buyButtonsBindingBase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                    buyButtonsBindingBase.secondButton.setEnabled(false);
                    String actionButtonText3 = storeMainFragment2.getString(R.string.text_store_haveupgraded);
                    Intrinsics.checkNotNullExpressionValue(actionButtonText3, "this.getString(R.string.text_store_haveupgraded)");
                    BuyButtonsBindingBase buyButtonsBindingBase2 = storeMainFragment2._binding;
                    if (buyButtonsBindingBase2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                    buyButtonsBindingBase2.secondButton.setText(actionButtonText3);
                    String formatLabel2 = storeMainFragment2.getString(R.string.text_store_expiredtimeformat);
                    Intrinsics.checkNotNullExpressionValue(formatLabel2, "this.getString(R.string.\u2026_store_expiredtimeformat)");
                    Long expiredTimestamp2 = storeMainFragment2.getSharedViewModel().expiredTimeStamp.getValue();
                    long expiredTime2 = expiredTimestamp2 == null ? 0L : expiredTimestamp2.longValue();
                    Date formattedDate2 = new Date(expiredTime2 * 1000);
                    String formattedDateString2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(formattedDate2);
                    Intrinsics.checkNotNullExpressionValue(formattedDateString2, "df.format(date)");
                    String formattedLabel2 = String.format(formatLabel2, Arrays.copyOf(new Object[]{formattedDateString2}, 1));
                    Intrinsics.checkNotNullExpressionValue(formattedLabel2, "java.lang.String.format(format, *args)");
                    BuyButtonsBindingBase buyButtonsBindingBase3 = storeMainFragment2._binding;
                    if (buyButtonsBindingBase3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                    buyButtonsBindingBase3.priceLabel.setText(formattedLabel2);
                    return;
                }
                BuyButtonsBindingBase buyButtonsBindingBase4 = storeMainFragment2._binding;
                if (buyButtonsBindingBase4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                buyButtonsBindingBase4.secondButton.setEnabled(true);
                String actionButtonText4 = storeMainFragment2.getString(R.string.button_viewprice);
                Intrinsics.checkNotNullExpressionValue(actionButtonText4, "this.getString(R.string.button_viewprice)");
                BuyButtonsBindingBase buyButtonsBindingBase5 = storeMainFragment2._binding;
                if (buyButtonsBindingBase5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                buyButtonsBindingBase5.secondButton.setText(actionButtonText4);
                BuyButtonsBindingBase buyButtonsBindingBase6 = storeMainFragment2._binding;
                if (buyButtonsBindingBase6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                buyButtonsBindingBase6.priceLabel.setText("");
                return;
        }
    }

    @Override
    public void done(ParseException th) {
        ParseException error_parse = (ParseException) th;
        MemberSignUpFragment fragment2 = (MemberSignUpFragment) target;
        int defaultMode2 = MemberSignUpFragment.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        // The binding is required before either outcome is handled; without it the method throws
        // and the sign-up button keeps its state.
        SignUpFormBaseBinding signUpFormBaseBinding = fragment2._binding;
        if (signUpFormBaseBinding != null) {
            // The button is re-enabled for both outcomes, so the user can retry after an error.
            signUpFormBaseBinding.signUpButton.setEnabled(true);
            // A non-null exception means sign-up failed; its localised message is shown through
            // the fragment's message dialog.
            if (error_parse != null) {
                String msg = error_parse.getLocalizedMessage();
                Intrinsics.checkNotNullExpressionValue(msg, "error_parse.localizedMessage");
                fragment2.showMessageDialog(msg);
            } else {
                // Success dialog: the title is the app name from AppNameProvider and the message
                // is the registration-success string.
                String strTitle = AppNameProvider.Companion.getAppName(fragment2.requireContext());
                String strMessage = fragment2.getString(R.string.msg_memberregisternewuser_success);
                Intrinsics.checkNotNullExpressionValue(strMessage, "this.getString(R.string.\u2026rregisternewuser_success)");
                Context context = fragment2.requireContext();
                NavigateToMemberMain2 listener = new NavigateToMemberMain2(fragment2);
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(strTitle, "strTitle");
                Intrinsics.checkNotNullParameter(strMessage, "strMessage");
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(strTitle);
                builder.setMessage(strMessage);
                // Tapping OK goes through DialogResultListener to NavigateToMemberMain2, which was
                // built with this fragment.
                builder.setPositiveButton(R.string.button_ok, new DialogResultListener(listener));
                builder.create().show();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
    }

    /**
     * Kind 2: for use as the Parse SignUpCallback through done.
     */
    public ObserverCallback(MemberSignUpFragment fragment2) {
        kind = 2;
        target = fragment2;
    }

    /**
     * Kind 1: for use as the PurchasesUpdatedListener.
     */
    public ObserverCallback(PlayBillingClient client) {
        kind = 1;
        target = client;
    }

    /**
     * Kind 3: observer that reloads the player's waveform.
     */
    public ObserverCallback(PlayerFragment fragment) {
        kind = 3;
        target = fragment;
    }

    /**
     * Kind 4: observer that reloads the recorder's waveform.
     */
    public ObserverCallback(RecorderFragment fragment) {
        kind = 4;
        target = fragment;
    }

    /**
     * Kind 5: store lock-state observer that writes the expiry to titleText.
     */
    public ObserverCallback(StoreMainFragment fragment) {
        kind = 5;
        target = fragment;
    }

    /**
     * Kind 6: store lock-state observer, handled by the default branch of onChanged.
     */
    public ObserverCallback(StoreMainFragmentJFY fragment) {
        kind = 6;
        target = fragment;
    }

    /**
     * Kind 7: for use as the progress Function through apply.
     */
    public ObserverCallback(AudioPlayerViewModel audioPlayerViewModel) {
        kind = 7;
        target = audioPlayerViewModel;
    }

    /**
     * Kind 0: observer that writes a formatted duration into the dialog's text field.
     */
    public ObserverCallback(InsertSilenceDialog insertSilenceDialog) {
        kind = 0;
        target = insertSilenceDialog;
    }
}
