/*
 * Shows the patient education sending screen: on creation it binds ButterKnife to the activity and
 * then sets the activity_send_patienteducation layout as its content.
 */
package com.zenrilix.doctorapp.ui.patienteducation.sendeducation;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.zenrilix.doctorapp.R;

import sylavo.BaseUiActivity;

public class SengEducationActivity extends BaseUiActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setContentView(R.layout.activity_send_patienteducation);
    }
}
