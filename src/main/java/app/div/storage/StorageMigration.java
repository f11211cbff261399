/*
 * A Migration whose step hands the database straight to DivStorageImpl.c and does no other work
 * itself.
 */
package app.div.storage;

import com.yandex.div.storage.DivStorageImpl;
import com.yandex.div.storage.database.DatabaseOpenHelper;
import com.yandex.div.storage.database.Migration;

public final class StorageMigration implements Migration {
    @Override // com.yandex.div.storage.database.Migration
    public final void migrate(DatabaseOpenHelper.Database db) {
        DivStorageImpl.c(db);
    }
}
