// Stand-in for the Mobile Ads SDK's load error; the stand-in's loads do not fail.
package app.adcore;

public final class AdLoadFailure {
}
