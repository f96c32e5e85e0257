/*
 * Shows one result page in a WebView. onCreate takes the item from the "ItemDetails" extra and
 * saves its name and URL to the "MySharedPrefItem" preferences. It then reads both back, so a
 * launch without the extra reopens the last saved result. A progress dialog covers loading and is
 * dismissed when the page finishes; with no network, an error dialog closes the screen on OK.
 * Downloads are handed to an ACTION_VIEW intent, and each back press requests an interstitial ad
 * that shows once it has loaded.
 */
package com.elrarix.assam.activity;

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
import com.elrarix.assam.R;
import com.elrarix.assam.adapter.ResultItem;
import com.elrarix.assam.other.AlertDialogManager;
import com.elrarix.assam.other.NetworkCheck;

public class DisplayResult extends AppCompatActivity {

    String resultName;
    String resultUrl;
    WebView resultDisplay;
    ProgressDialog pd;
    NetworkCheck networkCheck;
    AlertDialogManager alertDialog;
    ResultItem item;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_result);

        SharedPreferences sharedPref = this.getSharedPreferences("MySharedPrefItem", Context.MODE_PRIVATE);

        // This is null when the intent carries no ResultItem under this key. In that case nothing
        // is written and the last saved values are used.
        item =(ResultItem) getIntent().getSerializableExtra("ItemDetails");
        if (item != null) {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("resultName", item.getResultName());
            editor.putString("resultUrl", item.getResultUrl());
            editor.apply();
        }

        // Both values are read back from preferences in every case, so they match what was last
        // saved. If nothing has been saved yet, the empty defaults are used.
        resultUrl = sharedPref.getString("resultUrl", "");
        resultName = sharedPref.getString("resultName", "");
        getSupportActionBar().setTitle(resultName);

        resultDisplay = findViewById(R.id.result_webview);
        pd = new ProgressDialog(this);
        networkCheck = new NetworkCheck();
        alertDialog  = new AlertDialogManager();

        //check internet connection
        if (!networkCheck.isNetworkAvailable(this)) {
            // The error dialog finishes the activity only when OK is pressed. The rest of setup
            // and the page load below still run, and the progress dialog is not shown in this
            // case.
            showNetworkErrorDialog(R.string.internet_unavailable);

        } else{
            pd.setTitle("Loading..");
            pd.show();
        }

        resultDisplay.setVerticalScrollBarEnabled(true);
        resultDisplay.setHorizontalScrollBarEnabled(true);
        resultDisplay.getSettings().setJavaScriptEnabled(true);
        resultDisplay.getSettings().setPluginState(WebSettings.PluginState.ON);
        // File access is turned off, including access from file URLs to other files and to any
        // origin. JavaScript and plugins stay enabled.
        resultDisplay.getSettings().setAllowFileAccess(false);
        resultDisplay.getSettings().setAllowFileAccessFromFileURLs(false);
        resultDisplay.getSettings().setAllowUniversalAccessFromFileURLs(false);


        // When loading ends, this reveals the WebView and dismisses the progress dialog, which was
        // shown only if a network was found.
        resultDisplay.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView webview, String url){
                resultDisplay.setVisibility(View.VISIBLE);
                super.onPageFinished(webview, url);
                pd.dismiss();
            }
        });
        resultDisplay.loadUrl(resultUrl);

        // Downloads go to whichever app handles ACTION_VIEW for the URL. If no app handles it, the
        // exception is logged and nothing else happens.
        resultDisplay.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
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
     * stringResId is a string resource id, and pressing OK finishes this activity. The builder
     * shows the dialog directly, without a separate create step.
     */
    private void showNetworkErrorDialog(int stringResId) {
        AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(this);
        dlgAlert.setMessage(stringResId);
        dlgAlert.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {

                        finish();
                    }
                });
        dlgAlert.show();
    }

    /**
     * The default back handling runs first, and then a new interstitial is built on every back
     * press. Loading is asynchronous, so the ad is shown from onAdLoaded, which checks isLoaded
     * again before showing it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        mInterstitialAd = new InterstitialAd(getBaseContext());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                if (mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.show();
                }
            }
        });
    }

}
