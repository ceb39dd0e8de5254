// Stand-in for the Mobile Ads SDK's request configuration: two tags, -1 while unset.
package ads;

public final class RequestConfiguration {
    public int tagForChildDirectedTreatment = -1;
    public int tagForUnderAgeOfConsent = -1;
}
