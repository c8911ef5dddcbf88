/*
 * Loads the test layout, requests one fixed URL through HttpClient and, when it succeeds, prints
 * the raw response and the value CipherHelper.decrypt makes from it to standard output; a failed
 * request does nothing.
 */
package com.box.movies.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.parser.CipherHelper;
import app.parser.HttpClient;

import com.cms.box.movies.R;

/**
 * Fetches one JSON payload and logs it before and after decoding with CipherHelper.
 */
public class TestActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_test);

        String s = "https://movies-api.example/?json=1";
        HttpClient requestClient = new HttpClient();
        getApplicationContext();
        requestClient.get(s, new HttpClient.ResponseListener() {
            @Override
            public void onSuccess(final String json) {
                // The printing is posted with runOnUiThread, so it runs on the UI thread whichever
                // thread delivers the response.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            System.out.println("#data chua encode " + json);
                            // Any exception from decrypt is caught below and only printed, so the
                            // second log line is skipped.
                            CipherHelper cipher5 = CipherHelper.decrypt("YOUR_16_CHAR_KEY", json);
                            System.out.println("#data da decode " + cipher5.value);


                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onError() {
                // A failed request posts an empty Runnable, so the user sees nothing.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });

    }
}
