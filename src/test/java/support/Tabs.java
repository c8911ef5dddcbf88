/*
 * Starts MainActivity, selects the given bottom-navigation destination, and returns the fragment
 * the navigation host then shows, cast to the caller's type.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.box.movies.MainActivity;
import com.cms.box.movies.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;

/** Test support: MainActivity started, one tab of its bottom navigation chosen as a tap does. */
public class Tabs {

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T open(int destination) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(destination);
        // Runs the main looper's pending work so that the chosen fragment is attached before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
