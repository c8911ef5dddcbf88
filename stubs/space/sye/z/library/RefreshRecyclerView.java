/*
 * Stand-in for space.sye.z.library.RefreshRecyclerView (a pull-to-refresh / load-more list view,
 * not served by Maven Central): a FrameLayout holding one RecyclerView, public field y. The
 * refresh behaviour is wired by space.sye.z.library.manager.RefreshSetup.attach.
 */
package space.sye.z.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class RefreshRecyclerView extends FrameLayout {
    public RecyclerView y;

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        y = new RecyclerView(context);
        addView(y, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        y.setAdapter(adapter);
    }
}
