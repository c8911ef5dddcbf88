// Stand-in for ExoPlayer's DefaultLoadControl (buffering policy); nothing to keep.
package com.google.android.exoplayer2;

public class LoadControl {
}
