/*
 * Displays a single result page in a WebView. The item chosen in the list comes in as a serialized
 * extra, and its name and URL are saved to private shared preferences. They are then read back
 * from there, so a launch without the extra still shows the last item. A progress dialog covers
 * the load when the network check passes, and an error dialog closes the screen when it fails.
 * Downloads open in another app, and back triggers a full-screen ad request.
 */
package com.elrarix.arunachal.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.elrarix.arunachal.R;
import com.elrarix.arunachal.adapter.ResultItem;
import com.elrarix.arunachal.other.AlertDialogManager;
import com.elrarix.arunachal.other.NetworkCheck;

public class DisplayResult extends AppCompatActivity {
    NetworkCheck networkCheck;
    ResultItem item;
    AlertDialogManager alertDialog;
    WebView resultDisplay;
    String resultUrl;
    String resultName;
    ProgressDialog pd;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_result);

        // Named store used by every launch of this screen; its two keys hold the most recent
        // result.
        SharedPreferences prefs =getSharedPreferences("MySharedPrefItem", Context.MODE_PRIVATE);

        item = (ResultItem)getIntent().getSerializableExtra("ItemDetails");
        // Only an incoming item replaces the stored values; without one, the previous name and URL
        // are kept.
        if(item != null){
            SharedPreferences.Editor  editor = prefs.edit();
            editor.putString("resultName", item.getResultName());
            editor.putString("resultUrl", item.getResultUrl());
            editor.apply();
        }

        // Values always come from preferences, which covers both cases; if nothing was ever saved,
        // the defaults given here are used.
        resultUrl = prefs.getString("resultUrl", "");
        resultName = prefs.getString("resultName", "");

        getSupportActionBar().setTitle(resultName);
        resultDisplay = findViewById(R.id.result_webview);
        pd = new ProgressDialog(this);
        networkCheck = new NetworkCheck();
        alertDialog = new AlertDialogManager();

        // The spinner appears only when the check passes, but the page still loads below in either
        // case.
        if (networkCheck.isNetworkAvailable(this)) {
            pd.setTitle("Loading..");
            pd.show();
        } else {
            // network  error message
            showNetworkErrorDialog(R.string.internet_unavailable);
        }

        resultDisplay.setVerticalScrollBarEnabled(true);
        resultDisplay.setHorizontalScrollBarEnabled(true);

        resultDisplay.getSettings().setJavaScriptEnabled(true);
        resultDisplay.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Scripts are allowed for result pages, while file access from the WebView is disabled.
        resultDisplay.getSettings().setAllowFileAccess(false);

        // Each finished page load makes the WebView visible and dismisses the spinner.
        resultDisplay.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                resultDisplay.setVisibility(View.VISIBLE);
                super.onPageFinished(view, url);
                pd.dismiss();

            }
        });

        resultDisplay.loadUrl(resultUrl);

        // Download links become a view intent for the URL; if no app can handle it, the exception
        // is logged and nothing else happens.
        resultDisplay.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Shows a dialog built from a string resource id; pressing OK finishes the activity, so
     * without a network the user is returned to the previous screen.
     */
    private void showNetworkErrorDialog(int message) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                this);
        // set dialog message
        alertDialogBuilder.setMessage(message);

        // set positive button: closes the screen
        alertDialogBuilder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {

                finish();

            }
        });


        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show alert
        alertDialog.show();
    }

    /**
     * Default back handling runs first and finishes the activity; afterwards an interstitial is
     * requested on the base context and shown from its listener once it has loaded.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mInterstitialAd = new InterstitialAd(getBaseContext());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);

        // Show the interstitial once it has loaded
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                if(mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
    }
}
