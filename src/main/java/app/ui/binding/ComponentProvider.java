/*
 * Builds a new p4.w_2 on each get() call by taking one value from each of the five stored objects
 * and passing them, in field order, to its constructor.
 */
package app.ui.binding;

public final class ComponentProvider implements r4.b_2 {
    /**
     * The fields are typed Object, but each must be a ub.a_2 whose get() yields the type cast in
     * get(); a mismatch only shows up as ClassCastException when get() runs.
     */
    public final Object loaderA;
    public final Object loaderB;
    public final Object clientFactory;
    public final Object configProvider;
    public final Object settingsProvider;

    @Override
    public final Object get() {
        y4.a_2 first = (y4.a_2) ((ub.a_2) this.loaderA).get();
        y4.a_2 second = (y4.a_2) ((ub.a_2) this.loaderB).get();
        u4.d_2 client = (u4.d_2) ((ub.a_2) this.clientFactory).get();
        v4.m_2 config = (v4.m_2) ((ub.a_2) this.configProvider).get();
        v4.o_2 settings = (v4.o_2) ((ub.a_2) this.settingsProvider).get();
        return new p4.w_2(first, second, client, config, settings);
    }

    public ComponentProvider(Object loaderA, Object loaderB, Object clientFactory, Object configProvider, Object settingsProvider) {
        this.loaderA = loaderA;
        this.loaderB = loaderB;
        this.clientFactory = clientFactory;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
    }
}
