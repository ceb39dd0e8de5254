// Stand-in for androidx's SimpleArrayMap holding a message's data.
package m;

import java.util.HashMap;

public final class SimpleArrayMap extends HashMap<String, String> {
    public int size;

    @Override
    public String put(String key, String value) {
        String old = super.put(key, value);
        this.size = size();
        return old;
    }
}
