// Stand-in for ExoPlayer's DefaultLoadControl (buffering policy); nothing to keep.
package c.g.b.a;

public class LoadControl {
}
