/*
 * Holds a RoomDatabase and, on apply, invokes its OooO0O0 method with the received
 * SupportSQLiteDatabase, after which apply returns null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final /* synthetic */ class o0000OO0 implements Function {
    public final /* synthetic */ RoomDatabase OooO00o;

    public /* synthetic */ o0000OO0(RoomDatabase database) {
        this.OooO00o = database;
    }

    public final Object apply(Object obj) {
        this.OooO00o.OooO0O0((SupportSQLiteDatabase) obj);
        return null;
    }
}
