/*
 * Fixes the inherited IntHolder value at 21 through the superclass constructor.
 */
package ads.internal;

public final class Api21Holder extends IntHolder {
  public Api21Holder() {
    super(21);
  }
}
