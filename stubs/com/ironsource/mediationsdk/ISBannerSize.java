/* Stand-in for the IronSource banner size (com.ironsource.mediationsdk.ISBannerSize). */
package com.ironsource.mediationsdk;

public class ISBannerSize {
    /**
     * Fixed here, while IronSource's SMART adapts its size to tablets.
     */
    public static final ISBannerSize SMART = new ISBannerSize(320, 50);

    public final int width;
    public final int height;

    public ISBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
