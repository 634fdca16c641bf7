/*
 * Fills the detailes layout from three string extras and returns on the back button. A missing
 * extra gives null, which TextView shows as empty text, so Arokiyadetailes can reuse this screen
 * without a kunam extra.
 */
package com.priribex.tamilherbalhealth.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.priribex.tamilherbalhealth.R;

/**
 * Shows one powder: its name ("title"), what it holds ("data") and what it is good for ("kunam").
 */
public class podi_detailes extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailes);

        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.text1)).setText(getIntent().getStringExtra("data"));
        ((TextView) findViewById(R.id.text2)).setText(getIntent().getStringExtra("kunam"));

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the screen just as the system back button does, finishing it.
                onBackPressed();
            }
        });
    }
}
