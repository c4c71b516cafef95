/*
 * Returns the view model store of the owner that a9.b_2.b gives for the stored owner, looked up
 * again on each invoke rather than kept here.
 */
package app.alarm.fragment;

import b2.ViewModelStore;
import ec.Function0;
import fc.Intrinsics;
import fc.Lambda;
import vb.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
	public final Lazy ownerLazy;

	public ViewModelStoreProvider(vb.j ownerLazy) {
		super(0);
		this.ownerLazy = ownerLazy;
	}

	@Override
	public final ViewModelStore invoke() {
		ViewModelStore viewModelStore = a9.b_2.b(this.ownerLazy).getViewModelStore();
		Intrinsics.d(viewModelStore, "owner.viewModelStore");
		return viewModelStore;
	}
}
