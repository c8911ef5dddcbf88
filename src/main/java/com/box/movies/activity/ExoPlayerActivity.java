/*
 * Plays a streamed video full screen, with a subtitle track merged in, and can put an ad in front
 * of playback. onCreate bumps a view counter in shared preferences and reads the video and
 * subtitle URLs from intent extras under keys decoded from Base64. It then builds an ExoPlayer
 * with adaptive track selection, wires it to the layout's player view and starts playback
 * automatically. When the "showinplay" setting is "1" it pauses at once and shows an ad through
 * AdHelper, resuming when the ad closes or fails. onPause and onResume keep the play or pause
 * state across screen changes, and onDestroy releases the player.
 */
package com.box.movies.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.hls.ExtractorsFactory;
import com.google.android.exoplayer2.source.hls.ProxyDataSourceFactory;
import com.google.android.exoplayer2.source.hls.VideoSource;
import com.google.android.exoplayer2.source.hls.playlist.RetryPolicy;
import com.google.android.exoplayer2.source.hls.playlist.StreamingSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.trackselection.AdaptiveSelection;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;

import com.box.movies.util.AdHelper;
import com.cms.box.movies.R;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import java.io.UnsupportedEncodingException;

public class ExoPlayerActivity extends AppCompatActivity implements VideoListener {
    public static final int defaultIndex = 0;

    public ExoPlayer player;
    public PlayerView playerView;
    public String videoUrl;
    public String subtitleUrl;
    /** Whether the player was playing when the screen paused; onResume goes on from there. */
    public boolean playOnResume;

    public ExoPlayerActivity() {
        new Handler();
    }

