/*
 * Adapts a KeyManager to KeyFactoryBase: the given class goes to the base constructor, and
 * getPrimitive hands each key straight to the manager's createPrimitive.
 */
package ads.internal;

import java.security.GeneralSecurityException;

public final class KeyManagerWrapper extends KeyFactoryBase {
    public final KeyManager keyManager;

    public KeyManagerWrapper(KeyManager keyManager, Class cls) {
        super(cls);
        this.keyManager = keyManager;
    }

    @Override
    public final PrimitiveResult getPrimitive(b4.KeyObject key) throws GeneralSecurityException {
        return this.keyManager.createPrimitive(key);
    }
}
