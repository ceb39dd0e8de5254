// Stand-in for appcompat's WindowDecorActionBar: the action bar a theme puts in the window decor.
package compat;

public final class WindowActionBar extends ActivityDelegate.ActionBar {
}
