// Stand-in for a DivKit storage internal (com.yandex.div.storage.database), which can't be had here.
package com.yandex.div.storage.database;

public interface DatabaseOpenHelper {
    interface Database {
    }
}
