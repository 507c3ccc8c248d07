/*
 * Activity that only inflates the activity_share_flutter layout on creation; it binds no views and
 * handles no clicks.
 */
package com.zenrilix.doctorapp.ui.main.patientList;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrilix.doctorapp.R;

public class ShareFlutterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_flutter);

    }
}
