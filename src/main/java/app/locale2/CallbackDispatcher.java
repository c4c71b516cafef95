/*
 * Implements many small callback interfaces in one class, with the int kind given to the
 * constructor choosing which branch a shared method takes. The static launchAdOverlay either hands
 * an overlay to a launcher or starts an ads activity with the parcel inside an intent. The other
 * methods cast an object and call one method on it, resolve a binder interface, build a JSON
 * report of an ad request and its response, return a fixed or built value, list parser objects,
 * and convert Tink AEAD keys to and from serialized proto form.
 */
package app.locale2;

import a5.o_2;
import a5.s;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.internal.ads.a4_2;
import com.google.android.gms.internal.ads.c4_2;
import com.google.android.gms.internal.ads.e4_2;
import com.google.android.gms.internal.ads.i4_2;
import com.google.android.gms.internal.ads.m4_2;
import com.google.android.gms.internal.ads.o4_2;
import com.google.android.gms.internal.ads.q4_2;
import com.google.android.gms.internal.ads.y4_2;

import g5.r;

import h5.i0_2;
import h5.q;
import h5.y0_2;

import h7.i;

import j5.z_2;

import java.security.GeneralSecurityException;
import java.util.Map;

import app.ads.j1_2;

import l5.j;

import org.json.JSONException;
import org.json.JSONObject;

import ads.internal.a5_2;
import ads.internal.bx1;
import ads.internal.de0;
import ads.internal.dv1;
import ads.internal.dw1;
import ads.internal.f51;
import ads.internal.fr0;
import ads.internal.fw1;
import ads.internal.gs1;
import ads.internal.hi;
import ads.internal.hn1;
import ads.internal.ip1;
import ads.internal.jo1;
import ads.internal.jq1;
import ads.internal.kp1;
import ads.internal.kr1;
import ads.internal.lo1;
import ads.internal.mq1;
import ads.internal.n61;
import ads.internal.nn1;
import ads.internal.nr1;
import ads.internal.nv;
import ads.internal.oe0;
import ads.internal.oi1;
import ads.internal.op1;
import ads.internal.or1;
import ads.internal.oy1;
import ads.internal.pp1;
import ads.internal.px;
import ads.internal.px1;
import ads.internal.q0_2;
import ads.internal.qf1;
import ads.internal.rd0;
import ads.internal.ri;
import ads.internal.rv1;
import ads.internal.sf0;
import ads.internal.sn1;
import ads.internal.so1;
import ads.internal.ss0;
import ads.internal.sw1;
import ads.internal.t0_2;
import ads.internal.to;
import ads.internal.to1;
import ads.internal.uo1;
import ads.internal.v51;
import ads.internal.vo1;
import ads.internal.w4_2;
import ads.internal.wn1;
import ads.internal.wq;
import ads.internal.wr1;
import ads.internal.wx0;
import ads.internal.x20;
import ads.internal.y3_2;
import ads.internal.y5_2;
import ads.internal.ya_2;
import ads.internal.zd0;
import ads.internal.zq0;

/**
 * Holds no state but kind, so one instance per kind can serve every interface it implements; a
 * method whose switch lacks the caller's kind takes its default branch.
 */
public final class CallbackDispatcher implements j, nv, t0_2, oe0, zd0, o_2, wq, ss0, v51, h7.a_2, qf1, or1, jq1, gs1, mq1 {
    /**
     * Fixed at construction; read by e_4, a_8, b and c to pick a branch, and ignored by the other
     * methods.
     */
    public final int kind;

