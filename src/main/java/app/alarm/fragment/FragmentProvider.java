/*
 * A zero-argument function that returns the fragment given at construction, the same one on every
 * invoke; OwnerProvider wraps it.
 */
package app.alarm.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
	public final Fragment fragment;

	public FragmentProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Fragment invoke() {
		return this.fragment;
	}
}
