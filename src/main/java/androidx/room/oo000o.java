/*
 * A shared stateless Function, exposed as the single instance OooO00o, that casts its argument to
 * SupportSQLiteStatement and hands it to the statement execute helper.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;

public final /* synthetic */ class oo000o implements Function {
    public static final /* synthetic */ oo000o OooO00o = new oo000o();

    private /* synthetic */ oo000o() {
    }

    public final Object apply(Object obj) {
        AutoClosingRoomOpenHelper.AutoClosingSupportSqliteStatement._lambda$execute$1((SupportSQLiteStatement) obj);
        return null;
    }
}
