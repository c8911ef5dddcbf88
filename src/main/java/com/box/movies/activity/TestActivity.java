package com.box.movies.activity;

import android.os.Bundle;

import b.b.c.AppCompatActivity;

import c.e.a.f.CryptoHelper;
import c.e.a.f.JsonRequest;

import com.cms.box.movies.R;

/**
 * Fetches one JSON payload and logs it before and after decoding with CryptoHelper.
 */
public class TestActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_test);

        String s = "https://movies-api.example/?json=1";
        JsonRequest requestClient = new JsonRequest();
        getApplicationContext();
        requestClient.fetch(s, new JsonRequest.JsonCallback() {
            @Override
            public void onSuccess(final String json) {
                // The fetch callback may arrive off the main thread, so the decode and logging are
                // posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            System.out.println("#data chua encode " + json);
                            CryptoHelper cipher5 = CryptoHelper.decode("YOUR_16_CHAR_KEY", json);
                            System.out.println("#data da decode " + cipher5);


                        } catch (Exception exception) {
                            // A failed decode is only printed; nothing is shown to the user.
                            exception.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onError() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });

    }
}
