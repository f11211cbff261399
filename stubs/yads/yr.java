// Stand-in for an interface of the Yandex mobile ads SDK, which can't be had here.
package yads;

public interface yr {
    boolean c();
}
