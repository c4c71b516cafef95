/*
 * Provider that, on every get call, asks its ContextSupplier for a Context and wraps it in a new
 * ContextHolder.
 */
package ads.internal;

import android.content.Context;

public final class ContextProvider implements Provider {
    public final LazyProvider contextSource;

    public ContextProvider(ContextSupplier contextSource) {
        this.contextSource = contextSource;
    }

    @Override
    public final Object get() {
        Context context = ((ContextSupplier) this.contextSource).provideContext();
        return new ContextHolder(context);
    }
}
