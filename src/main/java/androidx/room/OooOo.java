/*
 * Stores one SQL string with no bind arguments, and apply runs it through the single-argument
 * execSQL helper against the database it receives, then returns null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final /* synthetic */ class OooOo implements Function {
    public final /* synthetic */ String OooO00o;

    public /* synthetic */ OooOo(String sql) {
        this.OooO00o = sql;
    }

    public final Object apply(Object obj) {
        AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$execSQL$7(this.OooO00o, (SupportSQLiteDatabase) obj);
        return null;
    }
}
