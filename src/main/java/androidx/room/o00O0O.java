/*
 * Captures an int cache size and, when apply is called with a SupportSQLiteDatabase, forwards both
 * to the setMaxSqlCacheSize helper, returning null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final /* synthetic */ class o00O0O implements Function {
    public final /* synthetic */ int OooO00o;

    public /* synthetic */ o00O0O(int maxSqlCacheSize) {
        this.OooO00o = maxSqlCacheSize;
    }

    /**
     * A non-null argument that is not a SupportSQLiteDatabase makes the cast throw
     * ClassCastException.
     */
    public final Object apply(Object obj) {
        AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$setMaxSqlCacheSize$11(this.OooO00o, (SupportSQLiteDatabase) obj);
        return null;
    }
}
