/*
 * Shows one screen whose watch button opens the app's store page on its first tap and records in
 * the package-named preferences that it did. Every later tap only closes the screen, because the
 * "rate" flag stays set in that same preferences file.
 */
package com.box.movies.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cms.box.movies.R;

public class ProcessActivity extends Activity {
    public TextView watchButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process);
        watchButton=(TextView)findViewById(R.id.btnWatch);
        watchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context vv=getApplicationContext();
                // A missing flag reads as false, so on a fresh install the first tap always takes
                // the store branch.
                Boolean isRated=vv.getSharedPreferences(vv.getPackageName(), Context.MODE_PRIVATE).getBoolean("rate",false);
                if(!isRated) {
                    String link=new StringBuilder().append("https://play.google.com/store/apps/details?id=").append(getApplicationContext().getPackageName()).toString();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(link));
                    startActivity(intent);
                    Context appContext=getApplicationContext();
                    SharedPreferences.Editor editor = appContext.getSharedPreferences(appContext.getPackageName(), MODE_PRIVATE).edit();
                    editor.putBoolean("rate", true);
                    // commit writes synchronously, so the flag is stored before finish closes the
                    // screen and a quick second launch already sees it.
                    editor.commit();
                    finish();
                }else
                {
                    finish();
                }
            }
            });

        }
    }
