/*
 * Static holders for the AES-CMAC key type: a descriptor for the AesCmacKey type URL bound to
 * MacPrimitive, and converters from CmacKey to CmacPrimitive and to MacPrimitive.
 */
package ads.internal;

public final class AesCmacRegistry {
    public static final KeyFormatHandler cmacKeyTypeWrapper = new KeyFormatHandler(1);

    public static final KeyTypeDescriptor cmacKeyType;

    public static final TypedConverter cmacKeyHandler = new TypedConverter(new IndexedFunction(27), CmacKey.class, CmacPrimitive.class);

    public static final TypedConverter cmacPrimitiveHandler = new TypedConverter(new b4.KeyObject(26), CmacKey.class, MacPrimitive.class);

    static {
        // Runs in static initialization, before cmacKeyType is built.
        com.google.android.gms.internal.ads.x3_2.J();
        cmacKeyType = new KeyTypeDescriptor("type.googleapis.com/google.crypto.tink.AesCmacKey", MacPrimitive.class, 2);
    }
}
