// Stand-in for ExoPlayer's video listener interface (the events ExoPlayerActivity implements).
package com.google.android.exoplayer2.video;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public interface VideoListener {
    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    /**
     * ExoPlayer's own VideoListener declares onRenderedFirstFrame() with no Surface argument.
     */
    void onRenderedFirstFrame(Surface surface);

    void onVideoInputFormatChanged(Format format);

    void onDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onVideoEnabled(DecoderCounters counters);

    void onVideoDisabled(DecoderCounters counters);

    void onDroppedFrames(int count, long elapsedMs);
}
