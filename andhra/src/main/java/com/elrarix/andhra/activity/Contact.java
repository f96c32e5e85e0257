/*
 * Activity that only inflates the contact layout when created and adds no logic of its own beyond
 * that.
 */
package com.elrarix.andhra.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.elrarix.andhra.R;

public class Contact extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact);
    }
}
