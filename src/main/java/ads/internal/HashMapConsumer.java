/*
 * Callback type that receives a raw HashMap through its single accept method.
 */
package ads.internal;

import java.util.HashMap;

public interface HashMapConsumer {

    void accept(HashMap map);
}
