package app.support;

import android.view.View;

import com.zipoapps.premiumhelper.d_2;
import com.zipoapps.premiumhelper.support.ContactSupportActivity;

public final class ContactSendClickListener implements View.OnClickListener {
    public final String category;
    public final String subject;
    public final ContactSupportActivity activity;

    /**
     * str becomes subject and str2 becomes category, so callers must pass them in that order.
     */
    public ContactSendClickListener(ContactSupportActivity activity, String str, String str2) {
        this.activity = activity;
        this.subject = str;
        this.category = str2;
    }

    @Override
    public final void onClick(View view) {
        int ignored = ContactSupportActivity.f;
        d_2.L.getClass();
        com.zipoapps.premiumhelper.PremiumHelper premiumHelper = d_2.a_2.a();
        ContactSupportActivity contactSupportActivity = activity;
        String message = contactSupportActivity.A().getText().toString();

        premiumHelper.E.d(contactSupportActivity, subject, category, message);

        // The activity closes right after the message is handed over.
        contactSupportActivity.finish();
    }
}
