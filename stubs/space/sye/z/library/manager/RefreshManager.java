/* Stand-in for the refresh library's RefreshManager (not served by Maven Central): starts a RefreshSetup. */
package space.sye.z.library.manager;

import androidx.recyclerview.widget.RecyclerView;

public class RefreshManager {
    public static RefreshSetup of(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        return new RefreshSetup(adapter, layoutManager);
    }
}
