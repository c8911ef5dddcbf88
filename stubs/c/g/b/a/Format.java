// Stand-in for ExoPlayer's Format: keeps the sample MIME type and language of a text track.
package c.g.b.a;

public class Format {
    public final String sampleMimeType;
    public final String language;

    private Format(String sampleMimeType, String language) {
        this.sampleMimeType = sampleMimeType;
        this.language = language;
    }

    public static Format createTextSampleFormat(String id, String sampleMimeType, String codecs, int bitrate, int selectionFlags, String language, Object drmInitData, long subsampleOffsetUs) {
        return new Format(sampleMimeType, language);
    }
}
