// Stand-in for a DivKit (Yandex) interface, which can't be had here: a cancellable image load.
package com.yandex.div.core.images;

public interface LoadReference {
    void cancel();
}
