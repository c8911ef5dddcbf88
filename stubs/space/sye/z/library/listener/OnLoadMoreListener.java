/* Stand-in for the refresh library's load-more listener (not served by Maven Central). */
package space.sye.z.library.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
