/*
 * Handles clicks on the contact-us screen of ContactUsFragment, with the int given to the
 * constructor choosing what every click does. Action 0 moves the navigation back stack up one
 * level. Any other value opens the phone dialer prefilled with the fragment's telephone number.
 */
package app.bravevel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.garnerex.app.android.bravevel.ContactUsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ContactUsDialListener implements View.OnClickListener {
    public final int action;
    public final ContactUsFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ContactUsFragment contactUsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(contactUsFragment, "this$0");
                // findNavController walks up from the fragment to its NavHostFragment and throws
                // IllegalStateException if there is none, so this action only works for a fragment
                // hosted in a navigation graph.
                NavController controller = NavHostFragment.findNavController(contactUsFragment);
                Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                controller.navigateUp();
                return;
            }
            default: {
                ContactUsFragment contactUsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(contactUsFragment, "this$0");
                String telephone = contactUsFragment.getTelephone();
                Intent intent = new Intent();
                // ACTION_DIAL only fills in the number and leaves the call to the user, so no call
                // permission is needed. A telephone of "123" gives tel:123, and a null telephone
                // gives tel:null through string concatenation.
                intent.setAction("android.intent.action.DIAL");
                intent.setData(Uri.parse(Intrinsics.stringPlus("tel:", telephone)));
                contactUsFragment.startActivity(intent);
                return;
            }
        }
    }

    public ContactUsDialListener(ContactUsFragment contactUsFragment, int i) {
        this.action = i;
        this.fragment = contactUsFragment;
    }
}
