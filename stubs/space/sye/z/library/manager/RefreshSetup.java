/*
 * Stand-in for the refresh library's RefreshSetup (not served by Maven Central). attach gives the
 * list its layout manager and adapter and replaces the list's earlier listener: in BOTTOM mode a
 * scroll down that reaches the end of the list calls loadMoreListener. Pull-to-refresh is not
 * offered.
 */
package space.sye.z.library.manager;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import space.sye.z.library.listener.OnLoadMoreListener;
import space.sye.z.library.listener.OnPullRefreshListener;
import space.sye.z.library.RefreshRecyclerView;

public class RefreshSetup {
    public RefreshMode mode;
    public OnLoadMoreListener loadMoreListener;
    public OnPullRefreshListener refreshListener;
    private final RecyclerView.Adapter adapter;
    private final RecyclerView.LayoutManager layoutManager;

    RefreshSetup(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    public void attach(RefreshRecyclerView view, Context context) {
        view.y.setLayoutManager(layoutManager);
        if (view.y.getAdapter() != adapter) {
            view.y.setAdapter(adapter);
        }
        view.y.clearOnScrollListeners();
        view.y.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mode == RefreshMode.BOTTOM && dy > 0 && !recyclerView.canScrollVertically(1) && loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }
}
