/*
 * Pairs a view model class with a function from extras to an instance; the s$d factory is cast to
 * Function1 without a check.
 */
package viewmodel;

import b2.s$d;
import b2.w_2;

import c2.a_2;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer<T extends w_2> {
    public final Class<T> clazz;
    public final Function1<a_2, T> factory;

    public ViewModelInitializer(Class clazz, s$d factory) {
        this.clazz = clazz;
        this.factory = (Function1<a_2, T>) (Function1) factory;
    }
}
