// Stand-in for ExoPlayer's DefaultRenderersFactory; nothing to keep.
package com.google.android.exoplayer2;

import android.content.Context;

public class RenderersFactory {
    public RenderersFactory(Context context) {
    }
}
