// Stand-in for ExoPlayer's Format, the description of a text track.
package c.g.b.a;

public class Format {
    public static Format createTextSampleFormat(String id, String sampleMimeType, String codecs, int bitrate, int selectionFlags, String language, Object drmInitData, long subsampleOffsetUs) {
        return new Format();
    }
}
