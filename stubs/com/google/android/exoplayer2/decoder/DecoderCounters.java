// Stand-in for ExoPlayer's DecoderCounters (decoder statistics handed to video listeners).
package com.google.android.exoplayer2.decoder;

public class DecoderCounters {
}
