/*
 * Starts the result server first, so its proxy properties are set before the app's first request,
 * then launches MainScreen through AssamTest and reads the rows back through the same helper.
 */
package com.elrarix.assam.activity;

import android.support.v7.widget.RecyclerView;

import com.elrarix.assam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.ResultServer;

/**
 * Starts the app from its launcher, against the result server stand-in, and prints what MainScreen
 * shows: its title, then each result's name and url. The README tells how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ResultServer.start();
        MainScreen main = AssamTest.start(MainScreen.class, null);
        RecyclerView list = AssamTest.resultList(main);
        System.out.println(main.getSupportActionBar().getTitle());
        // Counts only the rows the RecyclerView has laid out as child views, not every result its
        // adapter holds.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(AssamTest.text(list.getChildAt(i), R.id.result_menu_name) + "  "
                    + AssamTest.text(list.getChildAt(i), R.id.result_menu_url));
        }
    }
}
