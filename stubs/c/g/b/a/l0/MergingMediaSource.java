// Stand-in for ExoPlayer's MergingMediaSource: the video and subtitle sources as one; it loads nothing.
package c.g.b.a.l0;

import c.g.b.a.l0.z.VideoSource;

public class MergingMediaSource {
    public MergingMediaSource(VideoSource video, SingleSampleMediaSource subtitle) {
    }
}
