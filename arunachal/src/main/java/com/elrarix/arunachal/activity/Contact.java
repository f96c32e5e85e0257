/*
 * Activity that inflates the contact layout when created and adds no behaviour of its own beyond
 * that.
 */
package com.elrarix.arunachal.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.elrarix.arunachal.R;

public class Contact extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact);
    }
}
