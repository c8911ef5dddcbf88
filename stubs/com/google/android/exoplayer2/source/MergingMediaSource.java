// Stand-in for ExoPlayer's MergingMediaSource: the video and subtitle sources as one; it loads nothing.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.source.hls.VideoSource;

public class MergingMediaSource {
    public MergingMediaSource(VideoSource video, SingleSampleMediaSource subtitle) {
    }
}
