/*
 * Copies an iterable into a list, then returns a form that depends on how many items there were.
 */
package collect;

import app.util.r;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import collect.b_2;
import wb.k;

public final class ListUtils extends CollectBase {
    /**
     * Drains source into a new ArrayList, then returns k.s for zero items, r.x of the single
     * element for one item, and the ArrayList itself for two or more; source is read exactly once.
     */
    public static final List toCompactList(b_2 source) {
        ArrayList items = new ArrayList();
        ArrayList destination = items;
        Iterator iterator = source.iterator();

        while(iterator.hasNext()) {
           Object item = iterator.next();
           items.add(item);
        }

        List result;
        byte index;
        switch(destination.size()) {
        case 0:
           result = k.s;
           break;
        case 1:
           index = 0;
           result = r.x(destination.get(index));
           break;
        default:
           result = destination;
        }

        return result;
     }

}
