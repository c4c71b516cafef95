/*
 * Listens for event maps and, when the snapshot flag in the settings store is set, requests a
 * backend snapshot and chains a Throwable recovery on the IO executor.
 */
package ads.internal;

import binding.CallbackFactory;
import java.util.HashMap;
import settings.AppServices;

public final class CrashReporter implements HashMapConsumer {
    public final ReporterBackend backend;

    public CrashReporter(ReporterBackend backend) {
        this.backend = backend;
    }

    @Override
    public final void accept(HashMap events) {
        // If the store returns null, the Boolean unboxing throws NullPointerException.
        if (!(Boolean) AppServices.settings.store.get(Flags.snapshotFlag)) {
            return;
        }
        final var snapshot = backend.snapshot(true);
        FutureOps.recover(
                FutureChains.from(snapshot),
                Throwable.class,
                new CallbackFactory(1),
                BackgroundExecutors.IO);
    }
}
