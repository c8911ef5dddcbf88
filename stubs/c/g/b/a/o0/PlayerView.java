// Stand-in for ExoPlayer's PlayerView: a plain view; it shows no player.
package c.g.b.a.o0;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.g.b.a.ExoPlayer;

public class PlayerView extends FrameLayout {
    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUseController(boolean useController) {
    }

    public void setPlayer(ExoPlayer player) {
    }
}
