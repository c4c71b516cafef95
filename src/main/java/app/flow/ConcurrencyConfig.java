package app.flow;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class ConcurrencyConfig {
    /**
     * Always 0; the property read below never changes it.
     */
    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = 0;
        // The property is looked up, but its result is not stored.
        SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
