/*
 * Walks the launcher path once, from the splash to MainScreen, and prints what the list shows,
 * reusing ArunachalTest's helpers to build, wait and read. It starts ResultServer itself because
 * it has no class-level setup.
 */
package com.elrarix.arunachal.activity;

import android.support.v7.widget.RecyclerView;

import com.elrarix.arunachal.R;
import com.elrarix.arunachal.window.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.ResultServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from its launcher, against the result server stand-in, and prints what MainScreen
 * shows: its title, then each result's name and url. The README tells how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ResultServer.start();
        SplashScreen splash = ArunachalTest.start(SplashScreen.class, null);
        ArunachalTest.await(() -> splash.isFinishing());
        // MainScreen is built from the intent the splash started, so it opens as it would after
        // the splash.
        MainScreen main = ArunachalTest.start(MainScreen.class, shadowOf(splash).getNextStartedActivity());
        RecyclerView list = ArunachalTest.resultList(main);
        System.out.println(main.getSupportActionBar().getTitle());
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each line holds a card's name, two spaces, then its url, in list order.
            System.out.println(ArunachalTest.text(list.getChildAt(i), R.id.result_menu_name) + "  "
                    + ArunachalTest.text(list.getChildAt(i), R.id.result_menu_url));
        }
    }
}
