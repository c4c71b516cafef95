/*
 * Chooses the view model factory: it takes the owner that a9.b_2.b returns for the stored owner
 * and uses that owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory and returns one. Otherwise it falls back to the fragment's
 * own default factory. The fragment is kept only for that fallback.
 */
package app.alarm.fragment;

import androidx.fragment.app.Fragment;
import b2.HasDefaultViewModelProviderFactory;
import b2.ViewModelProvider;
import b2.ViewModelStoreOwner;
import ec.Function0;
import fc.Intrinsics;
import fc.Lambda;
import vb.Lazy;

public final class ViewModelFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
	public final Fragment fragment;
	public final Lazy owner;

	public ViewModelFactoryProvider(Fragment fragment, vb.j owner) {
		super(0);
		this.fragment = fragment;
		this.owner = owner;
	}

	@Override
	public final ViewModelProvider.Factory invoke() {
		ViewModelStoreOwner storeOwner = a9.b_2.b(this.owner);
		HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
		ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
		// Both failure cases end here: an owner without the interface, and an owner whose default
		// factory is null.
		if (defaultViewModelProviderFactory == null) {
			defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
		}
		Intrinsics.d(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
		return defaultViewModelProviderFactory;
	}
}
