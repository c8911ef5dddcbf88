/* Stand-in for the refresh library's pull-to-refresh listener (not served by Maven Central). */
package space.sye.z.library.listener;

public interface OnPullRefreshListener {
    void onRefresh();
}
