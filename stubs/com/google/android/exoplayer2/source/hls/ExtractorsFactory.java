// Stand-in for ExoPlayer's DefaultExtractorsFactory; only its shared instance is used.
package com.google.android.exoplayer2.source.hls;

public class ExtractorsFactory {
    public static final ExtractorsFactory DEFAULT = new ExtractorsFactory();
}
