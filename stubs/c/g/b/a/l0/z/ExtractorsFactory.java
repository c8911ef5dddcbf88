// Stand-in for ExoPlayer's DefaultExtractorsFactory; only its shared instance is used.
package c.g.b.a.l0.z;

public class ExtractorsFactory {
    public static final ExtractorsFactory DEFAULT = new ExtractorsFactory();
}
