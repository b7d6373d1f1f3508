/*
 * Captures a SQL string and its bind arguments so that apply can pass them, together with the
 * SupportSQLiteDatabase it receives, to the execSQL helper on AutoClosingSupportSQLiteDatabase.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final /* synthetic */ class OooOO0 implements Function {
    public final /* synthetic */ String OooO00o;
    public final /* synthetic */ Object[] OooO0O0;

    public /* synthetic */ OooOO0(String sql, Object[] bindArgs) {
        this.OooO00o = sql;
        this.OooO0O0 = bindArgs;
    }

    public final Object apply(Object obj) {
        AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$execSQL$8(this.OooO00o, this.OooO0O0, (SupportSQLiteDatabase) obj);
        // Null is the only result.
        return null;
    }
}
