// Stand-in for androidx's SimpleArrayMap holding a message's data; j is its size.
package m;

import java.util.HashMap;

public final class j_2 extends HashMap<String, String> {
    public int j;

    @Override
    public String put(String key, String value) {
        String old = super.put(key, value);
        this.j = size();
        return old;
    }
}
