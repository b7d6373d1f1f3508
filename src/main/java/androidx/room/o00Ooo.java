/*
 * Keeps a schema version int and, on apply, passes it together with the incoming
 * SupportSQLiteDatabase to the setVersion helper, returning null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final /* synthetic */ class o00Ooo implements Function {
    public final /* synthetic */ int OooO00o;

    public /* synthetic */ o00Ooo(int version) {
        this.OooO00o = version;
    }

    public final Object apply(Object obj) {
        AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$setVersion$1(this.OooO00o, (SupportSQLiteDatabase) obj);
        return null;
    }
}
