package support;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.box.movies.ui.home.HomeFragment;

/** Hosts the Home tab alone (MainActivity's navigation is issue 2's). */
public class HomeHostActivity extends AppCompatActivity {
    public HomeFragment home = new HomeFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
    }
}
