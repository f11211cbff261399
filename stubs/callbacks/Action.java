// Stand-in for the action type that DivKit (Yandex) posts to its UI-thread handler, which can't be had here.
package callbacks;

public interface Action { }
