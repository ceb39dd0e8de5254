// Stand-in for the Mobile Ads SDK's interface of the screen that hosts an interstitial.
package app.ads.interstitial;

public interface InterstitialListener {
}
