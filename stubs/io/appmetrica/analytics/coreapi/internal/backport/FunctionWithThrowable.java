// Stand-in for an internal of the AppMetrica analytics SDK (obfuscated name), which can't be had here: does nothing.
package io.appmetrica.analytics.coreapi.internal.backport;

public interface FunctionWithThrowable {
    Object apply(Object value) throws Throwable;
}
