// Stand-in for ExoPlayer's DecoderCounters (decoder statistics handed to video listeners).
package c.g.b.a.g0;

public class DecoderCounters {
}
