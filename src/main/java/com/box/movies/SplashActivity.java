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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.ActivatedFetchCleanup;
import com.google.firebase.remoteconfig.FetchResultToVoid;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetch;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.FirebaseRemoteConfigValueImpl;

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
    public String deviceId;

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
        FirebaseApp.initializeApp(getApplicationContext());
        this.deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        Context applicationContext3 = getApplicationContext();
        SharedPreferences.Editor edit2 = applicationContext3.getSharedPreferences(applicationContext3.getPackageName(), 0).edit();
        edit2.putString("id_user", this.deviceId);
        edit2.commit();
        final Map hashMap = new HashMap();
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        FirebaseRemoteConfig remoteConfig = firebaseApp.components.get(RemoteConfigComponent.class).getDefault();
        RemoteConfigHolder.getInstance().remoteConfig = remoteConfig;
        ConfigMetadataClient metadata = remoteConfig.frcMetadata;
        long noInterval;
        long fetchInterval;
        synchronized (metadata.frcInfoLock) {
            metadata.preferences.getLong("last_fetch_time_in_millis", -1L);
            metadata.preferences.getInt("last_fetch_status", 0);
            boolean developerMode = metadata.preferences.getBoolean("is_developer_mode_enabled", false);
            long fetchTimeout = metadata.preferences.getLong("fetch_timeout_in_seconds", 60L);
            noInterval = 0L;
            if (fetchTimeout < 0) {
                throw new IllegalArgumentException(String.format("Fetch connection timeout has to be a non-negative number. %d is an invalid argument", Long.valueOf(fetchTimeout)));
            }
            long minimumInterval = metadata.preferences.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
            if (minimumInterval < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + minimumInterval + " is an invalid argument");
            }
            fetchInterval = developerMode ? 0L : 1L;
        }
        ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
        long minimumFetchInterval = !fetchHandler.frcMetadata.preferences.getBoolean("is_developer_mode_enabled", false) ? fetchInterval : noInterval;
        fetchHandler.fetchedConfigsCache.get().continueWithTask(fetchHandler.executor, new ConfigFetch(fetchHandler, minimumFetchInterval)).onSuccessTask(FetchResultToVoid.INSTANCE).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    FirebaseRemoteConfig config = RemoteConfigHolder.getInstance().remoteConfig;
                    // Activate the fetched values when they differ from the active ones
                    ConfigContainer fetched = config.fetchedConfigsCache.getBlocking();
                    if (fetched != null) {
                        ConfigContainer active = config.activatedConfigsCache.getBlocking();
                        if (active == null || !fetched.fetchTime.equals(active.fetchTime)) {
                            ConfigCacheClient activeStore = config.activatedConfigsCache;
                            synchronized (activeStore) {
                                activeStore.cachedContainerTask = Tasks.forResult(fetched);
                            }
                            activeStore.put(fetched, false).addOnSuccessListener(config.executor, new ActivatedFetchCleanup(config));
                        }
                    }
                    ConfigGetParameterHandler configGetter = RemoteConfigHolder.getInstance().remoteConfig.getHandler;
                    HashSet hashSet = new HashSet();
                    hashSet.addAll(ConfigGetParameterHandler.getKeysFromCache(configGetter.activatedConfigsCache));
                    hashSet.addAll(ConfigGetParameterHandler.getKeysFromCache(configGetter.defaultConfigsCache));
                    HashMap hashMap2 = new HashMap();
                    Iterator it3 = hashSet.iterator();
                    while (true) {
                        FirebaseRemoteConfigValueImpl configValue = null;
                        if (!it3.hasNext()) {
                            break;
                        }
                        String key = (String) it3.next();
                        String activeValue = ConfigGetParameterHandler.getStringFromCache(configGetter.activatedConfigsCache, key);
                        if (activeValue != null) {
                            configValue = new FirebaseRemoteConfigValueImpl(activeValue, 2);
                        } else {
                            String defaultValue = ConfigGetParameterHandler.getStringFromCache(configGetter.defaultConfigsCache, key);
                            if (defaultValue != null) {
                                configValue = new FirebaseRemoteConfigValueImpl(defaultValue, 1);
                            } else {
                                ConfigGetParameterHandler.logParameterValueDoesNotExist(key, "FirebaseRemoteConfigValue");
                                configValue = new FirebaseRemoteConfigValueImpl("", 0);
                            }
                        }
                        hashMap2.put(key, configValue);
                    }
                    // Cache every remote config value in the shared preferences
                    for (String key : (Set<String>) hashMap2.keySet()) {
                        ConfigGetParameterHandler valueGetter = RemoteConfigHolder.getInstance().remoteConfig.getHandler;
                        String stringValue = ConfigGetParameterHandler.getStringFromCache(valueGetter.activatedConfigsCache, key);
                        if (stringValue == null) {
                            stringValue = ConfigGetParameterHandler.getStringFromCache(valueGetter.defaultConfigsCache, key);
                            if (stringValue == null) {
                                ConfigGetParameterHandler.logParameterValueDoesNotExist(key, "String");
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
