/* Stand-in for the refresh library's pull-to-refresh listener (not served by Maven Central). */
package kit.refresh.recycler.core.listener;

public interface OnPullRefreshListener {
    void onRefresh();
}
