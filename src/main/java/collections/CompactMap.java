package collections;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A small map whose entries stand in one list, for a few entries known in advance.
 */
public class CompactMap<K, V> extends AbstractMap<K, V> {
    /**
     * Entries keep insertion order, and lookups scan linearly, so keep the map to a few entries.
     */
    private final List<Map.Entry<K, V>> entries;

    /**
     * Capacity only sizes the list; more entries still fit.
     */
    public CompactMap(int capacity) {
        entries = new ArrayList<>(capacity);
    }

    @Override
    public V put(K key, V value) {
        // An existing key keeps its place and takes the new value.
        for (Map.Entry<K, V> entry : entries) {
            // Objects.equals lets a null key match a stored null key.
            if (Objects.equals(entry.getKey(), key)) {
                return entry.setValue(value);
            }
        }
        // New keys go to the end, so iteration follows first insertion.
        entries.add(new AbstractMap.SimpleEntry<>(key, value));
        return null;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A live view: removing through its iterator removes from the map.
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                return entries.iterator();
            }

            @Override
            public int size() {
                return entries.size();
            }
        };
    }
}
