/* Stand-in for Play Billing's SKU details (com.android.billingclient.api.SkuDetails). */
package com.android.billingclient.api;

public class SkuDetails {
}
