/*
 * Holds six untyped public slots for callers to fill; create passes this holder to a new
 * DeferredBinding on each call.
 */
package app.ui.binding;

import ads.DeferredBinding;

public final class DeferredBindingHolder {
    public Object fifthSlot;
    public Object firstSlot;
    public Object fourthSlot;
    public Object secondSlot;
    public Object sixthSlot;
    public Object thirdSlot;

    public DeferredBinding create() {
        return new DeferredBinding(this);
    }
}
