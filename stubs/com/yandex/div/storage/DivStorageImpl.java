// Stand-in for DivKit's card storage (com.yandex.div.storage), which can't be had here.
package com.yandex.div.storage;

import com.yandex.div.storage.database.DatabaseOpenHelper;

public final class DivStorageImpl {
    /** Schema migration: there is no schema here. */
    public static void c(DatabaseOpenHelper.Database db) {
    }
}
