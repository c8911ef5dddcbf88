package app.common.core.ads;

/** State of the main screen's IronSource banner: whether one is loaded and showing. */
public class BannerAdManager {
    public boolean loaded;
}
