/*
 * Runs a second upgrade screen on the same layout that sets the "vip" flag from the boolean
 * returned by billingHelper.l when given vipKey. That result, true or false, is written into the
 * package-named preferences, and true also finishes the screen. The four callback overrides and
 * onResume all apply this same rule. vipKey and merchantId are reloaded from preferences in
 * onCreate and onResume. The helper is built only for a merchantId longer than one character, and
 * it receives its own empty callbacks rather than this activity.
 */
package com.box.movies.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import c.d.a.a.a.j_2;
import c.d.a.a.a.n;

import com.box.movies.listener.ProCancelClickListener;
import com.box.movies.listener.ProUpgradeClickListener;
import com.cms.box.movies.R;

import java.util.Date;
import java.util.List;

public class ProActivity extends Activity implements j_2.h_2 {
    /**
     * Static, so both values are shared by every instance; onCreate and onResume overwrite them
     * from preferences.
     */
    public static String vipKey = "", merchantId = "";
    public ImageView cancelButton;
    public Button upgradeButton;
    public j_2 billingHelper;

    /**
     * Each of a, b, c and d runs the same check, and none of them uses its arguments.
     */
    @Override
    public void a() {
        if (billingHelper.l(vipKey)) {
            Context applicationContext = getApplicationContext();
            applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE)
                    .edit().putBoolean("vip", true).commit();
            finish();
        } else {
            Context applicationContext = getApplicationContext();
            applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE)
                    .edit().putBoolean("vip", false).commit();
        }
    }

    @Override
    public void b() {
        if (billingHelper.l(vipKey)) {
            Context applicationContext = getApplicationContext();
            applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE)
                    .edit().putBoolean("vip", true).commit();
            finish();
        } else {
            Context applicationContext = getApplicationContext();
            applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE)
                    .edit().putBoolean("vip", false).commit();
        }
    }

    @Override
    public void c(String productId, n details) {
        if (billingHelper.l(vipKey)) {
            Context applicationContext = getApplicationContext();
            applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE)
                    .edit().putBoolean("vip", true).commit();
            finish();
        } else {
            Context applicationContext = getApplicationContext();
            applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE)
                    .edit().putBoolean("vip", false).commit();
        }
    }

    @Override
    public void d(int errorCode, Throwable error) {
        if (billingHelper.l(vipKey)) {
            Context applicationContext = getApplicationContext();
            applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE)
                    .edit().putBoolean("vip", true).commit();
            finish();
        } else {
            Context applicationContext = getApplicationContext();
            applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE)
                    .edit().putBoolean("vip", false).commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro);

        upgradeButton = (Button) findViewById(R.id.btnUpgradeAll);
        upgradeButton.setOnClickListener(new ProUpgradeClickListener(this));

        cancelButton = (ImageView) findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new ProCancelClickListener(this));

        Context applicationContext = getApplicationContext();
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE);
        // A missing preference leaves the default; "mechant_id" is the key name as written in the
        // preferences.
        vipKey = sharedPreferences.getString("vip_key", "");
        merchantId = sharedPreferences.getString("mechant_id", "");
        sharedPreferences.getString("mechant_id", "");

        // Checks whether the Play Store billing service can be bound
        Date date = j_2.b_4;
        PackageManager packageManager = applicationContext.getPackageManager();
        // Asks the package manager for services in the Play Store package that answer this bind
        // action; finding none only shows a toast and does not stop setup.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        List<ResolveInfo> list = packageManager.queryIntentServices(intent, 0);
        boolean billingServiceAvailable = list != null && list.size() > 0;
        if (!billingServiceAvailable) {
            Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
        }


        // A merchantId of zero or one character skips the helper, leaving billingHelper null.
        if (merchantId.length() > 1) {

            billingHelper = new j_2(getApplicationContext(), merchantId, new j_2.h_2() {
                @Override
                public void d(int errorCode, Throwable error) {
                }

                @Override
                public void c(String productId, n details) {
                }

                @Override
                public void b() {
                }

                @Override
                public void a() {
                }
            });
            billingHelper.j();
        }


    }

    /**
     * Reloads the keys so that values written elsewhere are picked up, then decides "vip" again.
     * The catch swallows any exception, for example when billingHelper was never built, and leaves
     * the flag as it was.
     */
    @Override
    public void onResume() {
        super.onResume();
        Context applicationContext = getApplicationContext();
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE);
        vipKey = sharedPreferences.getString("vip_key", "");
        merchantId = sharedPreferences.getString("mechant_id", "");
        sharedPreferences.getString("mechant_id", "");

        try {
            if (billingHelper.l(vipKey)) {
                getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), Context.MODE_PRIVATE)
                        .edit().putBoolean("vip", true).commit();
                finish();
            } else {
                getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), Context.MODE_PRIVATE)
                        .edit().putBoolean("vip", false).commit();
            }
        } catch (Exception e) {
        }
    }
}
