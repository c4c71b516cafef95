/*
 * Supplies creation extras for a view model: it takes the owner that a9.b_2.b returns for the
 * stored owner and, when that owner implements HasDefaultViewModelProviderFactory and gives
 * non-null extras, returns those. In every other case it returns CreationExtras.Empty.INSTANCE, so
 * invoke never returns null.
 */
package app.alarm.fragment;

import b2.HasDefaultViewModelProviderFactory;
import b2.ViewModelStoreOwner;
import c2.CreationExtras;
import ec.Function0;
import fc.Lambda;
import vb.Lazy;

public final class CreationExtrasProvider extends Lambda implements Function0<CreationExtras> {
	public final Lazy owner;

	public CreationExtrasProvider(vb.j owner) {
		super(0);
		this.owner = owner;
	}

	@Override
	public final CreationExtras invoke() {
		ViewModelStoreOwner storeOwner = a9.b_2.b(this.owner);
		HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
		CreationExtras defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
		return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
	}
}
