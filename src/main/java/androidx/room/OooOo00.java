/*
 * Carries a page size as a long into a Function whose apply hands it, plus the incoming
 * SupportSQLiteDatabase, to the setPageSize helper and yields null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final /* synthetic */ class OooOo00 implements Function {
    public final /* synthetic */ long OooO00o;

    public /* synthetic */ OooOo00(long pageSize) {
        this.OooO00o = pageSize;
    }

    public final Object apply(Object obj) {
        AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$setPageSize$3(this.OooO00o, (SupportSQLiteDatabase) obj);
        return null;
    }
}
