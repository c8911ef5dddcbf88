/* Stand-in for the refresh library's load-more listener (not served by Maven Central). */
package kit.refresh.recycler.core.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
