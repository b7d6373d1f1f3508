/*
 * Holds a Locale given at construction and, on apply, passes it with the received
 * SupportSQLiteDatabase to the setLocale helper, returning null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Locale;

public final /* synthetic */ class OooOOO0 implements Function {
    public final /* synthetic */ Locale OooO00o;

    public /* synthetic */ OooOOO0(Locale locale) {
        this.OooO00o = locale;
    }

    public final Object apply(Object obj) {
        AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$setLocale$10(this.OooO00o, (SupportSQLiteDatabase) obj);
        return null;
    }
}
