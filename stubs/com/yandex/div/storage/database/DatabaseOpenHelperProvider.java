// Stand-in for a DivKit (Yandex) internal, which can't be had here: plain.
package com.yandex.div.storage.database;

public interface DatabaseOpenHelperProvider { }
