/*
 * A zero-argument function that calls the wrapped fragment function on each invoke and casts the
 * result to ViewModelStoreOwner, which any AndroidX Fragment implements, so that fragment's own
 * view model store is used.
 */
package app.alarm.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
	public final Function0<Fragment> fragmentProvider;

	public OwnerProvider(FragmentProvider fragmentProvider) {
		super(0);
		this.fragmentProvider = fragmentProvider;
	}

	@Override
	public final ViewModelStoreOwner invoke() {
		return (ViewModelStoreOwner) this.fragmentProvider.invoke();
	}
}
