/*
 * Drives the app under Robolectric against ResultServer, which is started once for the class. The
 * tests cover the splash, the fetched list, a tapped result in DisplayResult with its no-network,
 * download and back paths, and the Contact menu. The helpers build activities through setup and
 * pump the main looper while the fetch thread works. They also turn a tap on MainScreen's first
 * card into a started DisplayResult, so each DisplayResult test begins where a user would.
 */
package com.elrarix.arunachal.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrarix.arunachal.R;
import com.elrarix.arunachal.window.SplashScreen;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import stubs.ResultServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArunachalTest {
    /**
     * The title and page that the first served result must give DisplayResult.
     */
    static final String NAME = "Arunachal Pradesh Class 10 Results";
    static final String PAGE = "http://results.example/ar/class10.html";

    @BeforeClass
    public static void startResultServer() throws Exception {
        ResultServer.start();
    }

    static <T extends Activity> T start(Class<T> activity, Intent intent) {
        // setup runs onCreate through resume, so MainScreen's fetch thread has started by the time
        // this returns. A null intent is accepted, and withoutAnItemTheLastResultIsShownAgain
        // relies on that.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    // Runs the UI thread until the condition holds, for ten seconds at most.
    static void await(Callable<Boolean> condition) throws Exception {
        // Each round sleeps 50 ms so the worker can post, then idles the main looper to run what
        // was posted. The 200 rounds make up the ten seconds. A condition that is already true
        // skips the wait, and one that is still false fails the final assert.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    // MainScreen's list once every card has its image: a load left running would stall Glide's
    // shared engine in the next test.
    static RecyclerView resultList(MainScreen main) throws Exception {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        await(() -> {
            // An empty list never counts as ready, so a fetch that yields nothing fails the wait.
            // With three cards and only the second image missing, shown starts true, stays true
            // after the first card, then drops to false and &= keeps it there.
            boolean shown = list.getChildCount() > 0;
            for (int i = 0; i < list.getChildCount(); i++) {
                shown &= ((ImageView) list.getChildAt(i).findViewById(R.id.result_menu_image)).getDrawable() != null;
            }
            return shown;
        });
        return list;
    }

    static String text(View view, int id) {
        // The cast is unchecked, so id must name a TextView inside view.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    // Taps the first card's image and opens the screen that the tap started.
    static DisplayResult openFirstResult() throws Exception {
        MainScreen main = start(MainScreen.class, null);
        // Robolectric only records the intent that the click starts. getNextStartedActivity takes
        // that intent, so DisplayResult is built with whatever extras the tap put on it.
        resultList(main).getChildAt(0).findViewById(R.id.result_menu_image).performClick();
        return start(DisplayResult.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void splashAnimatesTheLogoAndOpensMainScreenAfterTwoSeconds() throws Exception {
        // begin is taken before the splash is built, so the two-second check covers its whole life
        // up to finishing.
        long begin = System.currentTimeMillis();
        SplashScreen splash = start(SplashScreen.class, null);
        assertTrue(((Animatable) ((ImageView) splash.findViewById(R.id.logo)).getDrawable()).isRunning());
        await(() -> splash.isFinishing());
        assertTrue(System.currentTimeMillis() - begin >= 2000);
        assertEquals(MainScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenShowsTheResultsOfItsOwnStateOnly() throws Exception {
        RecyclerView list = resultList(start(MainScreen.class, null));
        // There must be at least two cards, and each must carry this state's name and url prefix.
        assertTrue(list.getChildCount() >= 2);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(text(list.getChildAt(i), R.id.result_menu_name).startsWith("Arunachal Pradesh "));
            assertTrue(text(list.getChildAt(i), R.id.result_menu_url).startsWith("http://results.example/ar/"));
        }
    }

    @Test
    public void aTappedResultShowsItsPageOnceLoaded() throws Exception {
        DisplayResult display = openFirstResult();
        assertEquals(NAME, display.getSupportActionBar().getTitle());
        assertEquals(PAGE, shadowOf(display.resultDisplay).getLastLoadedUrl());
        assertTrue(display.pd.isShowing());
        assertEquals(View.INVISIBLE, display.resultDisplay.getVisibility());
        // The shadow WebView only records the url, so the test fires onPageFinished itself to see
        // the dialog close and the page appear.
        shadowOf(display.resultDisplay).getWebViewClient().onPageFinished(display.resultDisplay, PAGE);
        assertEquals(View.VISIBLE, display.resultDisplay.getVisibility());
        assertFalse(display.pd.isShowing());
    }

    @Test
    public void withoutAnItemTheLastResultIsShownAgain() throws Exception {
        // The first open shows a result. The second DisplayResult gets no extras, so the test
        // passes only if that last result is found without the intent.
        openFirstResult();
        DisplayResult display = start(DisplayResult.class, null);
        assertEquals(NAME, display.getSupportActionBar().getTitle());
        assertEquals(PAGE, shadowOf(display.resultDisplay).getLastLoadedUrl());
    }

    @Test
    public void withoutNetworkOkOnTheMessageClosesTheScreen() throws Exception {
        // With the active network cleared before the tap, the test expects DisplayResult to show
        // the internet_unavailable alert.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        DisplayResult display = openFirstResult();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(display.getString(R.string.internet_unavailable), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs what the button click posted to the main looper, before finishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(display.isFinishing());
    }

    @Test
    public void aDownloadIsHandedToActionView() throws Exception {
        DisplayResult display = openFirstResult();
        // Only the url argument matters here; the user agent, disposition, mime type and length
        // are empty or zero.
        shadowOf(display.resultDisplay).getDownloadListener().onDownloadStart(PAGE + ".pdf", "", "", "", 0);
        Intent view = shadowOf(display).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(PAGE + ".pdf"), view.getData());
    }

    @Test
    public void backClosesTheScreenAndAsksForAnInterstitial() throws Exception {
        DisplayResult display = openFirstResult();
        display.onBackPressed();
        assertTrue(display.isFinishing());
        assertNotNull(display.mInterstitialAd);
    }

    @Test
    public void theContactItemOpensTheContactScreen() throws Exception {
        MainScreen main = start(MainScreen.class, null);
        // Waiting for the images first lets their loads finish before this test ends.
        resultList(main);
        // RoboMenu gives a Menu on which onCreateOptionsMenu and onOptionsItemSelected can be
        // called by hand.
        Menu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        assertEquals(main.getString(R.string.contact), menu.getItem(0).getTitle().toString());
        main.onOptionsItemSelected(menu.getItem(0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Contact.class.getName(), intent.getComponent().getClassName());
        ViewGroup content = start(Contact.class, intent).findViewById(android.R.id.content);
        assertEquals(main.getString(R.string.contact_text), ((TextView) content.getChildAt(0)).getText().toString());
    }
}
