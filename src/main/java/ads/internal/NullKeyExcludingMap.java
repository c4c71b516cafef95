/*
 * View over a backing map that leaves out the entry keyed by null. Lookups reject a null key up
 * front, and the entry and key sets are views of the backing map's sets filtered with
 * NonNullKeyEntryFilter and NonNullFilter. size and isEmpty adjust the counts from super for the
 * null key, and hashing uses the filtered entries.
 */
package ads.internal;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import r8.ViewUtils;

// Map view that hides entries with a null key.
public final class NullKeyExcludingMap extends ForwardingMap {
    public final Map backingMap;

    public NullKeyExcludingMap(Map map) {
        this.backingMap = map;
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A null key is reported absent even when the backing map holds one.
        if (obj == null) {
            return false;
        }
        return super.containsKey(obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        // Values come from the filtered entry set, so a value stored only under the null key is
        // not found.
        Iterator it = entrySet().iterator();
        ReadOnlyIterator values = new EntryValueIterator(it);
        // A null argument is matched with ==, since equals cannot be called on it.
        if (obj == null) {
            while (values.hasNext()) {
                if (values.next() == null) {
                    return true;
                }
            }
            return false;
        }
        while (values.hasNext()) {
            if (obj.equals(values.next())) {
                return true;
            }
        }
        return false;
    }

    @Override

    public final Set entrySet() {
        return ViewUtils.filter(this.backingMap.entrySet(), new NonNullKeyEntryFilter());
    }

    @Override

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return MapEquality.mapEquals(obj, this);
    }

    @Override
    public final Object get(Object obj) {
        if (obj == null) {
            return null;
        }
        // The stored value is cast to List, so any non-null value read through get must be a List
        // or a ClassCastException is thrown.
        return (List) this.backingMap.get(obj);
    }

    @Override
    public final int hashCode() {
        // The hash comes from the filtered entry set rather than from the backing map.
        return ViewUtils.hashCodeOf(entrySet());
    }

    @Override
    public final boolean isEmpty() {
        if (this.backingMap.isEmpty()) {
            return true;
        }
        // A single backing entry makes the view empty only if its key is null. For example, a
        // backing map {null=x} has size 1 and contains the null key, so isEmpty returns true.
        if (super.size() == 1) {
            return super.containsKey(null);
        }
        return false;
    }

    @Override


    public final Set keySet() {
        return ViewUtils.filter(this.backingMap.keySet(), new NonNullFilter());
    }

    @Override
    public final Object getBackingMap() {
        return this.backingMap;
    }

    @Override
    public final int size() {
        // For example, three backing entries, one of them keyed by null, give 3 - 1 = 2.
        return super.size() - (!super.containsKey(null) ? 0 : 1);
    }
}
