/*
 * Creates a KeyResult from a KeyConfig and may fail with GeneralSecurityException.
 */
package ads.internal;

import java.security.GeneralSecurityException;

public interface KeyFactory {
    KeyResult create(KeyConfig config) throws GeneralSecurityException;
}
