/*
 * Adapts an a2_2 client to the h5_2 interface. n, b, s0 and t0 return the client's own results
 * directly; e, f, i and k pass a fresh n0 into a task posted with service.b and return n0.v0 for a
 * fixed argument; p, r0, u0, v0 and w0 post a task and return without reading any result.
 */
package app.ipc;

import android.os.Bundle;

import d7.h5_2;

import java.util.List;
import java.util.Map;

import y6.a2_2;
import y6.b1_2;
import y6.c1_2;
import y6.h1_2;
import y6.i1_2;
import y6.k1_2;
import y6.m1_2;
import y6.n0;
import y6.n1_2;
import y6.t1_2;

public final class ServiceSession implements h5_2 {
    /**
     * Every call goes through this one client, set once in the constructor.
     */
    public final a2_2 service;

    public ServiceSession(a2_2 service2) {
        this.service = service2;
    }

    @Override
    public final int n(String str) {
        return this.service.c(str);
    }

    @Override
    public final long b() {
        return this.service.d();
    }

    @Override
    public final List s0(String str, String str2) {
        return this.service.f(str, str2);
    }

    @Override
    public final Map t0(String str, String str2, boolean z) {
        return this.service.g(str, str2, z);
    }

    @Override
    public final String e() {
        a2_2 serviceClient = this.service;
        // getClass() on a null reference throws NullPointerException, so a null service fails here
        // before anything is posted.
        serviceClient.getClass();
        n0 blockingResult = new n0();
        serviceClient.b(new b1_2(serviceClient, blockingResult, 1));
        // e passes 50L to v0, while f, i and k pass 500L.
        return blockingResult.v0(50L);
    }

    @Override
    public final String f() {
        a2_2 serviceClient = this.service;
        serviceClient.getClass();
        n0 blockingResult = new n0();
        serviceClient.b(new n1_2(serviceClient, blockingResult));
        return blockingResult.v0(500L);
    }

    @Override
    public final String i() {
        a2_2 serviceClient = this.service;
        serviceClient.getClass();
        n0 blockingResult = new n0();
        serviceClient.b(new m1_2(serviceClient, blockingResult));
        return blockingResult.v0(500L);
    }

    @Override
    public final String k() {
        a2_2 serviceClient = this.service;
        serviceClient.getClass();
        n0 blockingResult = new n0();
        serviceClient.b(new k1_2(serviceClient, blockingResult));
        return blockingResult.v0(500L);
    }

    @Override
    public final void p(String str) {
        a2_2 serviceClient = this.service;
        serviceClient.getClass();
        serviceClient.b(new h1_2(serviceClient, str));
    }

    @Override
    public final void r0(String str) {
        a2_2 serviceClient = this.service;
        serviceClient.getClass();
        serviceClient.b(new i1_2(serviceClient, str));
    }

    @Override
    public final void u0(Bundle bundle) {
        a2_2 serviceClient = this.service;
        serviceClient.getClass();
        // The same b1_2 type as in e is used, with 0 instead of 1 as the last argument and a
        // Bundle in place of the n0.
        serviceClient.b(new b1_2(serviceClient, bundle, 0));
    }

    @Override
    public final void v0(String str, String str2, Bundle bundle) {
        a2_2 serviceClient = this.service;
        serviceClient.getClass();
        // Unlike w0, which posts a c1_2, v0 posts a t1_2 with an extra true argument.
        serviceClient.b(new t1_2(serviceClient, str, str2, bundle, true));
    }

    @Override
    public final void w0(String str, String str2, Bundle bundle) {
        a2_2 serviceClient = this.service;
        serviceClient.getClass();
        serviceClient.b(new c1_2(serviceClient, str, str2, bundle));
    }
}
