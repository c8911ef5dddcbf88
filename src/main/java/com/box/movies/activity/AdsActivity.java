/*
 * Lets the user choose between watching a rewarded video ad and leaving. A tap on the watch button
 * reads the IronSource app key from the app's shared preferences, starts the IronSource SDK for
 * rewarded video, shows the ad and registers the listener. When the ad is closed the user moves on
 * to ProcessActivity. If the ad cannot be shown a short toast asks them to retry, and the cancel
 * button simply closes this screen.
 */
package com.box.movies.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cms.box.movies.R;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class AdsActivity extends Activity {
    /**
     * Both views come from the layout in onCreate and keep the click handlers that drive this
     * screen.
     */
    public TextView watchButton, cancelButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);

        watchButton = findViewById(R.id.btnWatch);
        cancelButton = findViewById(R.id.btnCancel);

        watchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Get key and prepare activity to start

                Context context = getApplicationContext();
                // The preferences file is named after the package, so it is the same store other
                // screens read and write; a missing "ironsrc_key" yields an empty string, which is
                // passed to init as is.
                SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(),MODE_PRIVATE);
                String ironSourceKey = sharedPref.getString("ironsrc_key","");
                // Init runs on every tap, so retrying after a failed show starts the SDK again
                // with the key read fresh.
                IronSource.init(AdsActivity.this, ironSourceKey, IronSource.AD_UNIT.REWARDED_VIDEO);
                IronSource.shouldTrackNetworkState(AdsActivity.this, true);
                IronSource.showRewardedVideo();
                // Only two callbacks act: closing the ad moves on, and a show failure shows a
                // toast; the rest are left empty.
                IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                    @Override
                    public void onRewardedVideoAdOpened() {

                    }

                    @Override
                    public void onRewardedVideoAdClosed() {
                        // Moving on depends only on the close event, not on
                        // onRewardedVideoAdRewarded; finish takes this screen off the back stack
                        // so Back does not return to the ad prompt.
                        startActivity(new Intent(getApplicationContext(), ProcessActivity.class));
                        finish();
                    }

                    @Override
                    public void onRewardedVideoAvailabilityChanged(boolean b) {

                    }

                    @Override
                    public void onRewardedVideoAdStarted() {

                    }

                    @Override
                    public void onRewardedVideoAdEnded() {

                    }

                    @Override
                    public void onRewardedVideoAdRewarded(Placement placement) {

                    }

                    @Override
                    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                        // The activity stays open after the toast, so the user can tap watch
                        // again.
                        Toast.makeText(AdsActivity.this, "Please try again !", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onRewardedVideoAdClicked(Placement placement) {

                    }
                });

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel just closes the screen without starting the SDK or any other screen.
                finish();
            }
        });

    }
}
