// Stand-in for ExoPlayer's MergingMediaSource: keeps the video and subtitle sources it merges.
package c.g.b.a.l0;

import c.g.b.a.l0.z.VideoSource;

public class MergingMediaSource {
    public final VideoSource video;
    public final SingleSampleMediaSource subtitle;

    public MergingMediaSource(VideoSource video, SingleSampleMediaSource subtitle) {
        this.video = video;
        this.subtitle = subtitle;
    }
}
