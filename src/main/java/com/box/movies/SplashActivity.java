package com.box.movies;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import app.common.core.ads.UnityAdsManager;
import app.common.core.config.RemoteConfigHolder;
import app.common.core.dialog.PauseDialog;
import com.shared.util.helper.AppUtils;
import c.g.b.b.i.d_2;
import c.g.b.b.i.i_2;
import c.g.d.z.c_2;
import c.g.d.z.j_2;
import c.g.d.z.l.e_2;
import c.g.d.z.l.f_2;
import c.g.d.z.l.g_2;
import c.g.d.z.l.k;
import c.g.d.z.l.m;
import c.g.d.z.l.o;

import com.box.movies.activity.PremiumAccessActivity;
import com.cms.box.movies.R;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.unity3d.ads.UnityAds;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SplashActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG;
    public String deviceId;

    static {
        DEFAULT_FLAG = 0;
    }

    public static void openPremiumAccess(SplashActivity splashActivity) {
        Intent intent = new Intent(splashActivity.getApplicationContext(), PremiumAccessActivity.class);
        intent.putExtra("dontclose", "0");
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        Context applicationContext = getApplicationContext();
        if (applicationContext.getSharedPreferences(applicationContext.getPackageName(), 0).getString("firsttime", "0").equals("0")) {
            String valueOf = String.valueOf(System.currentTimeMillis());
            Context applicationContext2 = getApplicationContext();
            SharedPreferences.Editor edit = applicationContext2.getSharedPreferences(applicationContext2.getPackageName(), 0).edit();
            edit.putString("firsttime", valueOf);
            edit.commit();
        }
        UnityAdsManager unityAdsManager = new UnityAdsManager();
        String string = getSharedPreferences(getPackageName(), 0).getString("unity_gameid", "");
        UnityAdsManager.gameId = string;
        UnityAds.initialize(this, string, unityAdsManager.initializationListener, false);
        c.g.d.h_2.g(getApplicationContext());
        this.deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), "android_id");
        Context applicationContext3 = getApplicationContext();
        SharedPreferences.Editor edit2 = applicationContext3.getSharedPreferences(applicationContext3.getPackageName(), 0).edit();
        edit2.putString("id_user", this.deviceId);
        edit2.commit();
        final Map hashMap = new HashMap();
        c.g.d.h_2 firebaseApp = c.g.d.h_2.c();
        firebaseApp.a();
        c_2 remoteConfig = firebaseApp.g.a(j_2.class).c();
        RemoteConfigHolder.getInstance().remoteConfig = remoteConfig;
        m metadata = remoteConfig.h;
        long noInterval;
        long fetchInterval;
        synchronized (metadata.d) {
            metadata.c.getLong("last_fetch_time_in_millis", -1L);
            metadata.c.getInt("last_fetch_status", 0);
            long defaultInterval = k.a;
            boolean developerMode = metadata.c.getBoolean("is_developer_mode_enabled", false);
            long fetchTimeout = metadata.c.getLong("fetch_timeout_in_seconds", 60L);
            noInterval = 0L;
            if (fetchTimeout < 0) {
                throw new IllegalArgumentException(String.format("Fetch connection timeout has to be a non-negative number. %d is an invalid argument", Long.valueOf(fetchTimeout)));
            }
            long minimumInterval = metadata.c.getLong("minimum_fetch_interval_in_seconds", k.a);
            if (minimumInterval < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + minimumInterval + " is an invalid argument");
            }
            fetchInterval = developerMode ? 0L : 1L;
        }
        k fetchHandler = remoteConfig.f;
        long minimumFetchInterval = !fetchHandler.i.c.getBoolean("is_developer_mode_enabled", false) ? fetchInterval : noInterval;
        fetchHandler.g.b().h(fetchHandler.e, new g_2(fetchHandler, minimumFetchInterval)).n(c.g.d.z.b_2.a).b(new d_2<Void>() {
            @Override
            public void a(i_2<Void> task) {
                if (task.m()) {
                    c_2 config = RemoteConfigHolder.getInstance().remoteConfig;
                    // Activate the fetched values when they differ from the active ones
                    f_2 fetched = config.c.c();
                    if (fetched != null) {
                        f_2 active = config.d.c();
                        if (active == null || !fetched.d.equals(active.d)) {
                            e_2 activeStore = config.d;
                            synchronized (activeStore) {
                                activeStore.e = c.g.b.b.b.l.s(fetched);
                            }
                            activeStore.e(fetched, false).e(config.b, new c.g.d.z.a_2(config));
                        }
                    }
                    c.g.d.z.l.l configGetter = RemoteConfigHolder.getInstance().remoteConfig.g;
                    HashSet hashSet = new HashSet();
                    hashSet.addAll(c.g.d.z.l.l.a(configGetter.a));
                    hashSet.addAll(c.g.d.z.l.l.a(configGetter.b));
                    HashMap hashMap2 = new HashMap();
                    Iterator it3 = hashSet.iterator();
                    while (true) {
                        o configValue = null;
                        if (!it3.hasNext()) {
                            break;
                        }
                        String key = (String) it3.next();
                        String activeValue = c.g.d.z.l.l.b(configGetter.a, key);
                        if (activeValue != null) {
                            configValue = new o(activeValue, 2);
                        } else {
                            String defaultValue = c.g.d.z.l.l.b(configGetter.b, key);
                            if (defaultValue != null) {
                                configValue = new o(defaultValue, 1);
                            } else {
                                c.g.d.z.l.l.c(key, "FirebaseRemoteConfigValue");
                                configValue = new o("", 0);
                            }
                        }
                        hashMap2.put(key, configValue);
                    }
                    // Cache every remote config value in the shared preferences
                    for (String key : (Set<String>) hashMap2.keySet()) {
                        c.g.d.z.l.l valueGetter = RemoteConfigHolder.getInstance().remoteConfig.g;
                        String stringValue = c.g.d.z.l.l.b(valueGetter.a, key);
                        if (stringValue == null) {
                            stringValue = c.g.d.z.l.l.b(valueGetter.b, key);
                            if (stringValue == null) {
                                c.g.d.z.l.l.c(key, "String");
                                stringValue = "";
                            }
                        }
                        hashMap.put(key, stringValue);
                        Context applicationContext4 = SplashActivity.this.getApplicationContext();
                        SharedPreferences.Editor edit3 = applicationContext4.getSharedPreferences(applicationContext4.getPackageName(), 0).edit();
                        edit3.putString(key, stringValue);
                        edit3.commit();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            boolean installed;
                            IntegrationHelper.validateIntegration(SplashActivity.this);
                            String ironSourceKey = AppUtils.getPref(SplashActivity.this.getApplicationContext(), 0, "ironsrc_key", "");
                            Context applicationContext5 = SplashActivity.this.getApplicationContext();
                            if (applicationContext5.getSharedPreferences(applicationContext5.getPackageName(), 0).getString("outlevel", "0").equals("1")) {
                                try {
                                    String versionName = SplashActivity.this.getApplicationContext().getPackageManager().getPackageInfo(SplashActivity.this.getPackageName(), 0).versionName;
                                    Context applicationContext6 = SplashActivity.this.getApplicationContext();
                                    if (!applicationContext6.getSharedPreferences(applicationContext6.getPackageName(), 0).getString("version", versionName).equals(versionName)) {
                                        Context applicationContext7 = SplashActivity.this.getApplicationContext();
                                        SharedPreferences sharedPreferences = applicationContext7.getSharedPreferences(applicationContext7.getPackageName(), 0);
                                        Context applicationContext8 = SplashActivity.this.getApplicationContext();
                                        String domain2 = applicationContext8.getSharedPreferences(applicationContext8.getPackageName(), 0).getString("domain2", "");
                                        SharedPreferences.Editor edit4 = sharedPreferences.edit();
                                        edit4.putString("domain", domain2);
                                        edit4.commit();
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                            IronSource.init(SplashActivity.this, ironSourceKey, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
                            String safeZone = AppUtils.getPref(SplashActivity.this.getApplicationContext(), 0, "safezone", "1");
                            Context applicationContext9 = SplashActivity.this.getApplicationContext();
                            if (!applicationContext9.getSharedPreferences(applicationContext9.getPackageName(), 0).getString("install_ad", "0").equals("0")) {
                                Context applicationContext10 = SplashActivity.this.getApplicationContext();
                                if (Boolean.valueOf(applicationContext10.getSharedPreferences(applicationContext10.getPackageName(), 0).getBoolean("authen", false)).booleanValue()) {
                                    SplashActivity.openPremiumAccess(SplashActivity.this);
                                    return;
                                }
                                String installPackage = AppUtils.getPref(SplashActivity.this.getApplicationContext(), 0, "pkg_\u00edntall", "0");
                                PackageManager packageManager = SplashActivity.this.getApplicationContext().getPackageManager();
                                SplashActivity splashActivity = SplashActivity.this;
                                int flag = SplashActivity.DEFAULT_FLAG;
                                // Check whether the advertised package is installed
                                try {
                                    packageManager.getPackageInfo(installPackage, 0);
                                    installed = true;
                                } catch (PackageManager.NameNotFoundException ignored) {
                                    installed = false;
                                }
                                if (installed) {
                                    Context applicationContext11 = SplashActivity.this.getApplicationContext();
                                    SharedPreferences.Editor edit5 = applicationContext11.getSharedPreferences(applicationContext11.getPackageName(), 0).edit();
                                    edit5.putBoolean("authen", true);
                                    edit5.commit();
                                    SplashActivity.openPremiumAccess(SplashActivity.this);
                                } else {
                                    int hour = Integer.parseInt(new SimpleDateFormat("HH").format(Calendar.getInstance().getTime()));
                                    if (hour < 18 && hour > 6) {
                                        SplashActivity.openPremiumAccess(SplashActivity.this);
                                    } else {
                                        Context applicationContext12 = SplashActivity.this.getApplicationContext();
                                        if (!Boolean.valueOf(applicationContext12.getSharedPreferences(applicationContext12.getPackageName(), 0).getBoolean("authen", false)).booleanValue()) {
                                            Context applicationContext13 = SplashActivity.this.getApplicationContext();
                                            SharedPreferences.Editor edit6 = applicationContext13.getSharedPreferences(applicationContext13.getPackageName(), 0).edit();
                                            edit6.putBoolean("authen", true);
                                            edit6.commit();
                                        }
                                        SplashActivity.openPremiumAccess(SplashActivity.this);
                                    }
                                }
                            } else if (safeZone.equals("1")) {
                                if (Integer.parseInt(new SimpleDateFormat("HH").format(Calendar.getInstance().getTime())) >= 18) {
                                    Context applicationContext14 = SplashActivity.this.getApplicationContext();
                                    if (!Boolean.valueOf(applicationContext14.getSharedPreferences(applicationContext14.getPackageName(), 0).getBoolean("authen", false)).booleanValue()) {
                                        Context applicationContext15 = SplashActivity.this.getApplicationContext();
                                        SharedPreferences.Editor edit7 = applicationContext15.getSharedPreferences(applicationContext15.getPackageName(), 0).edit();
                                        edit7.putBoolean("authen", true);
                                        edit7.commit();
                                    }
                                    SplashActivity.openPremiumAccess(SplashActivity.this);
                                    return;
                                }
                                Context applicationContext16 = SplashActivity.this.getApplicationContext();
                                if (Boolean.valueOf(applicationContext16.getSharedPreferences(applicationContext16.getPackageName(), 0).getBoolean("authen", false)).booleanValue()) {
                                    SplashActivity.openPremiumAccess(SplashActivity.this);
                                } else {
                                    new PauseDialog().show(SplashActivity.this);
                                }
                            } else if (safeZone.equals("2")) {
                                if (Integer.parseInt(new SimpleDateFormat("HH").format(Calendar.getInstance().getTime())) >= 18) {
                                    Context applicationContext17 = SplashActivity.this.getApplicationContext();
                                    if (!Boolean.valueOf(applicationContext17.getSharedPreferences(applicationContext17.getPackageName(), 0).getBoolean("authen", false)).booleanValue()) {
                                        Context applicationContext18 = SplashActivity.this.getApplicationContext();
                                        SharedPreferences.Editor edit8 = applicationContext18.getSharedPreferences(applicationContext18.getPackageName(), 0).edit();
                                        edit8.putBoolean("authen", true);
                                        edit8.commit();
                                    }
                                    SplashActivity.openPremiumAccess(SplashActivity.this);
                                    return;
                                }
                                Context applicationContext19 = SplashActivity.this.getApplicationContext();
                                if (Boolean.valueOf(applicationContext19.getSharedPreferences(applicationContext19.getPackageName(), 0).getBoolean("authen", false)).booleanValue()) {
                                    SplashActivity.openPremiumAccess(SplashActivity.this);
                                    return;
                                }
                                Context applicationContext20 = SplashActivity.this.getApplicationContext();
                                if (applicationContext20.getSharedPreferences(applicationContext20.getPackageName(), 0).getString("showpause", "1").equals("1")) {
                                    new PauseDialog().show(SplashActivity.this);
                                } else {
                                    SplashActivity.openPremiumAccess(SplashActivity.this);
                                }
                            } else if (safeZone.equals("3")) {
                                int hour = Integer.parseInt(new SimpleDateFormat("HH").format(Calendar.getInstance().getTime()));
                                if (hour < 18 && hour > 6) {
                                    SplashActivity.openPremiumAccess(SplashActivity.this);
                                } else {
                                    Context applicationContext21 = SplashActivity.this.getApplicationContext();
                                    if (!Boolean.valueOf(applicationContext21.getSharedPreferences(applicationContext21.getPackageName(), 0).getBoolean("authen", false)).booleanValue()) {
                                        Context applicationContext22 = SplashActivity.this.getApplicationContext();
                                        SharedPreferences.Editor edit9 = applicationContext22.getSharedPreferences(applicationContext22.getPackageName(), 0).edit();
                                        edit9.putBoolean("authen", true);
                                        edit9.commit();
                                    }
                                    SplashActivity.openPremiumAccess(SplashActivity.this);
                                }
                            } else {
                                Context applicationContext23 = SplashActivity.this.getApplicationContext();
                                if (!Boolean.valueOf(applicationContext23.getSharedPreferences(applicationContext23.getPackageName(), 0).getBoolean("authen", false)).booleanValue()) {
                                    Context applicationContext24 = SplashActivity.this.getApplicationContext();
                                    SharedPreferences.Editor edit10 = applicationContext24.getSharedPreferences(applicationContext24.getPackageName(), 0).edit();
                                    edit10.putBoolean("authen", true);
                                    edit10.commit();
                                }
                                SplashActivity.openPremiumAccess(SplashActivity.this);
                            }
                        }
                    }, 3333);
                    return;
                }
                SplashActivity.this.finish();
            }
        });
    }
}
