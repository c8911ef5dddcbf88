// Stand-in for ExoPlayer's Format: keeps the sample MIME type of a text track.
package c.g.b.a;

public class Format {
    public final String sampleMimeType;

    private Format(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }

    public static Format createTextSampleFormat(String id, String sampleMimeType, String codecs, int bitrate, int selectionFlags, String language, Object drmInitData, long subsampleOffsetUs) {
        return new Format(sampleMimeType);
    }
}
