package app.common.core.ads;

/** The main screen's IronSource banner, handed to its event listener. */
public class BannerAdManager {
}
