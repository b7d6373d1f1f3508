/*
 * Defines and migrates the app's local SQLite schema for market, ETF market and coin data. On a
 * fresh database onCreate builds tb_markets itself and delegates the three coin tables and
 * etf_market to createCoinTable and createETFMarket. On an older database onUpgrade walks a
 * fall-through switch from the stored version, adding columns, dropping the legacy tb_coinConfig
 * table and re-running those create helpers. Many steps also rewrite version markers kept in
 * AppPrefs, such as versionLocalCoin and versionLocalMarket, and checkColumnExist lets the later
 * steps skip an ALTER whose column is already there.
 */
package cn.com.eldaria.hotbit.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.com.eldaria.hotbit.captcha.ErrorReporter;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util2.LogUtils;

/**
 * Extends SQLiteOpenHelper, so the framework calls onCreate when the database has no schema yet
 * and onUpgrade when the stored version is lower than the version given to the constructor.
 */
public class SqliteHelper extends SQLiteOpenHelper {
    /**
     * Table names used by the column checks in onUpgrade; the CREATE and ALTER statements spell
     * the same names as literals, so renaming a table means changing both places.
     */
    public static final String TB_MARKETS = "tb_markets";
    public static final String TB_ETF_MARKET = "etf_market";

    /**
     * Legacy table that upgrade steps 3 to 8 alter and steps 9 and 10 drop; no method here creates
     * it.
     */
    public static final String TB_COIN_CONFIG = "tb_coinConfig";
    public static final String TB_VCoin = "vcoin";
    public static final String TB_VCoinChain = "vcoin_chain";
    public static final String TB_VCoinDW = "vcoin_dw";

