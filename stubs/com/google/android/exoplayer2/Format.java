// Stand-in for ExoPlayer's Format, the description of a text track.
package com.google.android.exoplayer2;

public class Format {
    public static Format createTextSampleFormat(String id, String sampleMimeType, String codecs, int bitrate, int selectionFlags, String language, Object drmInitData, long subsampleOffsetUs) {
        return new Format();
    }
}
