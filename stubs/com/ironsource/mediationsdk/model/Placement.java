/* Stand-in for IronSource's ad placement (com.ironsource.mediationsdk.model.Placement). */
package com.ironsource.mediationsdk.model;

/**
 * Empty here; the SDK's placement carries the placement name and the reward name and amount.
 */
public class Placement {
}