    /**
     * Immersive sticky mode hides both the status bar and the navigation bar, and the layout flags
     * keep content from resizing when they reappear; it is applied again around the ad callbacks
     * and in onResume.
     */
    public void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_FULLSCREEN
        );

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display awake for as long as this window is showing, so long playback is not
        // cut by the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        hideSystemUi();

        setContentView(R.layout.activity_exo_player);

        // Count how many times a video has been opened

        Context context = getApplicationContext();
        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(),MODE_PRIVATE);
        // A missing counter reads as 0, so the first open stores 1. commit writes synchronously
        // before playback is set up.
        int watchCount = sharedPref.getInt("watchxx",0);
        watchCount++;
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("watchxx",watchCount);
        editor.commit();

        // Get data urls on Intent
        Bundle bundle = getIntent().getExtras();
        // If decoding fails with UnsupportedEncodingException the key becomes null, and any other
        // exception leaves it as the empty string; either way the lookup below uses that key.
        String videoKey="";
        try {
            byte[] data = Base64.decode("cGxheWVyX3VybA==", Base64.DEFAULT);
            videoKey = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            videoKey = null;
        } catch (Exception ex){

        }
        videoUrl = bundle.getString(videoKey).replace("https://http:","https://");
        String subtitleKey="";
        try {
            byte[] data = Base64.decode("c3ViX3VybA==", Base64.DEFAULT);
            subtitleKey = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            subtitleKey = null;
        } catch (Exception ex){

        }
        // No cleanup is done here; the value is parsed below as the subtitle Uri, so the extra is
        // expected to be present.
        subtitleUrl = bundle.getString(subtitleKey);

        // Prepare the player (Exoplayer)

        Uri videoUri = Uri.parse(videoUrl);
        // The same meter feeds the adaptive selection factory and the data source factory, so
        // throughput measured while downloading can guide which video track is chosen.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveSelection.AdaptiveSelectionFactory videoTrackSelectionFactory = new AdaptiveSelection.AdaptiveSelectionFactory(bandwidthMeter);
        TrackSelector trackSelector = new TrackSelector(videoTrackSelectionFactory);
        RenderersFactory renderersFactory = new RenderersFactory(this);
        LoadControl loadControl = new LoadControl();
        // The player is built from the renderers, track selector and load control made just above;
        // playerView is attached to it a few lines down.
        player = new ExoPlayer(renderersFactory, trackSelector, loadControl, null);

        playerView = new SimpleExoPlayerView(this) ;
        playerView = findViewById(R.id.player_view);
        // With the controller on, the user gets the standard play, pause and seek controls over
        // the video.
        playerView.setUseController(true);
        playerView.requestFocus();
        playerView.setPlayer(player);

        // Produces DataSource instances through which media data is loaded.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, getPackageName()), bandwidthMeter );
        // The video source loads through this wrapping factory, while the subtitle source below
        // uses the plain dataSourceFactory directly.
        ProxyDataSourceFactory manifestDataSourceFactory = new ProxyDataSourceFactory(dataSourceFactory);
        ExtractorsFactory extractorsFactory = ExtractorsFactory.DEFAULT;
        MediaSourceEventListener streamEventListener = new MediaSourceEventListener();
        StreamingSource errorLoader = new StreamingSource(manifestDataSourceFactory, 3, new RetryPolicy());

        // Create the MediaSource
        VideoSource videoSource = new VideoSource(
                videoUri,
                manifestDataSourceFactory,
                extractorsFactory,
                streamEventListener,
                3,
                errorLoader,
                false,
                null,
                null
        );

        // Create the SubtitleSource
        Uri subtitleUri = Uri.parse(subtitleUrl);
        // The subtitle file is declared as SubRip ("application/x-subrip") in English ("en"), so
        // the URL is expected to point at an SRT file.
        SingleSampleMediaSource subtitleSource = new SingleSampleMediaSource(
                subtitleUri,
                dataSourceFactory,
                Format.createTextSampleFormat(
                        null,
                        "application/x-subrip",
                        null,
                        -1,
                        -1,
                        "en",
                        null,
                        Long.MAX_VALUE
                ),
                -9223372036854775807L,
                3,
                false,
                null,
                null
        );

        // Merge the 2 sources (video & subtitles)
        MergingMediaSource source = new MergingMediaSource(videoSource, subtitleSource);

        // Prepare the Exoplayer source for playback
        player.prepare(source, true, true);

        // Add a listener to receive events from the player
        player.internalPlayer.addListener(new PlayerListener(this));

        // Autoplay the player
        player.internalPlayer.setPlayWhenReady(true);

        // Show an ad while playback is paused

        String showInPlay = sharedPref.getString("showinplay","0");

        // "showinplay" defaults to "0", so the ad path runs only when the stored value is exactly
        // "1". Autoplay was just turned on, so the first step is to turn it off again until the ad
        // finishes.
        if (showInPlay.equals("1")){
            hideSystemUi();
            player.internalPlayer.setPlayWhenReady(false);
            player.getPlaybackState();
            new AdHelper().show(this, new AdHelper.AdListener() {
                @Override
                public void onAdClosed() {
                    hideSystemUi();
                    player.internalPlayer.setPlayWhenReady(true);
                    player.getPlaybackState();
                }

                // A failed ad resumes playback the same way a closed ad does, so the video is not
                // left paused if no ad is shown.
                @Override
                public void onAdFailed() {
                    hideSystemUi();
                    player.internalPlayer.setPlayWhenReady(true);
                    player.getPlaybackState();
                }

                @Override
                public void onAdOpened() {
                    // Opening the ad pauses again in case playback was resumed in the meantime.
                    hideSystemUi();
                    player.internalPlayer.setPlayWhenReady(false);
                    player.getPlaybackState();
                }
            }) ;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The current play-when-ready flag is saved before pausing. For example, if the user had
     * paused the video it saves false, and onResume then leaves it paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        playOnResume = player.internalPlayer.getPlayWhenReady();
        player.internalPlayer.setPlayWhenReady(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        hideSystemUi();
        // Playback restarts only if it was playing when the screen paused; hideSystemUi runs
        // either way to bring back full-screen mode.
        if (playOnResume) {
            player.internalPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player's resources; the player is not used again after this.
        player.release();
    }

    /**
     * The VideoListener callbacks from here to the end of the class take no action.
     */
    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

    @Override
    public void onRenderedFirstFrame(Surface surface) {

    }

    @Override
    public void onVideoInputFormatChanged(Format format) {

    }

    @Override
    public void onDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {

    }

    @Override
    public void onVideoEnabled(DecoderCounters decoderCounters) {

    }

    @Override
    public void onVideoDisabled(DecoderCounters decoderCounters) {

    }

    @Override
    public void onDroppedFrames(int count, long elapsedMs) {

    }
}
