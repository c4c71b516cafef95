/*
 * Provider that builds a new AdServiceImpl on every get call. It pulls the context, file store,
 * job store, version info, service, screen data, dialog presenter and signal source from the
 * suppliers passed to the constructor, obtains a Dispatcher from Dispatcher.create, and passes
 * everything to the AdServiceImpl constructor in a fixed order.
 */
package ads.internal;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import app.ui.binding.Dispatcher;

public final class ProviderFactory implements Provider {
    public final LazyProvider contextProvider;
    public final LazyProvider fdProvider;
    public final LazyProvider pjProvider;
    public final LazyProvider versionInfoProvider;
    public final LazyProvider lProvider;
    public final LazyProvider adsProvider;
    public final LazyProvider sdProvider;
    public final LazyProvider psProvider;

    /**
     * Arguments are stored by position, and get casts each one to a specific type. Swapping two
     * ProviderSupplier arguments still compiles but fails at get with ClassCastException.
     */
    public ProviderFactory(ProviderSupplier providerSupplier, ProviderSupplier providerSupplier2, ProviderSupplier cachedState, VersionInfoSupplier versionInfoSupplier, ProviderSupplier providerSupplier3, Provider provider, ProviderSupplier providerSupplier4, ProviderSupplier providerSupplier5) {
        this.contextProvider = providerSupplier;
        this.fdProvider = providerSupplier2;
        this.pjProvider = cachedState;
        this.versionInfoProvider = versionInfoSupplier;
        this.lProvider = providerSupplier3;
        this.adsProvider = provider;
        this.sdProvider = providerSupplier4;
        this.psProvider = providerSupplier5;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        FileStore fileStore = (FileStore) this.fdProvider.get();
        JobStore cachedState = (JobStore) this.pjProvider.get();
        // The version info supplier is read through provideVersionInfo rather than get, so it must
        // be a VersionInfoSupplier at runtime.
        VersionInfoParcel versionInfoParcel = ((VersionInfoSupplier) this.versionInfoProvider).provideVersionInfo();
        Dispatcher simpleExecutor = Dispatcher.create();
        com.google.android.gms.internal.ads.w_2 adService = (com.google.android.gms.internal.ads.w_2) this.lProvider.get();
        ScreenData adsAppCompatDelegate = (ScreenData) this.adsProvider.get();
        DialogPresenter dialogPresenter = (DialogPresenter) this.sdProvider.get();
        SignalSource signalGenerator = (SignalSource) this.psProvider.get();
        // The argument order must match AdServiceImpl's constructor, since several of these values
        // are passed as distinct types.
        return new AdServiceImpl(context, fileStore, cachedState, versionInfoParcel, simpleExecutor, adService, adsAppCompatDelegate, dialogPresenter, signalGenerator);
    }
}
