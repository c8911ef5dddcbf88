/*
 * On a tap, sends a report for this device, movie id and type to the stored domain's device_share
 * endpoint. The reply's "result" text is then shown as a toast on the UI thread. A reply without a
 * readable "result" is only logged, and a failed request shows nothing.
 */
package com.box.movies.listener;

import android.view.View;
import android.widget.Toast;

import app.parser.HttpClient;

import com.box.movies.activity.DetailMoviesActivity;
import com.shared.util.helper.AppUtils;

import org.json.JSONObject;

/** Report button: reports this movie for this device to the server and toasts the answer. */
public class ReportClickListener implements View.OnClickListener {
    private final DetailMoviesActivity activity;

    public ReportClickListener(DetailMoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String url = AppUtils.buildUrl(AppUtils.getPref(activity.getApplicationContext(), 0, "domain", ""), "/config/device_share.php?action=report&device=")
                .append(activity.deviceId).append("&postid=").append(activity.movieId).append("&type=").append(activity.type).toString();
        new HttpClient().get(url, new HttpClient.ResponseListener() {
            @Override
            public void onSuccess(final String response) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Parsing inside the UI runnable keeps a bad reply's exception caught here
                        // instead of on the request thread.
                        try {
                            Toast.makeText(activity, new JSONObject(response).getString("result"), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onError() {
            }
        });
    }
}
