/* Stand-in for the refresh library's RefreshMode (not served by Maven Central): BOTTOM = load more at the end. */
package kit.refresh.recycler.core.manager;

public enum RefreshMode {
    BOTTOM
}
