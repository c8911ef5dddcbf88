/* Stand-in for the refresh library's RefreshMode (not served by Maven Central): BOTTOM = load more at the end. */
package space.sye.z.library.manager;

public enum RefreshMode {
    BOTTOM
}
