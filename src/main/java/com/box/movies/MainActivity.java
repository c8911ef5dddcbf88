package com.box.movies;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.common.core.ads.BannerAdManager;
import app.common.core.ads.BannerEventsListener;
import app.common.core.ads.OpenAdManager;
import app.common.core.dialog.CancelButtonListener;
import app.common.core.dialog.InstallButtonListener;
import app.common.core.dialog.InstallPrompt;
import app.common.core.dialog.UpdateDialog;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.cms.box.movies.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

public class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.AdBanner);
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
            }
        });
        BannerAdManager bannerAdManager = new BannerAdManager();
        // VIP users get no banner
        if (Boolean.valueOf(getSharedPreferences(getPackageName(), 0).getBoolean("vip", false)).booleanValue()) {
            frameLayout.removeAllViews();
        } else {
            IronSourceBannerLayout createBanner = IronSource.createBanner(this, ISBannerSize.SMART);
            frameLayout.addView(createBanner, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            createBanner.setBannerListener(new BannerEventsListener(bannerAdManager, createBanner, this, frameLayout));
            IronSource.loadBanner(createBanner);
        }
        Context applicationContext = getApplicationContext();
        if (applicationContext.getSharedPreferences(applicationContext.getPackageName(), 0).getString("showopen", "1").equals("1")) {
            new OpenAdManager().showAd(this, new OpenAdManager.AdCallback() {
                @Override
                public void onShown() {
                }

                @Override
                public void onDismissed() {
                }

                @Override
                public void onFailed() {
                }
            });
        }
        Context applicationContext2 = getApplicationContext();
        if (!Boolean.valueOf(applicationContext2.getSharedPreferences(applicationContext2.getPackageName(), 0).getBoolean("authen", false)).booleanValue()) {
            Context applicationContext3 = getApplicationContext();
            if (applicationContext3.getSharedPreferences(applicationContext3.getPackageName(), 0).getString("newapp", "1").length() > 1) {
                final InstallPrompt installPrompt = new InstallPrompt();
                final InstallPrompt.Listener listener = new InstallPrompt.Listener() {
                };
                try {
                    final Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setContentView(R.layout.dialog_install);
                    ((TextView) dialog.findViewById(R.id.btn_dialog)).setOnClickListener(new InstallButtonListener(installPrompt, this, dialog));
                    ((TextView) dialog.findViewById(R.id.btnCancle)).setOnClickListener(new CancelButtonListener(installPrompt, listener, dialog));
                    dialog.show();
                } catch (Exception ignored) {
                }
            }
        }
        try {
            Context applicationContext4 = getApplicationContext();
            if (applicationContext4.getSharedPreferences(applicationContext4.getPackageName(), 0).getString("update", "0").equals("1")) {
                String versionName = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                Context applicationContext5 = getApplicationContext();
                String string = applicationContext5.getSharedPreferences(applicationContext5.getPackageName(), 0).getString("version", versionName);
                Context applicationContext6 = getApplicationContext();
                final String link = applicationContext6.getSharedPreferences(applicationContext6.getPackageName(), 0).getString("link", "");
                try {
                    // Offer the update when the stored version differs from the installed one
                    if (!string.equals(versionName)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    new UpdateDialog().show(MainActivity.this, link);
                                } catch (Exception ignored) {
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewById(R.id.nav_view);
        new AppBarConfiguration.Builder(R.id.navigation_setting, R.id.navigation_home, R.id.navigation_tvshow, R.id.navigation_search, R.id.navigation_wishlist).build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(bottomNavigationView, navController);
    }
}
