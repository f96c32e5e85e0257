/*
 * Screen that only shows the contact layout.
 */
package com.elrarix.assam.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.elrarix.assam.R;

public class Contact extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run before setContentView, so it comes first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact);
    }
}
