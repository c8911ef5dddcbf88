// Stand-in for ExoPlayer's video listener interface (the events ExoPlayerActivity implements).
package c.g.b.a.r0;

import android.view.Surface;

import c.g.b.a.Format;
import c.g.b.a.g0.DecoderCounters;

public interface VideoListener {
    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void onRenderedFirstFrame(Surface surface);

    void onVideoInputFormatChanged(Format format);

    void onDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onVideoEnabled(DecoderCounters counters);

    void onVideoDisabled(DecoderCounters counters);

    void onDroppedFrames(int count, long elapsedMs);
}
