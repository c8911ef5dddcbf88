/*
 * Receives a flag in the "oath" intent extra. Only the exact value "1" stores "authen" as true in
 * the app's shared preferences and restarts SplashActivity with "dontclose" set to "0"; any other
 * value just closes the screen.
 */
package com.box.movies.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.box.movies.SplashActivity;
import com.cms.box.movies.R;

public class OAthActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oath);

        Intent intent = getIntent();

        String oath=intent.getStringExtra("oath");
        // The extra must be present, since a null value would make equals throw; comparison is
        // against the string "1", not a number.
        if(oath.equals("1")){
            Context context = this.getApplicationContext();
            SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(),MODE_PRIVATE);
            Boolean tru= true;
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean("authen", tru);
            // commit saves the flag synchronously, before SplashActivity starts.
            editor.commit();

            Intent intent1 = new Intent(getApplicationContext(),SplashActivity.class);
            intent1.putExtra("dontclose","0");
            startActivity(intent1);
            finish();
        }
        else{
            finish();
        }

    }
}
