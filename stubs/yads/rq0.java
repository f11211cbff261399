// Stand-in for an interface of the Yandex mobile ads SDK, which can't be had here.
package yads;

public interface rq0 {
    mq0[] createExtractors_3();
}
