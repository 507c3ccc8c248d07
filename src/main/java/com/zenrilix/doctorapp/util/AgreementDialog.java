package com.zenrilix.doctorapp.util;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;

/**
 * The first-start consent dialog (licence agreement and privacy policy): the two-button
 * {@link ReportDialog} with the linked text, which only "agree" or "disagree" closes (not the
 * back key).
 */
public class AgreementDialog extends ReportDialog {

    public AgreementDialog(Context context, SpannableString spannableContent, String strContent, String strTitle) {
        super(context, spannableContent, strContent, strTitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }
}
