/*
 * Runs a premium-upgrade screen on Google Play Billing: it restores subscription state when it
 * starts and launches a subscription purchase when a button or list row is tapped. Per-SKU
 * subscribed flags live in the "MyPref" preferences, and the app-wide "vip" flag lives in the
 * preferences named after the package; updateVipState derives the second from the first. Purchases
 * arrive through onPurchasesUpdated or the startup query and pass through handlePurchases. It
 * checks each signature with a key read from preferences and acknowledges new purchases before
 * setting flags. refreshStatusList rebuilds the shown status lines from the flags and needs
 * statusAdapter, so it can only run once onCreate has created the adapter.
 */
package com.box.movies.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.util.PurchaseVerifier;

import com.box.movies.listener.PremiumCancelClickListener;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.box.movies.MainActivity;
import com.cms.box.movies.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class PremiumAccessActivity extends AppCompatActivity implements PurchasesUpdatedListener, View.OnClickListener {
    /**
     * Product IDs looked up by position; it holds one entry. handlePurchases and the startup
     * restore map a purchase back to its position with indexOf, and list-view rows line up with
     * these positions through subscriptionStatuses.
     */
    public static ArrayList<String> premiumSkus = new ArrayList<String>() {
        {
            add("premium");
        }
    };
    /**
     * Static backing list for statusAdapter, so it outlives any one activity instance;
     * refreshStatusList clears it before refilling, which keeps rows from piling up when the
     * screen is reopened.
     */
    public static ArrayList<String> subscriptionStatuses = new ArrayList<>();
    public BillingClient billingClient;
    public ArrayAdapter<String> statusAdapter;
    public ImageView closeButton;
    /**
     * With the value "0", updateVipState moves on to MainActivity once the first SKU is
     * subscribed; any other value keeps this screen open. onCreate replaces this default with the
     * "dontclose" intent extra.
     */
    public String dontClose = "0";
    public ListView skuListView;
    public Button upgradeAllButton, upgradeMonthButton, upgradeYearButton;
    /**
     * Set by onClick before a connection attempt and read again inside the asynchronous setup
     * callback, so the latest tap decides which SKU is launched.
     */
    public int selectedIndex = 0;


    /**
     * Copies the subscribed flag of the first SKU into the "vip" boolean of the package-named
     * preferences, using commit so the write finishes before any activity switch. When subscribed
     * and dontClose is "0", it also opens MainActivity and finishes this screen; the
     * not-subscribed branch only writes false and stays.
     */
    public final void updateVipState() {
        if (isSubscribed(premiumSkus.get(0))) {
            Context applicationContext = getApplicationContext();
            applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE)
                    .edit().putBoolean("vip", true).commit();
            if(dontClose.equals("0")) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        } else {
            Context applicationContext = getApplicationContext();
            applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE)
                    .edit().putBoolean("vip", false).commit();
        }
    }

    /**
     * Reads the per-SKU flag from "MyPref", a different file from the one that holds "vip"; a SKU
     * never written reads as false.
     */
    public final boolean isSubscribed(String sku) {
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        return sharedPref.getBoolean(sku, false);
    }

    /**
     * Takes the purchase's original JSON and signature, reads a Base64-encoded key from the
     * package-named preferences under a name that is itself Base64-decoded, and passes all three
     * to PurchaseVerifier.verifyPurchase. The decode steps swallow their exceptions, so a failure
     * there does not stop the method; the verifier gets whatever value the variable holds at that
     * point.
     */
    private boolean isPurchaseVerified(Purchase purchase) {
        String data = purchase.getOriginalJson();
        String signature = purchase.getSignature();

        Context applicationContext = getApplicationContext();
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE);

        // The preference entry holding the key is itself stored under a Base64 encoded name
        String base64Key = "YXBpX2tleQ==";
        // If decoding throws, the empty catch leaves keyName at this initial value; an encoding
        // failure sets it to null instead.
        String keyName = "";
        try {
            byte[] keyNameBytes = Base64.decode(base64Key, Base64.DEFAULT);
            try {
                keyName = new String(keyNameBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                keyName = null;
            }
        } catch (Exception e) {
        }

        // The stored preference value is Base64 text, decoded the same way as the name above
        // before it is used as the key.
        String encodedLicenseKey = sharedPreferences.getString(keyName, "");
        String licenseKey = "";
        try {
            byte[] licenseKeyBytes = Base64.decode(encodedLicenseKey, Base64.DEFAULT);
            try {
                licenseKey = new String(licenseKeyBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                licenseKey = null;
            }
        } catch (Exception e) {
        }

        // Apart from IOException, which maps to false, the answer comes straight from the
        // verifier.
        try {
            return PurchaseVerifier.verifyPurchase(licenseKey, data, signature);
        } catch (IOException e) {
            // a purchase that cannot be verified is treated as invalid
            return false;
        }
    }

    /**
     * Handle a result from querying of purchases and report an updated list to the UI.
     */
    public void handlePurchases(List<Purchase> purchases) {

        // Each purchase is matched to a position in premiumSkus by its SKU; purchases whose SKU is
        // not in the list give -1 and are skipped entirely.
        for (Purchase purchase : purchases) {
            int index = premiumSkus.indexOf(purchase.getSku());

            if (index > -1) {

                // Only PURCHASED purchases are signature-checked and can set a flag; PENDING only
                // informs, and UNSPECIFIED_STATE clears the flag.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                    boolean verifyLicence = isPurchaseVerified(purchase);

                    if (verifyLicence) {

                        // A new purchase must be acknowledged before its flag is set. If Play does
                        // not answer OK, nothing changes here and the purchase stays
                        // unacknowledged, so the next query goes through this branch again.
                        if (!purchase.isAcknowledged()) {

                            AcknowledgePurchaseParams acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchase.getPurchaseToken())
                                            .build();
                            // The callback runs asynchronously; index is captured from the loop
                            // iteration. On OK it sets the flag, syncs "vip", rebuilds the list,
                            // and then opens MainActivity and finishes on its own, without the
                            // dontClose check that updateVipState applies.
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                                @Override
                                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                                        setSubscribed(premiumSkus.get(index), true);

                                        Toast.makeText(getApplicationContext(), premiumSkus.get(index) + " Item Subscribed", Toast.LENGTH_SHORT).show();
                                        updateVipState();
                                        refreshStatusList();
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                        startActivity(intent);
                                        finish();

                                    }
                                }
                            });


                        } else {
                            // An already-acknowledged purchase, such as one returned by a later
                            // query, only updates state when the flag is not yet set, so repeated
                            // queries do not repeat the toast or the refresh.
                            if (!isSubscribed(premiumSkus.get(index))) {
                                setSubscribed(premiumSkus.get(index), true);
                                Toast.makeText(getApplicationContext(), premiumSkus.get(index) + " Item Subscribed.", Toast.LENGTH_SHORT).show();
                                updateVipState();
                                refreshStatusList();
                            }
                        }

                    } else {

                        // Signature check failed: the flag is left as it was, so a bad purchase
                        // neither grants nor revokes access.
                        Toast.makeText(getApplicationContext(), "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();

                    }

                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {

                    // Pending purchases leave the flag untouched; their final state arrives later
                    // through onPurchasesUpdated.
                    Toast.makeText(getApplicationContext(), premiumSkus.get(index) + " Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();

                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {

                    // An unknown state revokes the SKU, and updateVipState then writes "vip" false
                    // if this is the first SKU.
                    setSubscribed(premiumSkus.get(index), false);
                    Toast.makeText(getApplicationContext(), premiumSkus.get(index) + " Purchase Status Unknown", Toast.LENGTH_SHORT).show();
                    updateVipState();
                    refreshStatusList();
                }

            }

        }


    }

    /**
     * Checks that subscriptions are supported, queries SkuDetails for the single SKU as SUBS, and
     * launches the billing flow with the first result; the outcome arrives later in
     * onPurchasesUpdated. Callers run it only when billingClient reports ready or from a
     * successful setup callback.
     */
    public final void launchSubscriptionFlow(final String sku) {


        List<String> skuList = new ArrayList<>();
        skuList.add(sku);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        // The query is limited to the subscription type, so an ID that is not a subscription comes
        // back as an empty list and takes the "not Found" branch.
        params.setSkusList(new ArrayList<>(skuList)).setType(BillingClient.SkuType.SUBS);


        // Check if subscriptions are supported
        int responseCode = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode();
        // Any code other than OK, for example from an outdated Play Store, stops here with a toast
        // and no query.
        if (responseCode == BillingClient.BillingResponseCode.OK) {

            // The answer arrives asynchronously; this method has already returned by then.
            billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                        if (skuDetailsList != null && skuDetailsList.size() > 0) {
                            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                            SkuDetails skuDetails = skuDetailsList.get(0);

                            builder.setSkuDetails(skuDetails);
                            BillingFlowParams flowParams = builder.build();

                            // The result goes to onPurchasesUpdated because this activity was set
                            // as the listener when the client was built.
                            billingClient.launchBillingFlow(PremiumAccessActivity.this, flowParams);

                        } else {
                            Toast.makeText(getApplicationContext(), "Subscribe Item " + sku + " not Found", Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        Toast.makeText(getApplicationContext(), " Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            });
        } else {
            Toast.makeText(getApplicationContext(), "Sorry Subscription not Supported. Please Update Play Store", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Writes one line per SKU in premiumSkus order from the stored flags, then tells the adapter
     * to redraw, so row position i always describes premiumSkus.get(i).
     */
    public final void refreshStatusList() {
        subscriptionStatuses.clear();
        for (String sku : premiumSkus) {
            subscriptionStatuses.add("Subscribe Status of " + sku + " = " + isSubscribed(sku));
        }

        statusAdapter.notifyDataSetChanged();
    }

    /**
     * Writes one per-SKU flag to "MyPref"; commit writes to disk before returning, unlike apply.
     */
    public final void setSubscribed(String sku, boolean val) {
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();
        sharedPrefEditor.putBoolean(sku, val).commit();
    }


    /**
     * Dispatches on the response code. OK with a list goes to handlePurchases; ITEM_ALREADY_OWNED
     * re-reads owned subscriptions so a lost flag is restored; a cancel or any other code only
     * shows a toast.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            handlePurchases(list);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // queryPurchases returns synchronously; a null purchase list is skipped rather than
            // passed on.
            Purchase.PurchasesResult queryAlreadyPurchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
            List<Purchase> alreadyPurchases = queryAlreadyPurchasesResult.getPurchasesList();
            if (alreadyPurchases != null) {
                handlePurchases(alreadyPurchases);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(getApplicationContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(getApplicationContext(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {

        // Each button fixes an index, then either reports that the SKU is already subscribed or
        // starts the purchase. It launches directly when the client is ready, or builds a new
        // client and launches from its setup callback.
        switch (view.getId()) {
            case R.id.btnUpgradeAll:
                selectedIndex = 0;
                if (isSubscribed(premiumSkus.get(selectedIndex))) {
                    Toast.makeText(getApplicationContext(), premiumSkus.get(selectedIndex) + " is Already Subscribed", Toast.LENGTH_SHORT).show();
                    // Only this case also calls updateVipState when already subscribed, so "vip"
                    // is re-synced and the screen may move on to MainActivity.
                    updateVipState();
                } else {
                    if (billingClient.isReady()) {
                        launchSubscriptionFlow(premiumSkus.get(selectedIndex));
                    } else {
                        // Client not ready: a fresh client replaces the field, with pending
                        // purchases enabled and this activity as listener, and the launch waits
                        // for setup to report OK.
                        BillingClient.Builder builder = BillingClient.newBuilder(PremiumAccessActivity.this);
                        builder.enablePendingPurchases();
                        this.billingClient = builder.setListener(PremiumAccessActivity.this).build();

                        billingClient.startConnection(new BillingClientStateListener() {
                            @Override
                            public void onBillingSetupFinished(BillingResult billingResult) {

                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    launchSubscriptionFlow(premiumSkus.get(selectedIndex));
                                } else {
                                    Toast.makeText(getApplicationContext(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();

                                }
                            }

                            // Disconnects are ignored here; the next tap finds isReady false and
                            // reconnects.
                            @Override
                            public void onBillingServiceDisconnected() {

                            }
                        });

                    }
                }
                break;
            case R.id.btnUpgradeMonth:
                // Same flow as above for index 1, without the updateVipState call when already
                // subscribed.
                selectedIndex = 1;
                if (isSubscribed(premiumSkus.get(selectedIndex))) {
                    Toast.makeText(getApplicationContext(), premiumSkus.get(selectedIndex) + " is Already Subscribed", Toast.LENGTH_SHORT).show();
                } else {
                    if (billingClient.isReady()) {
                        launchSubscriptionFlow(premiumSkus.get(selectedIndex));
                    } else {
                        BillingClient.Builder builder = BillingClient.newBuilder(PremiumAccessActivity.this);
                        builder.enablePendingPurchases();
                        this.billingClient = builder.setListener(PremiumAccessActivity.this).build();

                        billingClient.startConnection(new BillingClientStateListener() {
                            @Override
                            public void onBillingSetupFinished(BillingResult billingResult) {

                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    launchSubscriptionFlow(premiumSkus.get(selectedIndex));
                                } else {
                                    Toast.makeText(getApplicationContext(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();

                                }
                            }

                            @Override
                            public void onBillingServiceDisconnected() {

                            }
                        });

                    }
                }
                break;
            case R.id.btnUpgradeYear:
                // Same flow again for index 2.
                selectedIndex = 2;
                if (isSubscribed(premiumSkus.get(selectedIndex))) {
                    Toast.makeText(getApplicationContext(), premiumSkus.get(selectedIndex) + " is Already Subscribed", Toast.LENGTH_SHORT).show();

                } else {
                    if (billingClient.isReady()) {
                        launchSubscriptionFlow(premiumSkus.get(selectedIndex));
                    } else {
                        BillingClient.Builder builder = BillingClient.newBuilder(PremiumAccessActivity.this);
                        builder.enablePendingPurchases();
                        this.billingClient = builder.setListener(PremiumAccessActivity.this).build();

                        billingClient.startConnection(new BillingClientStateListener() {
                            @Override
                            public void onBillingSetupFinished(BillingResult billingResult) {

                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    launchSubscriptionFlow(premiumSkus.get(selectedIndex));
                                } else {
                                    Toast.makeText(getApplicationContext(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();

                                }
                            }

                            @Override
                            public void onBillingServiceDisconnected() {

                            }
                        });

                    }

                }
                break;
        }
    }


    /**
     * Wires the views and reads the "dontclose" extra, then starts a billing connection whose
     * setup callback restores flags from Play's purchase list. The adapter, updateVipState and
     * refreshStatusList run right after startConnection returns, so the first screen reflects the
     * flags already stored.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro);

        closeButton = (ImageView) findViewById(R.id.btnCancel);
        skuListView = (ListView) findViewById(R.id.listview);
        upgradeAllButton = (Button) findViewById(R.id.btnUpgradeAll);
        upgradeMonthButton = (Button) findViewById(R.id.btnUpgradeMonth);
        upgradeYearButton = (Button) findViewById(R.id.btnUpgradeYear);

        upgradeAllButton.setOnClickListener(this);
        upgradeMonthButton.setOnClickListener(this);
        upgradeYearButton.setOnClickListener(this);
        closeButton.setOnClickListener(new PremiumCancelClickListener(this));
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, which replaces the "0" default.
        dontClose = intent.getStringExtra("dontclose");
        skuListView = (ListView) findViewById(R.id.listview);

        BillingClient.Builder builder = BillingClient.newBuilder(PremiumAccessActivity.this);
        builder.enablePendingPurchases();
        this.billingClient = builder.setListener(PremiumAccessActivity.this).build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                // Without a successful setup the stored flags are left as they were.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    // Checking Status of All Available Subscriptions

                    Purchase.PurchasesResult p = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                    List<Purchase> purchases = p.getPurchasesList();
                    // handlePurchases runs first, acknowledging purchases and showing toasts; the
                    // loop below then sets each matching flag again from purchase state and
                    // signature alone.
                    if (purchases != null && purchases.size() > 0) {
                        handlePurchases(purchases);
                    }

                    // Collects the positions of SKUs seen in the purchase list, so that every SKU
                    // not seen can be cleared afterwards.
                    ArrayList<Integer> activePurchasesValues = new ArrayList<>();


                    if (purchases != null && purchases.size() > 0) {
                        for (Purchase purchase : purchases) {
                            int index = premiumSkus.indexOf(purchase.getSku());

                            if (index > -1) {
                                activePurchasesValues.add(index);

                                // A purchase that is not PURCHASED, or that fails verification,
                                // clears its SKU's flag, so pending purchases do not count as
                                // subscribed here.
                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                                        && isPurchaseVerified(purchase)) {

                                    setSubscribed(premiumSkus.get(index), true);

                                } else {
                                    setSubscribed(premiumSkus.get(index), false);
                                }
                            }
                        }

                        // With premiumSkus holding "premium" and a purchase list containing only
                        // other SKUs, position 0 is never added above, so the "premium" flag is
                        // cleared.
                        for (int i = 0; i < premiumSkus.size(); i++) {
                            if (activePurchasesValues.indexOf(i) == -1) {
                                setSubscribed(premiumSkus.get(i), false);
                            }
                        }

                    } else {
                        // An empty or null purchase list clears every SKU's flag.
                        for (String sku : premiumSkus) {
                            setSubscribed(sku, false);
                        }
                    }

                }

            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });


        // The adapter shows the static subscriptionStatuses list, so rows appear once
        // refreshStatusList fills it.
        statusAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, subscriptionStatuses);
        skuListView.setAdapter(statusAdapter);

        updateVipState();

        refreshStatusList();

        // A row's position is used directly as an index into premiumSkus, matching how
        // refreshStatusList orders the rows. It uses the same ready-or-reconnect pattern as
        // onClick, with position captured as final for the callback.
        skuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, final int position, long id) {
                if (isSubscribed(premiumSkus.get(position))) {
                    Toast.makeText(getApplicationContext(), premiumSkus.get(position) + " is Already Subscribed", Toast.LENGTH_SHORT).show();

                } else {
                    if (billingClient.isReady()) {
                        launchSubscriptionFlow(premiumSkus.get(position));
                    } else {
                        BillingClient.Builder builder = BillingClient.newBuilder(PremiumAccessActivity.this);
                        builder.enablePendingPurchases();
                        billingClient = builder.setListener(PremiumAccessActivity.this).build();

                        billingClient.startConnection(new BillingClientStateListener() {
                            @Override
                            public void onBillingSetupFinished(BillingResult billingResult) {

                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    launchSubscriptionFlow(premiumSkus.get(position));
                                } else {
                                    Toast.makeText(getApplicationContext(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();

                                }
                            }

                            @Override
                            public void onBillingServiceDisconnected() {

                            }
                        });

                    }

                }

            }
        });

    }

    /**
     * Ends the billing connection when the activity is destroyed; the null check covers a client
     * that was never assigned.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();


        if (billingClient != null) {
            billingClient.endConnection();
        }

    }
}
