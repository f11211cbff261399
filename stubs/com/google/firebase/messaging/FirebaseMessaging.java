// Stand-in for an internal of Firebase Cloud Messaging (obfuscated names; Firebase is not in the build), which can't be had here: does nothing.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public static com.google.firebase.messaging.a_2 l;
    public final a_2 f = new a_2();
    public final Proxy d = new Proxy();
    public java.util.concurrent.Executor g;

    public String a() { return null; }

    public void f() { }

    public static class Proxy {
        public final com.google.android.gms.cloudmessaging.Rpc c = new com.google.android.gms.cloudmessaging.Rpc();
    }

    public class a_2 {
        public final FirebaseMessaging this$0 = FirebaseMessaging.this;

        public boolean a() { return false; }
    }
}
