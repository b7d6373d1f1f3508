/*
 * Wraps a boolean fixed at construction into a Function that forwards it, along with the database
 * handed to apply, to the setForeignKeyConstraintsEnabled helper.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final /* synthetic */ class OooOO0O implements Function {
    public final /* synthetic */ boolean OooO00o;

    public /* synthetic */ OooOO0O(boolean enabled) {
        this.OooO00o = enabled;
    }

    /**
     * A non-null argument of another type makes the cast throw ClassCastException.
     */
    public final Object apply(Object obj) {
        AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$setForeignKeyConstraintsEnabled$12(this.OooO00o, (SupportSQLiteDatabase) obj);
        return null;
    }
}
