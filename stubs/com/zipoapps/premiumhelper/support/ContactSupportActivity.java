// Stand-in for the PremiumHelper library's contact-support screen, which can't be had here: just its message field.
package com.zipoapps.premiumhelper.support;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class ContactSupportActivity extends AppCompatActivity {
    public static final int f = 0;
    private EditText message;

    /** The message the user typed. */
    public EditText A() {
        if (message == null) message = new EditText(this);
        return message;
    }
}