    /**
     * The version argument is what the framework compares with the stored version to choose
     * between onCreate, onUpgrade or neither; name selects the database.
     */
    public SqliteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Reads the column list of a one-row query: column names come from the table definition, so an
     * empty table still answers correctly, and getColumnIndex gives -1 for an absent name. Any
     * exception, such as a missing table, is swallowed and reported as false, so the caller then
     * tries its ALTER and handles that failure itself. tableName is joined into the SQL as is;
     * every caller passes one of the constants above.
     */
    private boolean checkColumnExist(SQLiteDatabase db, String tableName, String columnName) {
        String sql = "SELECT * from " + tableName + " LIMIT 1;";
        try {
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex(columnName);
                if (columnIndex != (-1)) {
                    // The cursor is closed on both paths before returning, whether or not the
                    // column was found.
                    cursor.close();
                    return true;
                }
                cursor.close();
            }
        } catch (Exception e) {
            // 查询失败时视为列不存在
        }
        return false;
    }

    /**
     * Creates vcoin, vcoin_chain and vcoin_dw with IF NOT EXISTS, so on a database that already
     * has them nothing changes, even if their columns are older. It runs from onCreate and from
     * upgrade step 9, and the definitions already hold the columns later steps add
     * (instation_withdraw_enabled, market_value, withdraw_fee_rate, chain_name, enable_new_fee,
     * fee_token, charges_pattern, fee_token_vcoin_id), so those steps must cope with the column
     * being present.
     */
    private void createCoinTable(SQLiteDatabase db) {
        //币种基本数据表
        db.execSQL("CREATE TABLE IF NOT EXISTS vcoin(" +
                "id integer primary key," +
                "name text," +
                "symbol text," +
                "is_market integer," +
                "icon_addr text," +
                "name_i18n text," +
                "market_name text," +
                "prec_show integer," +
                "instation_withdraw_fee_symbol text" +
                ",instation_withdraw_fee text" +
                ",tag1 integer" +
                ",tag2 text," +
                "uniswap integer," +
                "sort integer," +
                "created integer," +
                "localStatus integer," +
                "instation_withdraw_enabled integer," +

                "market_value text" +
                ")");
        //币种链信息表
        db.execSQL("CREATE TABLE IF NOT EXISTS vcoin_chain(" +
                "id integer primary key," +//链id
                "main_symbol text," +//主要是用来显示交易记录信息 例如EOS的充值地址  两段格式
                "cobo_main_symbol text," +//cobo的主链币种, 充值地址判断主链币种用 ，例如 联盟链pet的主链币种是 ont
                "addr_regexp text," +//提币地址检测  正则
                "addr_browser text," +//地址查询  {addr}
                "tx_browser text," +//交易hash历史查询 {tx}
                "deposit_addr_tag text," + //充值地址tag   {addr} :333@yyy
                "withdraw_addr_tag text," +//提币时默认支持的提币地址tag，带@，为空即不支持  :333@yyy
                "localStatus integer," +
                "chain_name text" +//链信息 例如OMNI
                ",fee_token varchar" +//手续费币种
                ",charges_pattern integer" +//手续费收取模式 0 从您的帐户余额中扣除 1从到账币种中扣除
                ",fee_token_vcoin_id integer" +//手续费币种vcoin_id
                ")");

        //币种深度充提表
        db.execSQL("CREATE TABLE IF NOT EXISTS vcoin_dw(" +
                "id integer primary key," +
                "vcoin_id integer," +
                "vcoin_chain_id integer," +
                "chain_name text," +
                "cobo_chain_symbol text," +
                "contract_addr text," +
                "prec_wallet integer," +//充值延迟到账精度
                "prec_withdraw integer," +
                "min_withdraw_amount real," +
                "max_withdraw_amount real," +
                "withdraw_fee real," +
                "min_deposit_amount real," +
                "deposit_fee_rate real," +
                "can_deposit integer," +
                "can_withdraw integer," +
                "enable_riskctrl integer," +//是否风控提币 0:否 1:是
                "risk_check_seconds integer," +//风控时长单位s
                "show_copywrite integer," +//是否显示版权信息 0:否 1:是
                "copywrite_cn text," +
                "copywrite_en text," +
                "localStatus integer," +
                "sort integer" +
                ",withdraw_fee_rate real" +
                ",enable_new_fee integer" +//是否开启新手续费模式 0:否 1:是
                ")");
    }

    /**
     * Creates etf_market only when missing, already carrying trade_type, isOpenTrade,
     * is_open_market and is_open_plan; it runs from onCreate and upgrade step 22, so steps 23 and
     * 28 find those columns on a table made here and skip their ALTERs. Unlike step 28, these
     * flags have no DEFAULT, so a row inserted without them holds NULL here but 1, 0 or 0 on an
     * altered table.
     */
    private void createETFMarket(SQLiteDatabase db) {
        //ETF市场表
        db.execSQL("CREATE TABLE IF NOT EXISTS etf_market(" +
                "market varchar primary key," +//市场
                "name varchar," +//etf 名
                "type integer," +//不用
                "tag varchar," +//标签 BTC3等
                "symbols varchar," +//包含币种
                "forward varchar," +//未使用
                "introduction varchar," +//简介
                "esort integer," +//排序
                "count1 integer," +
                "count2 integer," +
                "minBuyPrice varchar," +//买转单最低买入价格
                "minBuyCount varchar," +//买转单最低买入数量
                "minBuyAmount varchar," +//买转单最低买入成交额
                "maxBuyPrice varchar," +//买转单最高买入价格
                "maxBuyCount varchar," +//买转单最高买入数量
                "maxBuyAmount varchar," +//买转单最高买入成交额
                "prec1 integer," +
                "prec2 integer," +
                "display integer," +
                "buyMakerFee varchar," +
                "buyTakerFee varchar," +
                "sellMakerFee varchar," +
                "sellTakerFee varchar," +
                "manage_fee varchar," +//管理费
                "ETF_multiple integer," +//杠杆倍数
                "localStatus integer," +
                "noSlashName varchar" +
                ",marketPrefix varchar" +//货币 id =BTC
                ",trade_type integer" +//10 现货 20 高倍率现货
                ",isOpenTrade integer" +//是否开启交易
                ",is_open_market integer" +//是否支持杠杆
                ",is_open_plan integer" +//是否开启计划交易
                ")");
    }

    /**
     * Runs only for a database with no schema; tb_markets is keyed by name and stores most market
     * figures as varchar text, while the last three flags, like etf_market's, have no DEFAULT.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //本地交易市场
        db.execSQL("CREATE TABLE IF NOT EXISTS tb_markets(" +
                "name varchar primary key," +
                "id varchar," +
                "count1 varchar," +
                "count2 varchar," +
                "minBuyPrice varchar," +
                "minBuyCount varchar," +
                "minBuyAmount varchar," +
                "maxBuyPrice varchar," +
                "maxBuyCount varchar," +
                "maxBuyAmount varchar," +
                "prec1 varchar," +
                "prec2 varchar," +
                "coin1Name varchar," +
                "coin2Name varchar," +
                "display varchar," +
                "close varchar," +
                "deal varchar," +
                "high varchar," +
                "last varchar," +
                "low varchar," +
                "open varchar," +
                "period varchar," +
                "volume varchar," +
                " zf varchar," +
                " up varchar," +
                "noSlashName varchar," +
                "buyMakerFee varchar," +
                "buyTakerFee varchar," +
                "sellMakerFee varchar," +
                "sellTakerFee varchar," +

                "ftype int," +
                "manage_fee varchar," +
                "ETF_multiple int," +//杠杆倍数
                "isOpenTrade int" +//是否开启交易
                ",is_open_market int" +//是否支持杠杆 不支持0
                ",is_open_plan int" +//是否开启计划交易
                ")");

        //coin币种信息表
        createCoinTable(db);

        //单独的ETF的市场表
        createETFMarket(db);
    }

    /**
     * Each case does one schema step and falls through to the next because only case 29 has a
     * break, so an old version N runs every step from N through 29; from version 20, steps 20 to
     * 29 run in order. Versions the switch does not list, such as 1 or anything above 29, reach
     * default and change nothing. Most steps wrap their SQL in try/catch, so one failed step is
     * logged and the later ones still run.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int version_old, int version_new) {
        switch (version_old) {
            // Step 2 has no try/catch, so an error from any of these four ALTERs ends onUpgrade
            // with an exception instead of continuing.
            case 2:
                db.execSQL("Alter table tb_markets add column buyMakerFee varchar");
                db.execSQL("Alter table tb_markets add column buyTakerFee varchar");
                db.execSQL("Alter table tb_markets add column sellMakerFee varchar");
                db.execSQL("Alter table tb_markets add column sellTakerFee varchar");
                // Written only after all four fee columns were added, since an earlier failure
                // leaves the method.
                AppPrefs.getSharedInstance().putString2("configMarkets", "12345678");
            case 3:
                try {
                    db.execSQL("Alter table tb_coinConfig add column tag1 varchar");
                    db.execSQL("Alter table tb_coinConfig add column tag2 varchar");
                    db.execSQL("Alter table tb_coinConfig add column isDelete varchar");
                    // The marker reset comes after the three ALTERs, so if one fails, for example
                    // because tb_coinConfig lacks or already has a column, the reset is skipped
                    // and only the log entry remains.
                    AppPrefs.getVersionPrefs().edit().putLong("versionLocalCoin", 0).apply();
                } catch (Exception e) {
                    LogUtils.logError("SqliteHelper版本3更新报错");
                }
            case 4:
                //ftype标识普通市场
                try {
                    db.execSQL("Alter table tb_markets add column ftype int");
                    // versionLocalMarket becomes -1 only when ftype was actually added.
                    AppPrefs.getVersionPrefs().edit().putLong("versionLocalMarket", -1).apply();
                } catch (Exception e) {
                    LogUtils.logError("SqliteHelper版本4更新报错");
                }
            case 5:
                //sort排序
                try {
                    db.execSQL("Alter table tb_coinConfig add column sort int");
                    AppPrefs.getVersionPrefs().edit().putLong("versionLocalCoin", 0).apply();
                } catch (Exception e) {
                    LogUtils.logError("SqliteHelper版本5更新报错" + e.getMessage());
                }
            case 6:
                //删除的权限
                AppPrefs.getVersionPrefs().edit().putLong("versionLocalCoin", 0).apply();
            case 7:
                //类型补丁
                AppPrefs.getVersionPrefs().edit().putLong("versionLocalCoin", 0).apply();
                // The reset above sits outside the try, so it happens even when add_time cannot be
                // added.
                try {
                    db.execSQL("Alter table tb_coinConfig add column add_time INTEGER");
                } catch (Exception e) {
                    LogUtils.logError("SqliteHelper版本7更新报错" + e.getMessage());
                }
            case 8:
                //管理费
                AppPrefs.getVersionPrefs().edit().putLong("versionLocalMarket", 0).apply();
                // As in step 7, the marker is reset before the ALTER and so also when manage_fee
                // cannot be added.
                try {
                    db.execSQL("Alter table tb_markets add column manage_fee varchar");
                } catch (Exception e) {
                    LogUtils.logError("SqliteHelper版本8更新报错" + e.getMessage());
                }
            case 9:
                //coin表进行大的重塑
                try {
                    // Dropping tb_coinConfig and then calling createCoinTable replaces the old
                    // coin storage with the three vcoin tables in their full current shape; the
                    // marker is set to -1 between the two, so it is reset even if createCoinTable
                    // fails.
                    db.execSQL("drop table if exists tb_coinConfig");
                    AppPrefs.getVersionPrefs().edit().putLong("versionLocalCoin", -1).apply();
                    createCoinTable(db);
                } catch (Exception e) {
                    LogUtils.logError("SqliteHelper版本9更新报错" + e.getMessage());
                }
            // IF EXISTS makes this drop do nothing when step 9 ran earlier in the same pass; it
            // only removes the table for databases entering at version 10.
            case 10:
                try {
                    //删除原来的coin 表
                    db.execSQL("drop table if exists tb_coinConfig");
                } catch (Exception e) {
                    LogUtils.logError("SqliteHelper版本10更新报错" + e.getMessage());
                }
            case 11:
                //站内
                try {
                    // The reset precedes the ALTER, so it runs even when the column exists. Trace
                    // from version 9: step 9 creates vcoin with instation_withdraw_enabled, this
                    // ALTER then fails with a duplicate-column error, the catch logs it and the
                    // walk goes on to step 12.
                    AppPrefs.getVersionPrefs().edit().putLong("versionLocalCoin", 0).apply();
                    db.execSQL("Alter table vcoin add column instation_withdraw_enabled integer");
                } catch (Exception e) {
                    LogUtils.logError("SqliteHelper版本11更新报错" + e.getMessage());
                }
            // Versions 12 to 16 share one step that resets versionLocalMarket to 0; entering at
            // any of them lands here.
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                AppPrefs.getVersionPrefs().edit().putLong("versionLocalMarket", 0).apply();
            case 17:
            case 18:
                // From here on each step first calls checkColumnExist, so the ALTER runs only when
                // the column is missing, avoiding the duplicate-column failure step 11 hits on a
                // table just made by a create helper. Failures are now sent to ErrorReporter
                // rather than the log. Here the marker is set before the ALTER, so it changes
                // whenever the column was missing.
                if (!checkColumnExist(db, SqliteHelper.TB_VCoinDW, "withdraw_fee_rate")) {
                    try {
                        //提币手续费
                        AppPrefs.getVersionPrefs().edit().putLong("versionWithdrawCoin", 1).apply();
                        db.execSQL("Alter table vcoin_dw add column withdraw_fee_rate real");
                    } catch (Exception e) {
                        ErrorReporter.reportCaughtException("捕捉错误6==" + "SqliteHelper版本18更新报错", e);
                    }
                }
            case 19:
                if (!checkColumnExist(db, SqliteHelper.TB_VCoinChain, "chain_name")) {
                    try {
                        AppPrefs.getVersionPrefs().edit().putLong("versionLocalCoin", 1).apply();
                        db.execSQL("Alter table vcoin_chain add column chain_name text");
                    } catch (Exception e) {
                        ErrorReporter.reportCaughtException("捕捉错误6==" + "SqliteHelper版本19更新报错", e);
                    }
                }
            case 20:
                // In this step the ALTER comes before the marker, so versionLocalMarket changes
                // only when ETF_multiple was actually added.
                if (!checkColumnExist(db, SqliteHelper.TB_MARKETS, "ETF_multiple")) {
                    try {
                        //杠杆倍数
                        db.execSQL("Alter table tb_markets add column ETF_multiple int");
                        AppPrefs.getVersionPrefs().edit().putLong("versionLocalMarket", 0).apply();
                    } catch (Exception e) {
                        ErrorReporter.reportCaughtException("捕捉错误6==" + "SqliteHelper版本20更新报错", e);
                    }
                }
            case 21:
                // Trace from version 9: createCoinTable already made vcoin with market_value, so
                // the check is true, the block is skipped and versionLocalCoin is not set to 2.
                if (!checkColumnExist(db, SqliteHelper.TB_VCoin, "market_value")) {
                    try {
                        //保值币种展示
                        db.execSQL("Alter table vcoin add column market_value text");
                        AppPrefs.getVersionPrefs().edit().putLong("versionLocalCoin", 2).apply();
                    } catch (Exception e) {
                        ErrorReporter.reportCaughtException("捕捉错误6==" + "SqliteHelper版本21更新报错", e);
                    }
                }
            case 22:
                //单独的etf市场表
                createETFMarket(db);
            case 23:
                // When step 22 created etf_market in this same pass, trade_type is already
                // present, so versionLocalETFMarket is set only for a table that lacked the
                // column.
                if (!checkColumnExist(db, SqliteHelper.TB_ETF_MARKET, "trade_type")) {
                    try {
                        db.execSQL("Alter table etf_market add column trade_type integer");
                        AppPrefs.getVersionPrefs().edit().putLong("versionLocalETFMarket", 23).apply();
                    } catch (Exception e) {
                        ErrorReporter.reportCaughtException("捕捉错误6==" + "SqliteHelper版本23更新报错", e);
                    }
                }
            case 24:
                //版本24 手续费
                if (!checkColumnExist(db, SqliteHelper.TB_VCoinDW, "enable_new_fee")) {
                    try {
                        AppPrefs.getVersionPrefs().edit().putLong("versionWithdrawCoin", 1).apply();
                        db.execSQL("Alter table vcoin_dw add column enable_new_fee integer");
                    } catch (Exception e) {
                        ErrorReporter.reportCaughtException("捕捉错误6==" + "SqliteHelper版本24更新报错", e);
                    }
                }
            // Steps 25 to 27 each add one vcoin_chain column under its own check, setting
            // versionChainCoin to 1 before the ALTER, so the marker changes even if the ALTER then
            // fails.
            case 25:
                // 版本25 提现手续费币种
                if (!checkColumnExist(db, SqliteHelper.TB_VCoinChain, "fee_token")) {
                    try {
                        AppPrefs.getVersionPrefs().edit().putLong("versionChainCoin", 1).apply();
                        db.execSQL("Alter table vcoin_chain add column fee_token varchar");
                    } catch (Exception e) {
                        ErrorReporter.reportCaughtException("捕捉错误6==" + "SqliteHelper版本25更新报错", e);
                    }
                }
            case 26:
                // 版本26 手续费收费模式
                if (!checkColumnExist(db, SqliteHelper.TB_VCoinChain, "charges_pattern")) {
                    try {
                        AppPrefs.getVersionPrefs().edit().putLong("versionChainCoin", 1).apply();
                        db.execSQL("Alter table vcoin_chain add column charges_pattern integer");
                    } catch (Exception e) {
                        ErrorReporter.reportCaughtException("捕捉错误6==" + "SqliteHelper版本26更新报错", e);
                    }
                }
            case 27:
                // 版本27 手续费收费  币种vcoinId
                if (!checkColumnExist(db, SqliteHelper.TB_VCoinChain, "fee_token_vcoin_id")) {
                    try {
                        AppPrefs.getVersionPrefs().edit().putLong("versionChainCoin", 1).apply();
                        db.execSQL("Alter table vcoin_chain add column fee_token_vcoin_id integer");
                    } catch (Exception e) {
                        ErrorReporter.reportCaughtException("捕捉错误6==" + "SqliteHelper版本27更新报错", e);
                    }
                }
            // Only isOpenTrade is checked, and then all three columns are added together; their
            // DEFAULT values fill existing rows with 1, 0 and 0. The same group is applied to
            // etf_market and tb_markets independently, each with its own check, try and marker.
            case 28:
                //字段增加
                if (!checkColumnExist(db, SqliteHelper.TB_ETF_MARKET, "isOpenTrade")) {
                    try {
                        db.execSQL("Alter table etf_market add column isOpenTrade integer default 1");
                        db.execSQL("Alter table etf_market add column is_open_market integer default 0");
                        db.execSQL("Alter table etf_market add column is_open_plan integer default 0");
                        AppPrefs.getVersionPrefs().edit().putLong("versionLocalETFMarket", 1).apply();
                    } catch (Exception e) {
                        ErrorReporter.reportCaughtException("捕捉错误6==" + "SqliteHelper版本28更新报错", e);
                    }
                }
                if (!checkColumnExist(db, SqliteHelper.TB_MARKETS, "isOpenTrade")) {
                    try {
                        db.execSQL("Alter table tb_markets add column isOpenTrade integer default 1");
                        db.execSQL("Alter table tb_markets add column is_open_market integer default 0");
                        db.execSQL("Alter table tb_markets add column is_open_plan integer default 0");
                        AppPrefs.getVersionPrefs().edit().putLong("versionLocalMarket", 1).apply();
                    } catch (Exception e) {
                        ErrorReporter.reportCaughtException("捕捉错误6==" + "SqliteHelper版本28更新报错", e);
                    }
                }
            case 29:
                // Step 29 is the last case and resets versionLocalMarket to 1 for every upgrade
                // that reaches it, including one that skipped every earlier block.
                AppPrefs.getVersionPrefs().edit().putLong("versionLocalMarket", 1).apply();
                break;
            default:
                break;
        }
    }

}
