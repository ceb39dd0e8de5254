// Stand-in for the Mobile Ads SDK's request configuration: two settings, -1 while unset.
package ads;

public final class RequestConfiguration {
    public int a = -1;
    public int b = -1;
}
