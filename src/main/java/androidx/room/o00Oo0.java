/*
 * A stateless Function kept as one shared instance in OooO00o, since the private constructor stops
 * other classes creating more; apply passes its database to the pokeOpen helper.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final /* synthetic */ class o00Oo0 implements Function {
    public static final /* synthetic */ o00Oo0 OooO00o = new o00Oo0();

    private /* synthetic */ o00Oo0() {
    }

    public final Object apply(Object obj) {
        AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$pokeOpen$0((SupportSQLiteDatabase) obj);
        return null;
    }
}
