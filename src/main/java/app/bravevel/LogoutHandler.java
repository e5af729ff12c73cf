/*
 * Handles two events for the member-info screen. As a Parse LogOutCallback, it finishes a logout
 * started by MemberInfoClickListener. As a LiveData Observer, it switches the screen between its
 * pro and non-pro layouts. After logout it re-enables the logout button and shows either the error
 * message or a success dialog whose OK button carries a callback for this fragment. Every access
 * to the fragment's binding is checked for null first.
 */
package app.bravevel;

import android.app.AlertDialog;
import android.content.Context;

import androidx.lifecycle.Observer;

import app.binding.AbstractLicenseBinding;

import com.garnerex.app.android.bravevel.MemberInfoFragment;
import com.garnerex.app.android.jfyaudioeditor.R;
import com.parse.LogOutCallback;
import com.parse.ParseException;

import java.util.Date;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutHandler implements Observer, LogOutCallback {
    /**
     * The screen whose binding and resources both callbacks use. It must still have its view when
     * a callback fires, or the binding check throws.
     */
    public final MemberInfoFragment fragment;

    public LogoutHandler(MemberInfoFragment fragment, int action) {
        this.fragment = fragment;
    }

    /**
     * Runs when the background logout completes, with error null on success.
     */
    @Override
    public void done(ParseException error_parse) {
        // Re-enables the logout button once the logout request has finished
        MemberInfoFragment fragment_member = fragment;
        com.parse.ParseException error = error_parse;
        int _tagValue = MemberInfoFragment.ZERO;
        Intrinsics.checkNotNullParameter(fragment_member, "this$0");
        AbstractLicenseBinding logoutbinding = fragment_member._binding;
        if (logoutbinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
        // The button is re-enabled before either dialog appears, so it works again whether logout
        // succeeded or failed.
        logoutbinding.logoutButton.setEnabled(true);
        if (error != null) {
            // The error dialog is titled with the app name and shows the exception's localized
            // message. checkNotNullExpressionValue throws if that message is null.
            String strMsg = error.getLocalizedMessage();
            Intrinsics.checkNotNullExpressionValue(strMsg, "error_parse.localizedMessage");
            Intrinsics.checkNotNullParameter(strMsg, "strMessage");
            String strTitle = AppNameProvider.Companion.getAppName(fragment_member.requireContext());
            Context context = fragment_member.requireContext();
            // The error dialog's OK listener gets a null callback.
            Function0 callback = null;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(strTitle, "strTitle");
            Intrinsics.checkNotNullParameter(strMsg, "strMessage");
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(strTitle);
            builder.setMessage(strMsg);
            builder.setPositiveButton(R.string.button_ok, new DialogResultListener(callback));
            builder.create().show();
        } else {

            String strTitle = AppNameProvider.Companion.getAppName(fragment_member.requireContext());
            String strMsg = fragment_member.getString(R.string.msg_memberlogout_success);
            Intrinsics.checkNotNullExpressionValue(strMsg, "this.getString(R.string.msg_memberlogout_success)");

            Context context = fragment_member.requireContext();
            // Unlike the error path, the success dialog's OK listener gets a
            // NavigateMemberMainAction built from this fragment, and its builder comes from
            // AlertDialogFactory.
            NavigateMemberMainAction callback = new NavigateMemberMainAction(fragment_member);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(strTitle, "strTitle");
            Intrinsics.checkNotNullParameter(strMsg, "strMessage");
            AlertDialog.Builder builder = AlertDialogFactory.create(context, strTitle, strMsg);
            builder.setPositiveButton(R.string.button_ok, new DialogResultListener(callback));
            builder.create().show();
        }
    }

    /**
     * Receives a Boolean from the observed data, and any other type throws ClassCastException.
     * Only Boolean.FALSE selects the non-pro layout. Both TRUE and null fall through to the pro
     * layout.
     */
    @Override
    public void onChanged(Object d) {
        MemberInfoFragment fragment_member = fragment;
        Boolean mIsValid = (Boolean) d;
        int _tagValueID = MemberInfoFragment.ZERO;
        Intrinsics.checkNotNullParameter(fragment_member, "this$0");
        if (Intrinsics.areEqual(mIsValid, Boolean.FALSE)) {
            AbstractLicenseBinding binding = fragment_member._binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_binding");
                throw null;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so after either branch exactly one of the pro
            // and non-pro groups is visible.
            binding.proLayout.setVisibility(8);
            binding = fragment_member._binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_binding");
                throw null;
            }
            binding.expiredTimeLayout.setVisibility(8);
            binding = fragment_member._binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_binding");
                throw null;
            }
            binding.noProLayout.setVisibility(0);
            return;
        }
        AbstractLicenseBinding binding = fragment_member._binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
        binding.proLayout.setVisibility(0);
        binding = fragment_member._binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
        binding.expiredTimeLayout.setVisibility(0);
        binding = fragment_member._binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
        binding.noProLayout.setVisibility(8);
        Long l = fragment_member.getLicenseViewModel().expiredTimeStamp.getValue();
        // A missing expiry timestamp becomes 0 and formats as the epoch instead of failing. The
        // value is then multiplied by 1000 in long arithmetic to give the milliseconds Date
        // expects, so 90 becomes 90000 without int overflow.
        long _expirationTime = l == null ? 0L : l.longValue();
        // Expiration time is stored in seconds
        String _localDate = DateFormatter.formatDate("yyyy-MM-dd HH:mm:ss",
                new Date(_expirationTime * 1000), "df.format(date)");
        AbstractLicenseBinding logoutbinding = fragment_member._binding;
        if (logoutbinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
        // The expiration field is filled with the yyyy-MM-dd HH:mm:ss text only in the pro branch.
        logoutbinding.expirationTimeText.setText(_localDate);
    }
}
