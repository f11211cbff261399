// Stand-in for an interface of DivKit (Yandex), which can't be had here.
package com.yandex.div.internal.parser;

public interface ValueValidator<T> {
    boolean isValid(T value);
}
