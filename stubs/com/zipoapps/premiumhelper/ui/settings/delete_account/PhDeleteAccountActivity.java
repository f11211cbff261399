// Stand-in for an internal of the PremiumHelper library (renamed by the obfuscator), which can't be had here: plain.
package com.zipoapps.premiumhelper.ui.settings.delete_account;

public class PhDeleteAccountActivity extends android.app.Activity { }
