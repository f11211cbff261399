// Stand-in for an interface of DivKit (Yandex), which can't be had here.
package com.yandex.div.internal.parser;

public interface ListValidator<T> {
    boolean isValid(java.util.List<T> list);
}
