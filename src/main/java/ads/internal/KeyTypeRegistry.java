/*
 * Static holders for the ChaCha20-Poly1305 key type: a converter from ChaChaKey to AeadPrimitive,
 * a KeyTypeHandler, and a descriptor for the type URL bound to AeadPrimitive.
 */
package ads.internal;

import app.locale2.CallbackDispatcher;

public final class KeyTypeRegistry {
    public static final TypedConverter aesKeyType;
    public static final KeyTypeHandler keyHandler;
    public static final KeyTypeDescriptor chaChaKeyType;

    static {
        CallbackDispatcher dispatcher = new CallbackDispatcher(24);
        aesKeyType = new TypedConverter(dispatcher, ChaChaKey.class, AeadPrimitive.class);
        keyHandler = new KeyTypeHandler();
        // Runs in static initialization, after the converter and handler are created and before
        // chaChaKeyType is built.
        com.google.android.gms.internal.ads.m4_2.I();
        chaChaKeyType = new KeyTypeDescriptor("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", AeadPrimitive.class, 2);
    }
}
