/*
 * Sends a support message on click. It reads the text typed in the activity's field, passes it
 * with the subject and category to the helper's contact method, then closes the activity.
 */
package app.support;

import android.view.View;

import com.zipoapps.premiumhelper.d_2;
import com.zipoapps.premiumhelper.support.ContactSupportActivity;

public final class ContactSendClickListener implements View.OnClickListener {
    public final String category;
    public final String subject;
    public final ContactSupportActivity activity;

    /**
     * The subject comes before the category, unlike the field order.
     */
    public ContactSendClickListener(ContactSupportActivity activity, String subject, String category) {
        this.activity = activity;
        this.subject = subject;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        d_2.L.getClass();
        com.zipoapps.premiumhelper.PremiumHelper premiumHelper = d_2.a_2.a();
        ContactSupportActivity contactSupportActivity = activity;
        // The message is read at click time, so it holds whatever the user has typed up to that
        // moment.
        String message = contactSupportActivity.A().getText().toString();

        premiumHelper.E.d(contactSupportActivity, subject, category, message);

        // The activity closes right after the hand-off, and the typed text is not kept.
        contactSupportActivity.finish();
    }
}
