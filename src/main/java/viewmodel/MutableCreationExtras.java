/*
 * Builds extras by copying, through putAll into the inherited field a, the entries of a given a_2,
 * or of a_2.a_3.b when none is given.
 */
package viewmodel;

import c2.a_2;

import kotlin.jvm.internal.Intrinsics;

public final class MutableCreationExtras extends a_2 {
    public MutableCreationExtras() {
        this(a_2.a_3.b);
    }

    public MutableCreationExtras(a_2 initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        a.putAll(initialExtras.a);
    }
}
