// Stand-in for Firebase's Component (obfuscated fields; Firebase is not in the build), which can't be had here: holds what it is given.
package com.google.firebase.components;

public class Component<T> {
    public final String a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object g;

    /**
     * Argument f is dropped; Firebase's Component keeps every argument.
     */
    public Component(String a, Object b, Object c, Object d, Object e, Object f, Object g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.g = g;
    }
}
