// Stand-in for ExoPlayer's load error retry policy; nothing to keep.
package c.g.b.a.l0.z.p;

public class RetryPolicy {
}
