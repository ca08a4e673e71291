/*
 * Shows the welcome layout as a plain AppCompat activity that does nothing beyond setting its
 * content view.
 */
package com.fendarel.severalmedia.ui.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fendarel.severalmedia.R;

public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
    }
}
