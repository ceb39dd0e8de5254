// Stand-in for androidx's IconCompat: an icon of a type (1 = bitmap) and the object it holds.
package androidx.core.graphics.drawable;

public final class IconCompat {
    public final int type;
    public Object object;

    public IconCompat(int type) {
        this.type = type;
    }
}
