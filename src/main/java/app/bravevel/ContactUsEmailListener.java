/*
 * Handles two contact actions for ContactUsFragment, picked by the int passed at construction.
 * Action 0 builds a SENDTO intent addressed with a mailto: URI to the text_contactus_email string,
 * takes subject and body from string resources, and shows it through a system chooser. Any other
 * action fires a VIEW intent for a fixed mqq: URI and ignores any exception that start raises.
 */
package app.bravevel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garnerex.app.android.bravevel.ContactUsFragment;
import com.garnerex.app.android.jfyaudioeditor.R;

import kotlin.jvm.internal.Intrinsics;

public final class ContactUsEmailListener implements View.OnClickListener {
    public final int action;
    public final ContactUsFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Fragment contactUsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(contactUsFragment, "this$0");
                String subject = contactUsFragment.getString(R.string.msg_contactus_email_template_subject);
                Intrinsics.checkNotNullExpressionValue(subject, "this.getString(R.string.…s_email_template_subject)");
                // The default subject is read first and is only replaced when getManufacturerId()
                // returns 2, so every other id keeps the msg_contactus_email_template_subject
                // text.
                if (AppNameProvider.Companion.getManufacturerId() == 2) {
                    subject = contactUsFragment.getString(R.string.msg_contactus_email_template_subject_jfy);
                    Intrinsics.checkNotNullExpressionValue(subject, "this.getString(R.string.…ail_template_subject_jfy)");
                }
                String body = contactUsFragment.getString(R.string.msg_contactus_email_template_body);
                Intrinsics.checkNotNullExpressionValue(body, "this.getString(R.string.…ctus_email_template_body)");
                Intent intent = new Intent();
                // Pairing ACTION_SENDTO with a mailto: URI limits matching apps to mail clients.
                // The recipient comes from the URI, while the SUBJECT and TEXT extras prefill the
                // message.
                intent.setData(Uri.parse("mailto:" + contactUsFragment.getString(R.string.text_contactus_email)));
                intent.setAction("android.intent.action.SENDTO");
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                intent.putExtra("android.intent.extra.TEXT", body);
                // createChooser with a null title shows the system's default chooser heading and
                // lets the user pick among the matching apps on each tap.
                contactUsFragment.startActivity(Intent.createChooser(intent, null));
                return;
            }
            default: {
                Fragment contactUsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(contactUsFragment, "this$0");
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("mqq://im/chat?chat_type=wpa&uin=12345678&version=1&src_type=web"));
                    contactUsFragment.startActivity(intent);
                    return;
                } catch (Exception e) {
                    return;
                }
            }
        }
    }

    public ContactUsEmailListener(ContactUsFragment contactUsFragment, int i) {
        this.action = i;
        this.fragment = contactUsFragment;
    }
}
