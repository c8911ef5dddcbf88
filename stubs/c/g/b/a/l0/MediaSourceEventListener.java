// Stand-in for ExoPlayer's media source event listener; receives nothing here.
package c.g.b.a.l0;

public class MediaSourceEventListener {
}
