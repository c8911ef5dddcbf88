// Stand-in for ExoPlayer's media source event listener; receives nothing here.
package com.google.android.exoplayer2.source;

public class MediaSourceEventListener {
}
