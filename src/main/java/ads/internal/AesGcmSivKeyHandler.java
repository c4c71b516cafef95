/*
 * One class serves several key-handling roles, chosen by the kind value that each constructor
 * sets. createKey returns a ConstructorRegistry when kind is 1 and a fixed parameter set for any
 * other kind. parseKey is independent of kind: it checks the type URL, decodes the key value and
 * builds parameters from the decoded key and the serialization's output prefix. It then assembles
 * the key from those parameters, the key bytes and the serialization's key id.
 */
package ads.internal;

import java.security.GeneralSecurityException;

public final class AesGcmSivKeyHandler implements KeyCreator, KeyValidator, KeyParser, KeySerializer {
    /**
     * Set by the constructors: 6 with no arguments, 5 from an Object, 4 from Options, and the
     * given value from the int constructors. Only createKey branches on it.
     */
    public final int kind;

    public AesGcmSivKeyHandler() {
        this.kind = 6;
    }

    public AesGcmSivKeyHandler(int i) {
        this.kind = i;
    }

    public AesGcmSivKeyHandler(int type, int placeholder) {
        this.kind = type;
    }

    public AesGcmSivKeyHandler(Object obj) {
        this.kind = 5;
    }

    public AesGcmSivKeyHandler(bb.Options options) {
        this.kind = 4;
    }

    @Override
    public final Object createKey() throws GeneralSecurityException {
        // Kind 1 yields a registry holding one KeyManagerWrapper for WrappedPrimitive; every other
        // kind falls through to the default parameter set.
        switch (this.kind) {
            case 1:
                ConstructorRegistry registry = new ConstructorRegistry();
                com.google.android.gms.internal.ads.u2_2 constructor = new com.google.android.gms.internal.ads.u2_2(28, null);
                registry.register(new KeyManagerWrapper(constructor, WrappedPrimitive.class));
                return registry;
            default:
                v4.ParametersBuilder builder = new v4.ParametersBuilder();
                // Key size and tag size are both fixed at 32, with the default output variant and
                // hash.
                builder.setKeySize(32);
                builder.setTagSize(32);
                builder.variant = OutputVariant.DEFAULT_VARIANT;
                builder.hashType = HashFunction.DEFAULT_HASH;
                return builder.build();
        }
    }

    @Override
    public final void serializeKey(Object primitive, Completion callback) {
        RemoteValue value = (RemoteValue) primitive;
    }

    @Override
    public final void validateKey(Object obj) {
        switch (this.kind) {
            case 5: {
                EventPayload payload = (EventPayload) obj;
                break;
            }
            case 6: {
                EventPayload payload = (EventPayload) obj;
                break;
            }
            case 7: {
                EventPayload payload = (EventPayload) obj;
                break;
            }
            case 8: {
                EventPayload payload = (EventPayload) obj;
                break;
            }
            default: {
                EventPayload payload = (EventPayload) obj;
                break;
            }
        }
    }

    @Override
    public final b4.KeyObject parseKey(SerializedKey serialization) throws GeneralSecurityException {
        // A wrong type URL throws IllegalArgumentException rather than GeneralSecurityException,
        // so callers must be ready for both.
        if (!serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivProtoSerialization.parseKey");
        }
        try {
            ByteStringValue value = serialization.keyValue;
            ParseRegistry emptyRegistry = ParseRegistry.EMPTY;
            ParseContext parseContext = ParseContext.SHARED;
            com.google.android.gms.internal.ads.k4_2 key = com.google.android.gms.internal.ads.k4_2.G(value, ParseRegistry.SHARED);
            // The decoded key is rejected unless D() returns 0.
            if (key.D() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            m2.KeyBuilder keyBuilder = new m2.KeyBuilder(0);
            keyBuilder.setKeySize(key.H().l());
            // The output variant is derived from the serialization's output prefix, not from the
            // decoded key value.
            keyBuilder.variant = VariantMapper.fromPrefix(serialization.outputPrefix);
            KeyParameters parameters = keyBuilder.build();
            KeyAssembler assembler = new KeyAssembler();
            assembler.parameters = parameters;
            assembler.keyBytes = c2.ByteData.wrap(key.H().f());
            // The serialization's key id becomes the id requirement of the assembled key.
            assembler.idRequirement = serialization.keyId;
            return assembler.build();
        } catch (ProtoParseException e) {
            // Only the message is kept; the ProtoParseException is not attached as the cause.
            throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
        }
    }
}
