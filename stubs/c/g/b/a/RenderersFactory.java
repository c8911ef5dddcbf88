// Stand-in for ExoPlayer's DefaultRenderersFactory; nothing to keep.
package c.g.b.a;

import android.content.Context;

public class RenderersFactory {
    public RenderersFactory(Context context) {
    }
}
