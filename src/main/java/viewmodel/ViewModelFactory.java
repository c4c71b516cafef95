/*
 * Creates view models by comparing the requested class with each initializer's class and calling
 * the factory of a match with the creation extras. The create overload without extras always
 * throws.
 */
package viewmodel;

import b2.w_2;
import b2.z_2;

import c2.a_2;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements z_2.b_2 {
    public final ViewModelInitializer<?>[] initializers;

    public ViewModelFactory(ViewModelInitializer<?>... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final <T extends w_2> T create(Class<T> cls, a_2 extras) {
        ViewModelInitializer<?>[] initializers = this.initializers;
        w_2 viewModel = null;
        // There is no break, so every initializer is checked. With duplicates for one class the
        // last one wins, and a last result that isn't a w_2 resets the outcome to null.
        for (ViewModelInitializer<?> initializer : initializers) {
            // Uses exact Class equality, so a subclass or superclass of the requested type does
            // not match.
            if (Intrinsics.areEqual(initializer.clazz, cls)) {
                Object result = initializer.factory.invoke(extras);
                viewModel = result instanceof w_2 ? (w_2) result : null;
            }
        }
        if (viewModel != null) {
            return (T) viewModel;
        }
        // Reached when nothing matched, or when the last matching factory gave null or a non-w_2.
        throw new IllegalArgumentException("No initializer set for given class ".concat(cls.getName()));
    }

    @Override
    public final w_2 create(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }
}
