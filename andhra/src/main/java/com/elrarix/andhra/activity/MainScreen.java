/*
 * Shows a list of results. onCreate prepares the RecyclerView, then a worker thread downloads a
 * JSON array and turns each element into a ResultItem. The worker posts the finished list to the
 * UI thread, where a ResultItemAdapter is installed. The options menu adds one entry, which opens
 * Contact.
 */
package com.elrarix.andhra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.elrarix.andhra.R;
import com.elrarix.andhra.adapter.ResultItem;
import com.elrarix.andhra.adapter.ResultItemAdapter;
import com.elrarix.andhra.helper.AppServerUrl;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Lists the results of this app's state, fetched from the result server off the UI thread.
 */
public class MainScreen extends AppCompatActivity {
    /**
     * Set in onCreate before the worker starts, so the posted runnable always finds it.
     */
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_screen);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // A fetch that fails leaves the list empty.
        new Thread(){
            public void run()
            {
                final List<ResultItem> resultItems = new ArrayList<>();
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(
                            AppServerUrl.Base_Url + AppServerUrl.Result_Api + AppServerUrl.State).openConnection();
                    // The \A delimiter matches only at the start of input, so next() returns the
                    // whole body as one token. An empty body makes next() throw, and the list
                    // stays empty.
                    JSONArray results = new JSONArray(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
                    for (int i = 0; i < results.length(); i++) {
                        JSONObject result = results.getJSONObject(i);
                        // Each element needs all three keys. If one is missing, the loop throws
                        // part way through, and the items added before it are still shown.
                        resultItems.add(new ResultItem(result.getString(AppServerUrl.Raj_Result_Name),
                                result.getString(AppServerUrl.Raj_Result_Url),
                                result.getString(AppServerUrl.Raj_Result_Image)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The adapter is set even after a failure. It is set on the UI thread because
                // views may not be touched from the worker; by then the loop is over, so the list
                // no longer changes.
                runOnUiThread(new Runnable() {
                    public void run() {
                        recyclerView.setAdapter(new ResultItemAdapter(resultItems, MainScreen.this));
                    }
                });
            }
        }.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.contact);
        return true;
    }

    // Contact is the only item.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity(new Intent(this, Contact.class));
        return true;
    }
}