    /**
     * Takes one of two paths: when C is 4 and u is null it fires the parcel's optional listeners
     * and passes the overlay to the launcher without building an intent; otherwise it starts the
     * ads activity, passing callOnOverlayOpened through as an intent extra.
     */
    public static final void launchAdOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean callOnOverlayOpened) {
        if (adOverlayInfoParcel.C == 4 && adOverlayInfoParcel.u == null) {
            h5.a_2 clickListener = adOverlayInfoParcel.t;
            if (clickListener != null) {
                clickListener.F0();
            }
            sf0 listener = adOverlayInfoParcel.M;
            if (listener != null) {
                listener.e0();
            }
            Activity activity = adOverlayInfoParcel.v.f();
            zzc overlayInfo = adOverlayInfoParcel.s_2;
            // The context switches to the activity only when overlay info exists, its B flag is
            // set and an activity is available; in every other case the caller's context is kept.
            if (!(overlayInfo == null || !overlayInfo.B || activity == null)) {
                context = activity;
            }
            j5.a_2 launcher = r.A.a;
            z_2 intentHandler = null;
            if (overlayInfo != null) {
                intentHandler = overlayInfo.A;
            }
            j5.a_2.b(context, overlayInfo, adOverlayInfoParcel.A, intentHandler);
            return;
        }
        Intent intent = new Intent();
        // Names the target class by string, so the intent is explicit and resolves within the
        // given context's package.
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.E.v);
        intent.putExtra("shouldCallOnOverlayOpened", callOnOverlayOpened);
        // The parcel travels inside a nested Bundle stored under the same key as the parcel
        // itself, so a reader must fetch the bundle first and then the parcelable from it.
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        j1_2 utilities = r.A.c;
        j1_2.p(context, intent);
    }

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object f(i source) {
        return source.r();
    }

    @Override
    public final void e_4(Object instance) {
        // Kinds 9 to 16 and 20 each cast to their own type; any other kind, including 17 to 19,
        // casts to px, so an object of the wrong type for the kind fails with ClassCastException.
        switch (this.kind) {
            case 9:
                ((j5.r) instance).w4();
                break;
            case 10:
                ((rd0) instance).b();
                break;
            case 11:
                ((wx0) instance).F0();
                break;
            case 12:
                ((f51) instance).p0();
                break;
            case 13:
                ((n61) instance).e0();
                break;
            case 14:
                ((de0) instance).a();
                break;
            case 15:
                ((to) instance).c();
                break;
            case 16:
                ((s.a_2) instance).c();
                break;
            case 20:
                ((y0_2) instance).m();
                break;
            default:
                ((px) instance).p();
                break;
        }
    }

    @Override
    public Object e(Object binder) {
        if (binder == null) {
            return null;
        }
        // When the binder's local interface is already an i0_2 it is returned directly; otherwise,
        // including when the query returns null, the binder is wrapped in a new i0_2.
        IInterface localInterface = ((IBinder) binder).queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
        return localInterface instanceof i0_2 ? (i0_2) localInterface : new i0_2((IBinder) binder);
    }

    @Override
    public void d(String str, Throwable th) {
    }

    @Override
    public final JSONObject g(Object request) throws JSONException {
        zq0 report = (zq0) request;
        JSONObject result = new JSONObject();
        JSONObject requestJson = new JSONObject();
        JSONObject responseJson = new JSONObject();
        hi requestDetailsFlag = ri.r8;
        // The request URL and POST body are added only when flag r8 reads true; base URL and
        // signals are always written.
        if (((Boolean) h5.s.d.c.a(requestDetailsFlag)).booleanValue()) {
            requestJson.put("ad_request_url", report.c.f);
            requestJson.put("ad_request_post_body", report.c.c);
        }
        requestJson.put("base_url", report.c.b);
        requestJson.put("signals", report.b);
        fr0 response = report.a;
        responseJson.put("body", response.c);
        responseJson.put("headers", q.f.a.i(response.b));
        responseJson.put("response_code", response.a);
        responseJson.put("latency", response.d);
        result.put("request", requestJson);
        result.put("response", responseJson);
        // The result nests as {request: {...}, response: {body, headers, response_code, latency},
        // flags}.
        result.put("flags", report.c.h);
        return result;
    }

    @Override
    public void l(u5.b_2 event) {
    }

    @Override
    public Object a_8() {
        // Kind 19 returns a fixed string, kind 23 always throws IllegalStateException, and every
        // other kind builds and returns a fresh ya_2 result on each call.
        switch (this.kind) {
            case 19:
                return "a.1.4.10-google_20240110";
            case 23:
                throw new IllegalStateException();
            default:
                ya_2 builder = new ya_2();
                builder.b(16);
                builder.d(16);
                builder.f();
                builder.v = sn1.b;
                return builder.i();
        }
    }

    @Override
    public void h(Throwable th, String str, float f2) {
    }

    @Override
    public final q0_2[] b(Uri uri, Map map) {
        // Kind 6 returns two new instances; any other kind returns the same two followed by a
        // third built from fixed values, each call producing a new array.
        switch (this.kind) {
            case 6: {
                int flags = x20.O;
                return new q0_2[]{new a5_2(), new y3_2()};
            }
            default: {
                int flags = x20.O;
                return new q0_2[]{new a5_2(), new y3_2(), new w4_2(y5_2.f, 32, oi1.w)};
            }
        }
    }

    @Override
    public final Object c_5(b4.b_2 key) throws GeneralSecurityException {
        jo1 aeadKey = (jo1) key;
        nr1 parser = lo1.a;
        // Picks op1 when op1.f holds a non-null value and dv1 otherwise; both receive the same two
        // byte values taken from the key.
        return op1.f.get() != null
                ? new op1(((rv1) aeadKey.u.t).b(), aeadKey.v.b())
                : new dv1(((rv1) aeadKey.u.t).b(), aeadKey.v.b());
    }

    @Override
    public final b4.b_2 j(wr1 serialization) throws GeneralSecurityException {
        kr1 serializer = vo1.a_5;
        // A mismatched type URL raises IllegalArgumentException rather than
        // GeneralSecurityException, so callers catching only the latter will not see it.
        if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
        }
        try {
            if (false) {
                throw (px1) null;
            }
            fw1 value = serialization.c;
            sw1 emptyRegistry = sw1.b;
            oy1 schema = oy1.c;
            y4_2 keyProto = y4_2.G(value, sw1.c);
            // Only version 0 is accepted; any other version is rejected with the whole proto in
            // the message.
            if (keyProto.D() != 0) {
                throw new GeneralSecurityException("KmsAeadKey are only accepted with version 0, got "
                        .concat(String.valueOf(keyProto)));
            }
            String keyUri = keyProto.H().H();
            to1 variant = vo1.a(serialization.e);
            // Builds the key from the proto's URI and a variant mapped from field e, carrying
            // field f through unchanged.
            return so1.h(new uo1(keyUri, variant), serialization.f);
        } catch (px1 parseError) {
            throw new GeneralSecurityException("Parsing KmsAeadKey failed: ", parseError);
        }
    }

    @Override
    public final wr1 c(b4.b_2 key) throws GeneralSecurityException {
        // Kind 27 serializes an AES-CTR-HMAC key, kind 28 an AES-GCM key, and any other kind a
        // ChaCha20-Poly1305 key; the cast in each branch must match the kind or it throws
        // ClassCastException.
        switch (this.kind) {
            case 27: {
                hn1 aeadKey = (hn1) key;
                kr1 serializer = ip1.a_5;
                bx1 keyBuilder = a4_2.E();
                bx1 aesCtrKeyBuilder = c4_2.E();
                bx1 aesCtrParamsBuilder = e4_2.E();
                int aesCtrParam = aeadKey.t.c;
                // Every setter on a builder's message is preceded by k(), and inner messages are
                // finished with i() before being set on their parent, so the AES-CTR parameters
                // are built first, then the AES-CTR key, then the HMAC key, then the outer key.
                aesCtrParamsBuilder.k();
                e4_2.H((e4_2) aesCtrParamsBuilder.t, aesCtrParam);
                e4_2 aesCtrParams = (e4_2) aesCtrParamsBuilder.i();
                aesCtrKeyBuilder.k();
                c4_2.J((c4_2) aesCtrKeyBuilder.t, aesCtrParams);
                byte[] aesBytes = aeadKey.u.t();
                dw1 aesValue = fw1.A(aesBytes, 0, aesBytes.length);
                aesCtrKeyBuilder.k();
                c4_2.K((c4_2) aesCtrKeyBuilder.t, aesValue);
                c4_2 aesCtrKey = (c4_2) aesCtrKeyBuilder.i();
                keyBuilder.k();
                a4_2.K((a4_2) keyBuilder.t, aesCtrKey);
                bx1 hmacKeyBuilder = o4_2.E();
                nn1 parameters = aeadKey.t;
                q4_2 hmacParams = ip1.c(parameters);
                hmacKeyBuilder.k();
                o4_2.L((o4_2) hmacKeyBuilder.t, hmacParams);
                byte[] hmacBytes = aeadKey.v.t();
                dw1 hmacValue = fw1.A(hmacBytes, 0, hmacBytes.length);
                hmacKeyBuilder.k();
                o4_2.M((o4_2) hmacKeyBuilder.t, hmacValue);
                o4_2 hmacKey = (o4_2) hmacKeyBuilder.i();
                keyBuilder.k();
                a4_2.L((a4_2) keyBuilder.t, hmacKey);
                // Returns the type URL, the serialized outer proto, the fixed value 2, a value
                // mapped from the parameters' e field, and the key's x field.
                return wr1.a("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", ((a4_2) keyBuilder.i()).b(), 2,
                        ip1.d(parameters.e), aeadKey.x);
            }
            case 28: {
                wn1 aeadKey = (wn1) key;
                kr1 serializer = kp1.a_5;
                bx1 keyBuilder = i4_2.E();
                byte[] keyBytes = aeadKey.u.t();
                dw1 keyValue = fw1.A(keyBytes, 0, keyBytes.length);
                keyBuilder.k();
                i4_2.J((i4_2) keyBuilder.t, keyValue);
                return wr1.a("type.googleapis.com/google.crypto.tink.AesGcmKey", ((i4_2) keyBuilder.i()).b(), 2,
                        kp1.b(aeadKey.t.b), aeadKey.w);
            }
            default: {
                jo1 aeadKey = (jo1) key;
                kr1 serializer = pp1.a_5;
                bx1 keyBuilder = m4_2.E();
                byte[] keyBytes = aeadKey.u.t();
                dw1 keyValue = fw1.A(keyBytes, 0, keyBytes.length);
                keyBuilder.k();
                m4_2.J((m4_2) keyBuilder.t, keyValue);
                return wr1.a("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", ((m4_2) keyBuilder.i()).b(), 2,
                        pp1.b(aeadKey.t.a_5), aeadKey.w);
            }
        }
    }

}
