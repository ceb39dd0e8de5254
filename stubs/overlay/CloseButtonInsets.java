// Stand-in for the Mobile Ads SDK's close button insets, in dp.
package overlay;

public final class CloseButtonInsets {
    public int left = 8;
    public int right = 8;
    public int bottom = 8;
    public int size = 32;
}
