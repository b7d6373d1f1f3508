/*
 * Keeps one process-wide SQLite connection that caches exchange configuration: coins (vcoin),
 * their chains (vcoin_chain), per-chain deposit and withdraw rows (vcoin_dw), spot markets
 * (tb_markets) and ETF markets (etf_market). Callers reach it only through getDBInstance, which
 * opens a writable connection once and keeps it open. Most reads go through the dbTryCatch family,
 * which runs a raw query, maps rows with a CursorCallback and falls back to a default or an empty
 * collection when the connection is closed or the query fails. Other methods open cursors directly
 * and let exceptions reach the caller. Refreshes work in two phases: rows are marked stale
 * (localStatus or up='99'), fresh rows are written with insert-or-replace, then rows still stale
 * are deleted.
 */
package cn.com.eldaria.hotbit.db;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableSubscriber;
import io.reactivex.schedulers.Schedulers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.com.eldaria.hotbit.MyApp;
import cn.com.eldaria.hotbit.android.bean.SimpleCoin;
import cn.com.eldaria.hotbit.android.bean.SimpleCoin2;
import cn.com.eldaria.hotbit.android.bean.config.ETFMarket;
import cn.com.eldaria.hotbit.android.bean.config.VCoin;
import cn.com.eldaria.hotbit.android.bean.config.VCoinChain;
import cn.com.eldaria.hotbit.android.bean.config.VCoinDW;
import cn.com.eldaria.hotbit.android.bean.financial.ExchangeCoin;
import cn.com.eldaria.hotbit.android.bean.socket.PairTradeBean;
import cn.com.eldaria.hotbit.android.bean.vm.MarketCoin;
import cn.com.eldaria.hotbit.util2.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.reactivestreams.Subscription;

/**
 * Many reads use "select *" and fetch columns by position, so the column order of each table is a
 * contract with the schema built by SqliteHelper. Adding, removing or reordering a column shifts
 * every index used below.
 */
public class DbHelper {

    /**
     * Created lazily by getDBInstance. It stays null if construction threw, and the next call
     * tries again.
     */
    private static DbHelper dbHelperInstance;

    /**
     * Name and schema version are handed to SqliteHelper; only the constructor reads them.
     */
    private static String DB_NAME = "hotbit.db";
    private static int DB_VERSION = 30;

    private SqliteHelper dbHelper;
    /**
     * The single connection every method uses. Nothing in this class closes it. The helper-based
     * reads still check isOpen, while the direct-cursor methods assume it is open.
     */
    private SQLiteDatabase db;

    /**
     * Opens the writable connection at once. Any exception here reaches getDBInstance, which logs
     * it and returns null.
     */
    private DbHelper(Context context) {
        dbHelper = new SqliteHelper(context, DB_NAME, null, DB_VERSION);
        db = dbHelper.getWritableDatabase();
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls build only one
     * instance. It uses MyApp.getInstance() as the Context, and it returns null when opening the
     * database failed, so callers on that path must handle null.
     */
    public static DbHelper getDBInstance() {
        try {
            if (dbHelperInstance == null) {
                synchronized (DbHelper.class) {
                    if (dbHelperInstance == null) {
                        dbHelperInstance = new DbHelper(MyApp.getInstance());
                    }
                }
            }
        } catch (Exception e) {
            // The failure is only printed, so the method falls through and returns the still-null
            // field.
            e.printStackTrace();
        }

        return dbHelperInstance;
    }

    public void close() {
    }

    /**
     * Same as the four-argument form with no bound arguments, for SQL that carries no "?"
     * placeholders.
     */
    private <T> T dbTryCatch(T model, String sql, CursorCallback<T> hook) {
        return dbTryCatch(model, sql, null, hook);
    }

    //selectionArgs绑定到sql中的?占位符
    private <T> T dbTryCatch(T model, String sql, String[] selectionArgs, CursorCallback<T> hook) {
        if(db!=null && db.isOpen()){
            Cursor cursor = null;
            try {
                cursor = db.rawQuery(sql, selectionArgs);
                // On a fresh cursor moveToNext lands on the first row; any further rows are
                // ignored.
                if (cursor.moveToNext()) {
                    model = hook.callback(cursor);
                }
            }catch (Exception e){
                LogUtils.logError("dbHelper数据库判空或者关闭状态 dbTryCatch=="+e.getMessage());
            }finally {
                // Closing in finally releases the cursor even when the callback threw, and a
                // failing close is logged rather than rethrown.
                if(cursor!=null){
                    try {
                        cursor.close();
                    }catch (Exception e){
                        LogUtils.logError("dbHelper数据库判空或者关闭状态 dbTryCatch=close="+e.getMessage());
                    }
                }
            }
        }
        return model;
    }

    /**
     * Overload for SQL without placeholders.
     */
    private <T> List<T> dbTryCatchList(String sql, CursorCallback<T> hook){
        return dbTryCatchList(sql, null, hook);
    }

    //selectionArgs绑定到sql中的?占位符
    private <T> List<T> dbTryCatchList(String sql, String[] selectionArgs, CursorCallback<T> hook){
        if((db!=null&& db.isOpen())){
            List<T> list = new ArrayList<>();
            Cursor cursor = null;
            try {
                cursor = db.rawQuery(sql, selectionArgs);
                // The callback sees the cursor on the current row and must only read from it.
                // Moving or closing the cursor inside the callback would skip rows or end the
                // loop.
                while (cursor.moveToNext()) {
                    list.add(hook.callback(cursor));
                }
            }catch (Exception e){
                LogUtils.logError("dbHelper数据库判空或者关闭状态 dbTryCatchList=="+e.getMessage());
            }finally {
                if(cursor!=null){
                    try {
                        cursor.close();
                    }catch (Exception e){
                        LogUtils.logError("dbHelper数据库判空或者关闭状态 dbTryCatchList=close="+e.getMessage());
                    }
                }
            }
            return list;
        }else {
            // Collections.emptyList is immutable, so callers that add to the result must copy it
            // first.
            return Collections.emptyList();
        }
    }

    /**
     * Keys each entry by column 0 of the row and takes the value from hook. When several rows
     * share a key, the last one wins. On failure the entries gathered so far are kept. The SQL
     * must select the key as its first column.
     */
    private <T> Map<String,T> dbTryCatchMap(String sql, CursorCallback<T> hook){
        if((db!=null&& db.isOpen())){
            Map<String,T> list = new HashMap<>();
            Cursor cursor = null;
            try {
                cursor = db.rawQuery(sql, null);
                while (cursor.moveToNext()) {
                    // The key is read before the callback runs, so the callback can still read
                    // column 0 itself.
                    list.put(cursor.getString(0),hook.callback(cursor));
                }
            }catch (Exception e){
                LogUtils.logError("dbHelper数据库判空或者关闭状态 dbTryCatchList=="+e.getMessage());
            }finally {
                if(cursor!=null){
                    try {
                        cursor.close();
                    }catch (Exception e){
                        LogUtils.logError("dbHelper数据库判空或者关闭状态 dbTryCatchList=close="+e.getMessage());
                    }
                }
            }
            return list;
        }else {
            return Collections.emptyMap();
        }
    }

    /**
     * Collects hook results into a HashSet, so equal values from different rows collapse into one
     * entry. Returns an immutable empty set when the connection is closed.
     */
    private <T> Set<T> dbTryCatchSet(String sql, CursorCallback<T> hook){
        if((db!=null&& db.isOpen())){
            Set<T> set = new HashSet<>();
            Cursor cursor = null;
            try {
                cursor = db.rawQuery(sql, null);
                while (cursor.moveToNext()) {
                    set.add(hook.callback(cursor));
                }
            }catch (Exception e){
                LogUtils.logError("dbHelper数据库判空或者关闭状态 dbTryCatchList=="+e.getMessage());
            }finally {
                if(cursor!=null){
                    try {
                        cursor.close();
                    }catch (Exception e){
                        LogUtils.logError("dbHelper数据库判空或者关闭状态 dbTryCatchList=close="+e.getMessage());
                    }
                }
            }
            return set;
        }else {
            return Collections.emptySet();
        }
    }

    /**
     * Maps the row the cursor is on to one value. It is used by the dbTryCatch helpers, which own
     * the cursor's position and its closing.
     */
    interface CursorCallback<T>{
        T callback(Cursor cursor);
    }

    /**
     * Two halves of a table refresh. With isAsync false every row is set to localStatus=0. With
     * isAsync true every row whose localStatus is not 1 is deleted. Rows written between the two
     * calls must therefore carry localStatus=1 to survive. Calling the true branch without the
     * false one first deletes only rows that were already not 1. table is placed straight into the
     * SQL text.
     */
    private void localStatus(String table,boolean isAsync){
        if(isAsync){
            //清除0标记的
            String sql = "DELETE FROM "+table+" where localStatus!=1;";
            // Rows not rewritten since the marking step, or written with any value other than 1,
            // are removed here.
            db.execSQL(sql);
        }else {
            //标记所有为脏数据
            String sql = "UPDATE "+table+" SET localStatus=0;";
            // Marks every row as stale before fresh data is saved over it.
            db.execSQL(sql);
        }
    }

    /**
     * Looks up one chain by name and reads columns by position (1–3, 6, 7, 9). Columns 4, 5 and 8
     * are skipped. Returns null when no row matches or when the query or reading throws.
     */
    public VCoinChain getCoinChain(String chain_name){
        String sql = "select * from vcoin_chain where chain_name=?;";
        try {
            Cursor cursor = db.rawQuery(sql,new String[]{chain_name});
            try {
                if(cursor.moveToNext()){
                    VCoinChain vCoinChain = new VCoinChain();
                    vCoinChain.setMain_symbol(cursor.getString(1));
                    vCoinChain.setCobo_main_symbol(cursor.getString(2));
                    vCoinChain.setAddr_regexp(cursor.getString(3));
                    vCoinChain.setDeposit_addr_tag(cursor.getString(6));
                    vCoinChain.setWithdraw_addr_tag(cursor.getString(7));
                    vCoinChain.setWithdraw_addr_tag(cursor.getString(7));
                    vCoinChain.setChain_name(cursor.getString(9));
                    return vCoinChain;
                }
            }finally {
                // The inner finally closes the cursor before the method returns, including the
                // early return with the mapped chain.
                cursor.close();
            }
        }catch (Exception e){
            return null;
        }
        return null;
    }

    /**
     * Maps every coin whose tag1 equals tag into a SimpleCoin of symbol, icon address, sort and
     * name, in table order.
     */
    public List<SimpleCoin> querySimpleCoinTag1(String tag){
        String sql = "select symbol,icon_addr,sort,name from vcoin where tag1=?";
        return dbTryCatchList(sql, new String[]{tag}, cursor -> new SimpleCoin(cursor.getString(0),cursor.getString(1),cursor.getInt(2),cursor.getString(3)));
    }

    /**
     * The int is concatenated into the SQL, so no bound arguments are needed.
     */
    public List<String> queryCoinTag1(int tag1){
        String sql = "select symbol from vcoin where tag1="+tag1;
        return dbTryCatchList(sql, cursor -> cursor.getString(0));
    }

    public int queryCoinTag1BySymbol(String symbol){
        String sql = "select tag1 from vcoin where symbol=?;";
        // Returns 0 when the symbol has no row, the connection is closed or the query fails, so 0
        // cannot be told apart from a stored tag1 of 0.
        return dbTryCatch(0, sql, new String[]{symbol}, cursor -> cursor.getInt(0));
    }

    /**
     * Builds one MarketCoin for symbol whose map holds the names of its displayed pairs. Returns
     * null when no pair passes the prefix check, the connection is closed, or the query fails
     * before the first match.
     */
    public MarketCoin queryMarketCoinBySymbol(String symbol){
        if(db!=null && db.isOpen()){
            Cursor cursor = null;
            MarketCoin marketCoin = null;
            String sql = "";
            // This runs a separate query on every call. It decides whether tb_markets.coin1Name
            // holds the coin symbol or the coin name, and the join uses the matching vcoin column.
            if(isRefreshCoin12Name()){
                sql = "SELECT vcoin.symbol,vcoin.icon_addr,vcoin.sort,vcoin.name,tb_markets.name FROM vcoin INNER JOIN tb_markets on vcoin.symbol=? AND display=1 AND vcoin.symbol = tb_markets.coin1Name;";
            }else {
                sql = "SELECT vcoin.symbol,vcoin.icon_addr,vcoin.sort,vcoin.name,tb_markets.name FROM vcoin INNER JOIN tb_markets on vcoin.symbol=? AND display=1 AND vcoin.name = tb_markets.coin1Name;";
            }
            try {
                cursor = db.rawQuery(sql,new String[]{symbol});
                while (cursor.moveToNext()){
                    String coinPair = cursor.getString(4);
                    // Keeps only pairs whose name begins with the symbol and a slash. Example for
                    // "ETH": "ETH/USDT" passes, and a joined pair whose name has a different
                    // prefix is dropped.
                    if(coinPair.startsWith(symbol+"/")){
                        // The first passing row supplies icon, sort and display name. Later rows
                        // only add their pair name.
                        if(marketCoin == null){
                            marketCoin = new MarketCoin(symbol);
                            marketCoin.setSymbolIconUrl(cursor.getString(1));
                            marketCoin.setSort(cursor.getInt(2));
                            marketCoin.setSymbolName(cursor.getString(3));
                        }
                        // Only the keys matter here: each displayed pair is added with a null
                        // value.
                        marketCoin.getMap().put(coinPair,null);
                    }
                }
            }catch (Exception e){
                LogUtils.logError("dbHelper数据库判空或者关闭状态 dbTryCatchList=="+e.getMessage());
            }finally {
                if(cursor!=null){
                    try {
                        cursor.close();
                    }catch (Exception e){
                    }
                }
            }
            return marketCoin;
        }else {
            return null;
        }
    }

    /**
     * Same join as queryMarketCoinBySymbol but filtered by tag1, grouping rows into one MarketCoin
     * per coin symbol. Returns whatever was gathered before a failure, or an immutable empty map
     * when the connection is closed.
     */
    public Map<String,MarketCoin> queryMarketCoinTag1(String tag1){
        Map<String,MarketCoin> map = new HashMap<>();
        if(db!=null && db.isOpen()){
            Cursor cursor = null;
            String sql = "";
            if(isRefreshCoin12Name()){
                sql = "SELECT vcoin.symbol,vcoin.icon_addr,vcoin.sort,vcoin.name,tb_markets.name FROM vcoin INNER JOIN tb_markets on tag1=? AND display=1 AND vcoin.symbol = tb_markets.coin1Name;";
            }else {
                sql = "SELECT vcoin.symbol,vcoin.icon_addr,vcoin.sort,vcoin.name,tb_markets.name FROM vcoin INNER JOIN tb_markets on tag1=? AND display=1 AND vcoin.name = tb_markets.coin1Name;";
            }
            try {
                cursor = db.rawQuery(sql,new String[]{tag1});
                while (cursor.moveToNext()){
                    String coinSymbol = cursor.getString(0);
                    String coinPair = cursor.getString(4);
                    // Example: rows (BTC, "BTC/USDT") and (BTC, "BTC/ETH") give one BTC entry
                    // holding both pairs. A row whose pair name does not start with "BTC/" is
                    // skipped.
                    if(coinPair.startsWith(coinSymbol+"/")){
                        // An existing entry only gains the pair. A new entry takes its icon, sort
                        // and name from the first row seen for that symbol.
                        if(map.containsKey(coinSymbol)){
                            map.get(coinSymbol).getMap().put(coinPair,null);
                        }else{
                            MarketCoin marketCoin = new MarketCoin(coinSymbol);
                            marketCoin.setSymbolIconUrl(cursor.getString(1));
                            marketCoin.setSort(cursor.getInt(2));
                            marketCoin.setSymbolName(cursor.getString(3));
                            marketCoin.getMap().put(coinPair,null);
                            map.put(coinSymbol,marketCoin);
                        }
                    }
                }
            }catch (Exception e){
                LogUtils.logError("dbHelper数据库判空或者关闭状态 dbTryCatchList=="+e.getMessage());
            }finally {
                if(cursor!=null){
                    try {
                        cursor.close();
                    }catch (Exception e){
                    }
                }
            }
            return map;
        }else {
            return Collections.emptyMap();
        }
    }

    /**
     * Groups displayed ETF markets by the vcoin whose symbol equals the market's marketPrefix.
     * Each MarketCoin also gets the ETF type from the first row of its group. Unlike the spot
     * queries it does not check that the connection is open first.
     */
    public Map<String,MarketCoin> queryETFMarketCoinMap(){
        String sql = "SELECT vcoin.symbol,vcoin.icon_addr,vcoin.sort,vcoin.name,etf_market.market,etf_market.type FROM vcoin INNER JOIN etf_market on etf_market.display=1 AND vcoin.symbol = etf_market.marketPrefix;";
        Map<String,MarketCoin> map = new HashMap<>();

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql,null);
            while (cursor.moveToNext()){
                String coinSymbol = cursor.getString(0);
                String coinPair = cursor.getString(4);
                // The same prefix rule as the spot maps: only markets named "<symbol>/..." are
                // kept.
                if(coinPair.startsWith(coinSymbol+"/")){
                    if(map.containsKey(coinSymbol)){
                        map.get(coinSymbol).getMap().put(coinPair,null);
                    }else{
                        MarketCoin marketCoin = new MarketCoin(coinSymbol);
                        marketCoin.setSymbolIconUrl(cursor.getString(1));
                        marketCoin.setSort(cursor.getInt(2));
                        marketCoin.setSymbolName(cursor.getString(3));
                        marketCoin.setEtfType(cursor.getInt(5));
                        marketCoin.getMap().put(coinPair,null);
                        map.put(coinSymbol,marketCoin);
                    }
                }
            }
        }catch (Exception e){
            LogUtils.logError("dbHelper数据库判空或者关闭状态 dbTryCatchList=="+e.getMessage());
        }finally {
            if(cursor!=null){
                try {
                    cursor.close();
                }catch (Exception e){
                }
            }
        }
        return map;

    }

    /**
     * Same grouping as queryETFMarketCoinMap, limited to ETF markets with the given trade_type.
     * The int is concatenated into the SQL.
     */
    public Map<String,MarketCoin> queryETFMarketCoinMap(int trade_type){
        String sql = "SELECT vcoin.symbol,vcoin.icon_addr,vcoin.sort,vcoin.name,etf_market.market,etf_market.type FROM vcoin INNER JOIN etf_market on etf_market.display=1 AND trade_type=" + trade_type + " AND vcoin.symbol = etf_market.marketPrefix;";
        Map<String,MarketCoin> map = new HashMap<>();

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql,null);
            while (cursor.moveToNext()){
                String coinSymbol = cursor.getString(0);
                String coinPair = cursor.getString(4);
                if(coinPair.startsWith(coinSymbol+"/")){
                    if(map.containsKey(coinSymbol)){
                        map.get(coinSymbol).getMap().put(coinPair,null);
                    }else{
                        MarketCoin marketCoin = new MarketCoin(coinSymbol);
                        marketCoin.setSymbolIconUrl(cursor.getString(1));
                        marketCoin.setSort(cursor.getInt(2));
                        marketCoin.setSymbolName(cursor.getString(3));
                        marketCoin.setEtfType(cursor.getInt(5));
                        marketCoin.getMap().put(coinPair,null);
                        map.put(coinSymbol,marketCoin);
                    }
                }
            }
        }catch (Exception e){
            LogUtils.logError("dbHelper数据库判空或者关闭状态 dbTryCatchList=="+e.getMessage());
        }finally {
            if(cursor!=null){
                try {
                    cursor.close();
                }catch (Exception e){
                }
            }
        }
        return map;

    }


    /**
     * tag2 holds comma-separated tags, so the four patterns match the tag as the whole value, the
     * first item, the last item or a middle item. Example tag2="defi" binds "defi", "defi,%",
     * "%,defi" and "%,defi,%". Coins with tag1=3 are excluded.
     */
    public List<String> queryCoinTag2(String tag2){
        String where = "tag2=? OR tag2 like ? OR tag2 like " +
                    "? OR tag2 like ?";
        String sql = "select symbol from vcoin where (" + where + " ) AND tag1 != 3";

        return dbTryCatchList(sql, new String[]{tag2, tag2 + ",%", "%," + tag2, "%," + tag2 + ",%"}, cursor -> cursor.getString(0));
    }

    /**
     * type 0 returns spot then ETF markets in one list, 1 only spot, 2 only ETF. Any other value
     * gives an empty list. The result is a fresh ArrayList, so addAll works even when a helper
     * returns an immutable empty list.
     */
    public List<MarketsEntity> getETFAndSpotMarkets(int type){
        //type,1=spot,2=etf
        List<MarketsEntity> list = new ArrayList<>();
        if(type ==0 || type ==1){
            String sqlSpot = "select name,noSlashName,display,last,zf,volume,open from tb_markets;";
            list.addAll(dbTryCatchList(sqlSpot, cursor -> {
                MarketsEntity marketsEntity = new MarketsEntity(cursor.getString(0));
                marketsEntity.setNoSlashName(cursor.getString(1));
                marketsEntity.setDisplay(cursor.getString(2));
                marketsEntity.setLast(cursor.getString(3));
                marketsEntity.setZf(cursor.getString(4));
                marketsEntity.setVolume(cursor.getString(5));
                marketsEntity.setOpen(cursor.getString(6));

                return marketsEntity;
            }));
        }
        if(type ==0 || type ==2){
            String sqlETF = "select market,noSlashName,type,display,ETF_multiple,trade_type from etf_market ;";
            list.addAll(dbTryCatchList(sqlETF, cursor -> {
                MarketsEntity marketsEntity = new MarketsEntity(cursor.getString(0));
                marketsEntity.setNoSlashName(cursor.getString(1));
                marketsEntity.setEtfType(cursor.getInt(2));
                // etf_market stores display as an integer, so it is turned into a string to match
                // the string form used for spot rows.
                marketsEntity.setDisplay(cursor.getInt(3)+"");
                marketsEntity.setETF_multiple(cursor.getInt(4));
                marketsEntity.setTrade_type(cursor.getInt(5));

                return marketsEntity;
            }));
        }
        return list;
    }

    /**
     * Returns every ETF market's noSlashName, displayed or not.
     */
    public List<String> getETFPairsName(){
        String sql = "select noSlashName from etf_market";
        return dbTryCatchList(sql, cursor -> cursor.getString(0));
    }

    /**
     * Returns every spot market name in table order, displayed or not.
     */
    public List<String> getPairsName(){
        String sql = "select name from tb_markets";

        return dbTryCatchList(sql, cursor -> cursor.getString(0));
    }

    /**
     * Unlike the dbTryCatch helpers, this has no catch, so any database exception reaches the
     * caller. moveToFirst on an empty result leaves isAfterLast true, so the loop does not run.
     */
    private List<String> getAllCoins(){
        List<String> simpleCoins = new ArrayList<>();
        String sql = "select symbol from vcoin";
        Cursor cursor = db.rawQuery(sql,null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            simpleCoins.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return simpleCoins;
    }

    /**
     * Returns every coin symbol, newest created value first, with no tag filter.
     */
    public List<String> queryNewCoin(){
        List<String> simpleCoins = new ArrayList<>();
        String sql = "select symbol from vcoin order by created Desc ;";
        Cursor cursor = db.rawQuery(sql,null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            simpleCoins.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return simpleCoins;
    }

    /**
     * Selects coins with tag1=0 and an empty tag2. Rows whose tags are NULL match neither this
     * query nor getAllMarketCoins.
     */
    public List<String> getOvercomeCoins(){

        String sql = "select symbol from vcoin where tag1=0 and tag2=''";
        return dbTryCatchList(sql, cursor -> cursor.getString(0));
    }

    /**
     * The opposite filter of getOvercomeCoins: coins with a nonzero tag1 or a non-empty tag2.
     * Exceptions reach the caller.
     */
    private List<String> getAllMarketCoins(){
        List<String> simpleCoins = new ArrayList<>();
        String sql = "select symbol from vcoin where tag1!=0 or tag2!='';";
        Cursor cursor = db.rawQuery(sql,null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            simpleCoins.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return simpleCoins;
    }

    //是否刷新了旧的币种
    public boolean checkNeedUpdateVCoinData(){
        String sql = "select name_i18n from vcoin where symbol='BTC';";
        // True only when a BTC row exists and its name_i18n is NULL. It is false when BTC is
        // missing, the connection is closed or the query fails.
        return dbTryCatch(false, sql, cursor -> cursor.getString(0)==null);
    }

    //是否刷新了旧的交易对
    private boolean isRefreshCoin12Name(){
        String name = "";
        // Takes any one market quoted in BTC. If its name ends in "/BTC", for example "ETH/BTC",
        // coin names in tb_markets are treated as symbols. An empty table or a NULL name gives
        // false.
        String sql = "select name from tb_markets where coin2Name='BTC' LIMIT 1;";
        name = dbTryCatch(null, sql, cursor -> cursor.getString(0));
        if(TextUtils.isEmpty(name)){
            return false;
        }
        return name.endsWith("/BTC");
    }

    /**
     * Looks up a spot market by its name with all slashes removed, so "ETH/BTC" and "ETHBTC" find
     * the same row. Returns null when the query throws or nothing matches. With several matches
     * the last row wins.
     */
    public MarketsEntity getMarketsEntity(String name){
        String noSlashName = name.replace("/","");
        String sql = "select * from tb_markets where noSlashName=?;";
        MarketsEntity marketsEntity = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql,new String[]{noSlashName});
        }catch (Exception e){
            e.printStackTrace();
        }
        if(cursor == null){
            return null;
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            marketsEntity = new MarketsEntity();
            marketsEntity.setName(cursor.getString(0));
            marketsEntity.setId(cursor.getString(1));
            marketsEntity.setCount1(cursor.getString(2));
            marketsEntity.setCount2(cursor.getString(3));
            marketsEntity.setMinBuyPrice(cursor.getString(4));
            marketsEntity.setMinBuyCount(cursor.getString(5));
            marketsEntity.setMinBuyAmount(cursor.getString(6));
            marketsEntity.setMaxBuyPrice(cursor.getString(7));
            marketsEntity.setMaxBuyCount(cursor.getString(8));
            marketsEntity.setMaxBuyAmount(cursor.getString(9));
            marketsEntity.setPrec1(cursor.getString(10));
            marketsEntity.setPrec2(cursor.getString(11));
            marketsEntity.setCoin1Name(cursor.getString(12));
            marketsEntity.setCoin2Name(cursor.getString(13));
            marketsEntity.setDisplay(cursor.getString(14));
            marketsEntity.setClose(cursor.getString(15));
            marketsEntity.setDeal(cursor.getString(16));
            marketsEntity.setHigh(cursor.getString(17));
            marketsEntity.setLast(cursor.getString(18));
            marketsEntity.setLow(cursor.getString(19));
            marketsEntity.setOpen(cursor.getString(20));
            marketsEntity.setPeriod(cursor.getString(21));
            marketsEntity.setVolume(cursor.getString(22));
            marketsEntity.setZf(cursor.getString(23));
            marketsEntity.setUp(cursor.getString(24));
            marketsEntity.setNoSlashName(cursor.getString(25));
            marketsEntity.setBuyMakerFee(cursor.getString(26));
            marketsEntity.setBuyTakerFee(cursor.getString(27));
            marketsEntity.setSellMakerFee(cursor.getString(28));
            marketsEntity.setSellTakerFee(cursor.getString(29));
            // Column 30 is skipped and column 31 is read as manage_fee, so this mapping depends on
            // the full tb_markets column order.
            marketsEntity.setManage_fee(cursor.getString(31));
            cursor.moveToNext();

        }
        cursor.close();
        return marketsEntity;

    }

    /**
     * Returns null when the symbol has no row. The returned SimpleCoin carries the argument symbol
     * rather than a value read from the table.
     */
    public SimpleCoin getSimpleCoin(String symbol){
        String sql = "select icon_addr,sort,name from vcoin where symbol=?;";
        return dbTryCatch(null, sql, new String[]{symbol}, cursor -> {
            return new SimpleCoin(symbol,cursor.getString(0),cursor.getInt(1),cursor.getString(2));
        });
    }

    public SimpleCoin querySimpleCoin(String symbol){
        // Delegates unchanged to getSimpleCoin.
        return getSimpleCoin(symbol);
    }

    /**
     * The SET clause comes from pairTrade.updateToDB. The array from updateArgs is bound
     * positionally, so it must hold one value for each placeholder in that clause, followed by
     * noSplashName for the WHERE placeholder. Failures are logged and the row is left as it was.
     */
    public void updateMarketsTrade2(PairTradeBean pairTrade,String zfString,String noSplashName){
        try {
            String sql = "update tb_markets set " + pairTrade.updateToDB(zfString) + " where noSlashName=?";
            db.execSQL(sql, pairTrade.updateArgs(zfString, noSplashName));
        }catch (Exception e){
            LogUtils.logError("asdf，updateMarketsTrade2方法报错："+e.getMessage());
        }
    }

    /**
     * Writes one spot market, replacing any row it conflicts with. up is written as "0", which
     * clears the '99' mark set by setMarketDelete so that marketDelete keeps this row.
     */
    public Long saveMarketsEntity(MarketsEntity marketsEntity){
        ContentValues values = new ContentValues();
        values.put("name",marketsEntity.getName());
        values.put("id",marketsEntity.getId());
        values.put("count1",marketsEntity.getCount1());
        values.put("count2",marketsEntity.getCount2());
        values.put("minBuyPrice",marketsEntity.getMinBuyPrice());
        values.put("minBuyCount",marketsEntity.getMinBuyCount());
        values.put("minBuyAmount",marketsEntity.getMinBuyAmount());
        values.put("maxBuyPrice",marketsEntity.getMaxBuyPrice());
        values.put("maxBuyCount",marketsEntity.getMaxBuyCount());
        values.put("maxBuyAmount",marketsEntity.getMaxBuyAmount());
        values.put("prec1",marketsEntity.getPrec1());
        values.put("prec2",marketsEntity.getPrec2());
        // "ETH/BTC" fills coin1Name "ETH" and coin2Name "BTC". A name with no slash, or with more
        // than one, leaves both columns out of the values, so on replace they take their column
        // defaults.
        String[] names = marketsEntity.getName().split("/");
        if(names.length==2){
            values.put("coin1Name",names[0]);
            values.put("coin2Name",names[1]);
        }
        values.put("display",marketsEntity.getDisplay());
        values.put("close",marketsEntity.getClose());
        values.put("deal",marketsEntity.getDeal());
        values.put("high",marketsEntity.getHigh());
        values.put("last",marketsEntity.getLast());
        values.put("low",marketsEntity.getLow());
        values.put("open",marketsEntity.getOpen());
        values.put("period",marketsEntity.getOnlineTime());
        values.put("volume",marketsEntity.getVolume());
        values.put(" zf",marketsEntity.getZf());
        values.put(" up","0");
        // The stored noSlashName removes every slash, which matches how the lookups strip slashes
        // from their argument.
        values.put("noSlashName",marketsEntity.getName().replace("/",""));
        values.put("buyMakerFee",marketsEntity.getBuyMakerFee());
        values.put("buyTakerFee",marketsEntity.getBuyTakerFee());
        values.put("sellMakerFee",marketsEntity.getSellMakerFee());
        values.put("sellTakerFee",marketsEntity.getSellTakerFee());
        values.put("ftype",marketsEntity.getFtype());
        values.put("manage_fee",marketsEntity.getManage_fee());
        values.put("ETF_multiple",marketsEntity.getETF_multiple());
        // The boolean flags are stored as 1 or 0; the readers compare getInt(...)==1.
        values.put("isOpenTrade",marketsEntity.isOpenTrade()?1:0);
        values.put("is_open_market",marketsEntity.isIs_open_market()?1:0);
        values.put("is_open_plan",marketsEntity.isIs_open_plan()?1:0);

        // CONFLICT_REPLACE deletes the conflicting row and inserts this one. insertWithOnConflict
        // returns the new row id, or -1 when the insert fails.
        long value = db.insertWithOnConflict("tb_markets","name",values,SQLiteDatabase.CONFLICT_REPLACE);

        return value;
    }

    /**
     * The SET clause from setUpdateConfig is matched by name. Only the name is bound, so that
     * clause must carry its values inline. Failures are logged.
     */
    public void updatePair(MarketsEntity marketsEntity) {
        try {
            String sql = "update tb_markets set " + marketsEntity.setUpdateConfig() + " where name=?";
            db.execSQL(sql, new Object[]{marketsEntity.getName()});
        }catch (Exception e){
            LogUtils.logError("asdf，币种updatePair方法报错："+e.getMessage());
        }
    }

    /**
     * Returns symbols of coins created after time, excluding tag1 values 1 and 3. The query is not
     * wrapped, so exceptions reach the caller.
     */
    public List<String> getAfterTime(long time){
        List<String> pairs = new ArrayList<>();
        String sql = "select symbol from vcoin where tag1!=1 and tag1!=3 and created>"+time;
        Cursor cursor = db.rawQuery(sql,null);
        while (cursor.moveToNext()){
            pairs.add(cursor.getString(0));
        }
        cursor.close();
        return pairs;
    }

    /**
     * Returns all coins created after time with no tag filter, or partial or empty results on
     * failure.
     */
    public List<String> getAfterTimeAll(long time){
        String sql = "select symbol from vcoin where created>"+time;
        return dbTryCatchList(sql, cursor -> cursor.getString(0));
    }

    public List<String> getCoinPair(String symbol){
        String sql = "select name from tb_markets where display=1 and name Like ?";
        // Matches displayed pairs whose name starts with symbol and a slash. SQLite LIKE ignores
        // ASCII case, and "%" or "_" inside symbol act as wildcards.
        return dbTryCatchList(sql, new String[]{symbol+"/%"}, cursor -> cursor.getString(0));
    }

    //vcoin没有数据时返回默认值8
    public int getCoinPrecShow(String symbol){
        String sql = "select prec_show from vcoin where symbol=?;";
        // The fallback 8 is also returned when the connection is closed or the query fails.
        return dbTryCatch(8, sql, new String[]{symbol}, cursor -> cursor.getInt(0));
    }

    public String getChainName(String main_symbol){
        String sql = "select chain_name from vcoin_chain where main_symbol=?;";
        // Returns "" when no chain has this main_symbol. With several matches the first row is
        // used.
        return dbTryCatch("", sql, new String[]{main_symbol}, cursor -> cursor.getString(0));
    }

    /**
     * Returns distinct chain names in sorted order, leaving out null, empty and "ABCXYZ". If the
     * query throws, the names gathered so far are returned.
     */
    public List<String> getChainNames(){
        List<String> names = new ArrayList<>();
        try {
            String sql = "select distinct chain_name from vcoin_chain order by chain_name;";
            Cursor cursor = db.rawQuery(sql,null);
            try {
                while (cursor.moveToNext()){
                    String name = cursor.getString(0);
                    if(!TextUtils.isEmpty(name) && !"ABCXYZ".equals(name))
                    names.add(name);
                }
            } finally {
                cursor.close();
            }
        }catch (Exception e){
            return names;
        }
        return names;
    }

    public void saveETFMarket(ETFMarket etfMarket){
        try {
            // toValues builds the value list. The two bound strings replace its placeholders in
            // order, forward then introduction, so that list must contain exactly two "?".
            // Failures are logged and nothing is written.
            String sql = "insert or replace into etf_market values (" + etfMarket.toValues() + ");";
            db.execSQL(sql, new String[]{etfMarket.getForward(), etfMarket.getIntroduction()});
        }catch (Exception e){
            LogUtils.logError("asdf，saveETFMarket方法报错："+e.getMessage());
        }
    }

    //币种
    public void saveVCoin(VCoin coin){
        try {
            // No arguments are bound, so toValues must embed every value as a literal.
            String sql = "insert or replace into vcoin values (" + coin.toValues() + ");";
            db.execSQL(sql);
        }catch (Exception e){
            LogUtils.logError("asdf，币种saveVCoin方法报错："+e.getMessage());
        }
    }

    public void saveVCoinChain(VCoinChain coinChain){
        try {
            String sql = "insert or replace into vcoin_chain values (" + coinChain.toValues() + ");";
            db.execSQL(sql);
        }catch (Exception e){
            LogUtils.logError("asdf，币种saveVCoinChain方法报错："+e.getMessage());
        }
    }

    /**
     * As with saveETFMarket, the value list from toValues must hold exactly two placeholders, for
     * the Chinese and English copy text in that order.
     */
    public void saveVCoinDw(VCoinDW coinDw){
        try {
            String sql = "insert or replace into vcoin_dw values (" + coinDw.toValues() + ");";
            db.execSQL(sql, new String[]{coinDw.getCopywrite_cn(), coinDw.getCopywrite_en()});
        }catch (Exception e){
            LogUtils.logError("asdf，币种saveVCoinDw方法报错："+e.getMessage());
        }
    }

    /**
     * Wrapper around localStatus. Calling it with false before saving vcoin rows and with true
     * afterwards removes coins that the refresh did not rewrite with localStatus=1.
     */
    public void localStatusVCoin(boolean isAsync){
        localStatus("vcoin",isAsync);
    }

    public void localStatusVCoinChain(boolean isAsync){
        localStatus("vcoin_chain",isAsync);
    }

    public void localStatusVCoinDW(boolean isAsync){
        localStatus("vcoin_dw",isAsync);
    }

    public void localStatusETFMarket(boolean isAsync){
        localStatus("etf_market",isAsync);
    }

    /**
     * Lists spot and ETF market names whose minBuyCount is at least 1. UNION removes names that
     * appear in both tables.
     */
    public List<String> getUnitMarkets2(){
        String sql = "select name from tb_markets where minBuyCount>=1";
        sql += " UNION ";
        sql += "select market from etf_market where minBuyCount>=1";

        return dbTryCatchList(sql, cursor -> cursor.getString(0));
    }

    /**
     * Looks a coin up by its numeric id. Returns null when no row matches.
     */
    public SimpleCoin2 getSimpleCoin2(int coin_id){
        String sql = "select symbol,icon_addr,tag1 from vcoin where id=" + coin_id + ";";
        return dbTryCatch(null, sql, cursor -> {
            return new SimpleCoin2(cursor.getString(0),cursor.getString(1),cursor.getInt(2));
        });
    }

    /**
     * Deletes every market still carrying up='99', meaning rows not rewritten since
     * setMarketDelete.
     */
    public void marketDelete(){
        String sql = "Delete FROM tb_markets where up='99' ;";
        db.execSQL(sql);
    }

    /**
     * Marks every spot market as pending deletion. saveMarketsEntity rewrites up for each market
     * it saves, then marketDelete removes the rest.
     */
    public void setMarketDelete(){
        String sql = "UPDATE tb_markets SET up='99' ;";
        db.execSQL(sql);
    }

    /**
     * Picks the pair to open for a coin: USDT first, then BTC, then ETH, otherwise the first
     * displayed pair in query order, or "" when the coin has none. Example: pairs ["XRP/TRX",
     * "XRP/ETH"] give "XRP/ETH".
     */
    public String getDefaultMarket(String symbol){
        String pair = "";
        List<String> pairs = getCoinPair(symbol);
        if(pairs.contains(symbol + "/USDT")){ //USDT
            return symbol + "/USDT";
        }else if(pairs.contains(symbol + "/BTC")){ //BTC
            return symbol + "/BTC";
        }else if(pairs.contains(symbol + "/ETH")){ //ETH
            return symbol + "/ETH";
        }else {
            if(pairs.isEmpty()){
                return pair;
            }else{
                return pairs.get(0); //不固定
            }
        }
    }

    /**
     * Joins one market to its base coin. The subquery yields five columns (0–4), so the vcoin
     * symbol, icon and precision sit at 5–7. Returns null when nothing matches, and exceptions
     * reach the caller.
     */
    public ExchangeCoin getExchangeCoin(String name){
        ExchangeCoin exchangeCoin = null;
        String sql = "";
        if(isRefreshCoin12Name()){
            sql = "select a.*, c.symbol, c.icon_addr, c.prec_show from (select m.coin1Name, m.maxBuyCount, m.minBuyCount, m.count2, m.last from tb_markets m where m.name = ?) as a inner join vcoin c on a.coin1Name = c.symbol";
        }else {
            sql = "select a.*, c.symbol, c.icon_addr, c.prec_show from (select m.coin1Name, m.maxBuyCount, m.minBuyCount, m.count2, m.last from tb_markets m where m.name = ?) as a inner join vcoin c on a.coin1Name = c.name";
        }
        Cursor cursor = db.rawQuery(sql,new String[]{String.valueOf(name)});
        while (cursor.moveToNext()){
            exchangeCoin = new ExchangeCoin();
            exchangeCoin.setMarketName(name);
            exchangeCoin.setMaxBuyCount(cursor.getString(1));
            exchangeCoin.setMinBuyCount(cursor.getString(2));
            // Integer.parseInt throws NumberFormatException when count2 is null or not an integer,
            // and that escapes this method.
            exchangeCoin.setCount2(Integer.parseInt(cursor.getString(3)));
            exchangeCoin.setLast(cursor.getString(4));
            exchangeCoin.setSymbol(cursor.getString(5));
            exchangeCoin.setIconAddress(cursor.getString(6));
            exchangeCoin.setPrecShow(cursor.getInt(7));
        }
        cursor.close();
        return exchangeCoin;
    }

    /**
     * Maps one ETF market by its slashed name, reading columns 0–24, 26 and 27 by position. Column
     * 25 is skipped. Returns null when there is no row or the connection is closed.
     */
    public ETFMarket obtainETFMarketByPair(String market){
        String sql = "select * from etf_market where market=? ;";
        ETFMarket etfMarket = null;
        return dbTryCatch(etfMarket, sql, new String[]{market}, cursor -> {
            ETFMarket item = new ETFMarket();
            item.setMarket(cursor.getString(0));
            item.setName(cursor.getString(1));
            item.setType(cursor.getInt(2));
            item.setTag(cursor.getString(3));
            item.setSymbols(cursor.getString(4));
            item.setForward(cursor.getString(5));
            item.setIntroduction(cursor.getString(6));
            item.setEsort(cursor.getInt(7));
            item.setCount1(cursor.getInt(8));
            item.setCount2(cursor.getInt(9));
            item.setMinBuyPrice(cursor.getString(10));
            item.setMinBuyCount(cursor.getString(11));
            item.setMinBuyAmount(cursor.getString(12));
            item.setMaxBuyPrice(cursor.getString(13));
            item.setMaxBuyCount(cursor.getString(14));
            item.setMaxBuyAmount(cursor.getString(15));
            item.setPrec1(cursor.getInt(16));
            item.setPrec2(cursor.getInt(17));
            item.setDisplay(cursor.getInt(18)+"");
            item.setBuyMakerFee(cursor.getString(19));
            item.setBuyTakerFee(cursor.getString(20));
            item.setSellMakerFee(cursor.getString(21));
            item.setSellTakerFee(cursor.getString(22));
            item.setManage_fee(cursor.getString(23));
            item.setETF_multiple(cursor.getInt(24));
            item.setNoSlashName(cursor.getString(26));
            item.setMarketPrefix(cursor.getString(27));

            return item;
        });
    }

    /**
     * Reads an ETF market as a MarketsEntity, looking it up by noSlashName with slashes stripped.
     * Integer counts and precisions are turned into strings to fit MarketsEntity. Returns null
     * when nothing matches.
     */
    public MarketsEntity obtainETFMarketsEntity(String market){
        MarketsEntity etfMarket = null;
        String sql1 = "select * from etf_market where noSlashName=?;";
        return dbTryCatch(etfMarket, sql1, new String[]{market.replace("/","")}, cursor -> {
            MarketsEntity item = new MarketsEntity();
            item.setName(cursor.getString(0));
            item.setEtfType(cursor.getInt(2));

            item.setTag(cursor.getString(3));
            item.setSymbols(cursor.getString(4));
            item.setForward(cursor.getString(5));
            item.setIntroduction(cursor.getString(6));
            item.setCount1(cursor.getInt(8)+"");
            item.setCount2(cursor.getInt(9)+"");
            item.setMinBuyPrice(cursor.getString(10));
            item.setMinBuyCount(cursor.getString(11));
            item.setMinBuyAmount(cursor.getString(12));
            item.setMaxBuyPrice(cursor.getString(13));
            item.setMaxBuyCount(cursor.getString(14));
            item.setMaxBuyAmount(cursor.getString(15));
            item.setPrec1(cursor.getInt(16)+"");
            item.setPrec2(cursor.getInt(17)+"");
            item.setDisplay(cursor.getInt(18)+"");
            item.setBuyMakerFee(cursor.getString(19));
            item.setBuyTakerFee(cursor.getString(20));
            item.setSellMakerFee(cursor.getString(21));
            item.setSellTakerFee(cursor.getString(22));
            item.setManage_fee(cursor.getString(23));
            item.setETF_multiple(cursor.getInt(24));
            item.setNoSlashName(cursor.getString(26));
            item.setTrade_type(cursor.getInt(28));
            // Only the stored value 1 counts as open for trading.
            item.setOpenTrade(cursor.getInt(29)==1?true:false);

            return item;
        });
    }

    /**
     * Looks in tb_markets first and falls back to etf_market, so a pair name from either table
     * resolves. With isConfig true the price and volume columns (close, deal, high, last, low,
     * open, volume, zf) are left unset and only static settings are filled.
     */
    public MarketsEntity obtainMarketsEntity(String market,boolean isConfig){
        String sql = "select * from tb_markets where noSlashName=?;";
        MarketsEntity marketsEntity = dbTryCatch(null, sql, new String[]{market.replace("/","")}, cursor -> {
            MarketsEntity item = new MarketsEntity();
            item.setName(cursor.getString(0));
            item.setCount1(cursor.getString(2));
            item.setCount2(cursor.getString(3));
            item.setMinBuyPrice(cursor.getString(4));
            item.setMinBuyCount(cursor.getString(5));
            item.setMinBuyAmount(cursor.getString(6));
            item.setMaxBuyPrice(cursor.getString(7));
            item.setMaxBuyCount(cursor.getString(8));
            item.setMaxBuyAmount(cursor.getString(9));
            item.setPrec1(cursor.getString(10));
            item.setPrec2(cursor.getString(11));
            item.setDisplay(cursor.getString(14));
            item.setPeriod(cursor.getString(21));
            if(!isConfig){
                item.setClose(cursor.getString(15));
                item.setDeal(cursor.getString(16));
                item.setHigh(cursor.getString(17));
                item.setLast(cursor.getString(18));
                item.setLow(cursor.getString(19));
                item.setOpen(cursor.getString(20));
                item.setVolume(cursor.getString(22));
                item.setZf(cursor.getString(23));
            }
            item.setNoSlashName(cursor.getString(25));
            item.setBuyMakerFee(cursor.getString(26));
            item.setBuyTakerFee(cursor.getString(27));
            item.setSellMakerFee(cursor.getString(28));
            item.setSellTakerFee(cursor.getString(29));
            item.setManage_fee(cursor.getString(31));
            item.setOpenTrade(cursor.getInt(33)==1?true:false);


            return item;
        });

        // A null here also follows a closed connection or a failed query, not only a missing row,
        // so the ETF lookup runs in those cases too.
        if(marketsEntity == null){
            marketsEntity = obtainETFMarketsEntity(market);
        }

        return marketsEntity;
    }

    /**
     * Returns each distinct marketPrefix across all ETF markets, displayed or not.
     */
    public List<String> obtainETFCoins(){
        String sql = "select distinct marketPrefix from etf_market ;";
        return dbTryCatchList(sql, cursor -> cursor.getString(0));
    }

    /**
     * Returns displayed ETF market names in sorted order.
     */
    public List<String> obtainETFCoins2(){
        String sql = "select distinct market from etf_market where display=1 order by market";
        return dbTryCatchList(sql, cursor -> cursor.getString(0));
    }

    /**
     * Collects the quote part of every ETF market name, for example "USDT" from "BTC3L/USDT". A
     * name that does not split into exactly two parts maps to the fixed string "Yep!", so all such
     * names become one set entry.
     */
    public Set<String> obtainETFPairSuffix(){
        String sql = "select market from etf_market ;";
        return dbTryCatchSet(sql, cursor -> {
            String[] pairs = cursor.getString(0).split("/");
            if(pairs.length==2){
                return pairs[1];
            }else {
                return "Yep!";
            }
        });
    }

    /**
     * Finds the coin id, then joins its vcoin_dw rows to their chains. The vcoin_dw columns are
     * read at 0–23 and the eight chain columns at 24–31, so vcoin_dw must keep exactly 24 columns.
     * Exceptions reach the caller.
     */
    public List<VCoinDW> obtainCoinDW(String symbol){
        List<VCoinDW> vCoinDWS = new ArrayList<>();
        String sql = "select id from vcoin where symbol=?;";
        Cursor cursors = db.rawQuery(sql,new String[]{String.valueOf(symbol)});
        // -1 is used when the symbol is unknown, and the second query then filters on vcoin_id=-1.
        int vcoin_id = cursors.moveToNext() ? cursors.getInt(0) : -1;
        cursors.close();
        // The join condition sits in the WHERE clause (m.vcoin_chain_id=c.id), so a dw row without
        // a matching chain row is dropped.
        String sql2 = "select m.* , c.main_symbol, c.cobo_main_symbol, c.deposit_addr_tag, c.withdraw_addr_tag, c.addr_regexp, c.chain_name,c.fee_token_vcoin_id,c.charges_pattern from vcoin_dw m left join vcoin_chain c  where vcoin_id="+ vcoin_id +" and m.vcoin_chain_id=c.id";
        Cursor cursor = db.rawQuery(sql2,null);
        while (cursor.moveToNext()){
            VCoinDW vCoinDW = new VCoinDW();
            vCoinDW.setId(cursor.getInt(0));
            vCoinDW.setVcoin_id(cursor.getInt(1));
            vCoinDW.setVcoin_chain_id(cursor.getInt(2));
            vCoinDW.setCobo_chain_symbol(cursor.getString(4));
            vCoinDW.setPrec_withdraw(cursor.getInt(7));
            vCoinDW.setMin_withdraw_amount(cursor.getDouble(8));
            vCoinDW.setMax_withdraw_amount(cursor.getDouble(9));
            vCoinDW.setWithdraw_fee(cursor.getDouble(10));
            vCoinDW.setMin_deposit_amount(cursor.getDouble(11));
            vCoinDW.setDeposit_fee_rate(cursor.getDouble(12));
            vCoinDW.setCopywrite_cn(cursor.getString(18));
            vCoinDW.setCopywrite_en(cursor.getString(19));
            vCoinDW.setSort(cursor.getInt(21));
            vCoinDW.setWithdraw_fee_rate(cursor.getDouble(22));
            vCoinDW.setEnable_new_fee(cursor.getInt(23));

            vCoinDW.setMain_symbol(cursor.getString(24));
            vCoinDW.setCobo_main_symbol(cursor.getString(25));
            vCoinDW.setDeposit_addr_tag(cursor.getString(26));
            vCoinDW.setWithdraw_addr_tag(cursor.getString(27));
            vCoinDW.setAddr_regexp(cursor.getString(28));
            vCoinDW.setChainAddressName(cursor.getString(29));
            vCoinDW.setFee_token_vcoin_id(cursor.getInt(30));
            vCoinDW.setCharges_pattern(cursor.getInt(31));

            vCoinDWS.add(vCoinDW);
        }
        cursor.close();
        return vCoinDWS;
    }

    /**
     * Returns "0" when the coin has no row, the connection is closed or the query fails.
     */
    public String obtainMarketValue(String symbol){
        String sql = "select market_value from vcoin where symbol=?;";
        return dbTryCatch("0", sql, new String[]{symbol}, cursor -> cursor.getString(0));
    }

    /**
     * Always returns a VCoin. When the symbol is unknown only the symbol is set and the other
     * fields keep their defaults. Columns 3, 6, 14 and 15 are not read.
     */
    public VCoin obtainVCoin(String symbol){
        String sql = "select * from vcoin where symbol=?;";
        Cursor cursor = db.rawQuery(sql,new String[]{String.valueOf(symbol)});
        VCoin vCoin = new VCoin();
        vCoin.setSymbol(symbol);
        if (cursor.moveToNext()){
            vCoin.setId(cursor.getInt(0));
            vCoin.setName(cursor.getString(1));
            vCoin.setSymbol(cursor.getString(2));
            vCoin.setIcon_addr(cursor.getString(4));
            vCoin.setName_i18n(cursor.getString(5));
            vCoin.setPrec_show(cursor.getInt(7));
            vCoin.setInstation_withdraw_fee_symbol(cursor.getString(8));
            vCoin.setInstation_withdraw_fee(cursor.getString(9));
            vCoin.setTag1(cursor.getInt(10));
            vCoin.setTag2(cursor.getString(11));
            vCoin.setUniswap(cursor.getInt(12));
            vCoin.setSort(cursor.getInt(13));
            vCoin.setInstation_withdraw_enabled(cursor.getInt(16));
            vCoin.setMarket_value(cursor.getString(17));
        }
        cursor.close();
        return vCoin;
    }

    /**
     * Maps each displayed market with type=1 to its symbols column. The market name is column 0,
     * which dbTryCatchMap uses as the key.
     */
    public Map<String,String> obtainIndexETFContainCoin(){
        String sql ="select market,symbols from etf_market where display=1 and type=1;";
        return dbTryCatchMap(sql, cursor -> cursor.getString(1));
    }

    /**
     * Follows coin to vcoin_dw to vcoin_chain and returns the first tx_browser found. Any failure,
     * an unknown symbol or no matching chain gives "".
     */
    public String obtainTxUrl(String symbol,String main_symbol){
        String txUrl = "";
        try {
            String sql1 = "select id from vcoin where symbol=?;";
            Cursor cursor1 = db.rawQuery(sql1,new String[]{symbol});
            //main_symbol为空时取第一条链的浏览器地址，否则取主链名一致的
            if(cursor1.moveToNext()){
                String sql2 = "select vcoin_chain_id from vcoin_dw where vcoin_id=" + cursor1.getInt(0) + " ;";
                Cursor cursor2 = db.rawQuery(sql2,null);
                while (cursor2.moveToNext()){
                    String sql3 = "select tx_browser,main_symbol from vcoin_chain where id=" + cursor2.getInt(0) + ";";
                    Cursor cursor3 = db.rawQuery(sql3,null);
                    if(cursor3.moveToNext()){
                        if(TextUtils.isEmpty(main_symbol)){
                            txUrl = cursor3.getString(0);
                            break;
                        }else {
                            // Only a chain whose main_symbol equals the argument is accepted. The
                            // loop goes on through the coin's other chains until one matches.
                            if(cursor3.getString(1).equals(main_symbol)){
                                txUrl = cursor3.getString(0);
                                break;
                            }
                        }
                    }
                    cursor3.close();
                }
                cursor2.close();
            }
            cursor1.close();
        } catch (Exception e){
        }
        return txUrl;
    }

    /**
     * Direct lookup of a chain's tx_browser by main_symbol. Returns "" when there is no row or the
     * query throws.
     */
    public String obtainTxUrl(String main_symbol){
        String txUrl = "";
        try {
            String sql1 = "select tx_browser from vcoin_chain where main_symbol=?;";
            Cursor cursor1 = db.rawQuery(sql1,new String[]{main_symbol});
            if(cursor1.moveToNext()){
                txUrl = cursor1.getString(0);
            }
            cursor1.close();
        } catch (Exception e){
        }
        return txUrl;
    }

    /**
     * Keeps displayed ETF markets whose marketPrefix starts with coinSymbol+"1D" and has no second
     * "1D" after it. Example for "BTC": "BTC1DX" is kept, and "BTC1DX1DY" is excluded by the NOT
     * LIKE.
     */
    public List<String> obtainETFPairBySpotSymbol(String coinSymbol){
        String sql = "select market from etf_market where display=1 and marketPrefix like ? and marketPrefix not like ?";
        return dbTryCatchList(sql, new String[]{coinSymbol+"1D%", coinSymbol+"1D%1D%"}, cursor -> cursor.getString(0));
    }

    /**
     * Same prefix rule as the one-argument form, further limited to the given trade_type. The int
     * is concatenated into the SQL.
     */
    public List<String> obtainETFPairBySpotSymbol(String coinSymbol,int trade_type){
        String sql = "select market from etf_market where display=1 and trade_type="+ trade_type +" and marketPrefix like ? and marketPrefix not like ?";
        return dbTryCatchList(sql, new String[]{coinSymbol+"1D%", coinSymbol+"1D%1D%"}, cursor -> cursor.getString(0));
    }

    /**
     * Exact match on marketPrefix, limited to displayed markets.
     */
    public List<String> obtainETFPairByETFSymbol(String coinSymbol){
        String sql = "select market from etf_market where display=1 and marketPrefix = ?;";
        return dbTryCatchList(sql, new String[]{coinSymbol}, cursor -> cursor.getString(0));
    }

    /**
     * Maps every ETF market row with the same column positions as obtainETFMarketByPair. Column 25
     * is skipped.
     */
    public List<ETFMarket> obtainETFMarkets(){
        String sql = "select * from etf_market;";
        return dbTryCatchList(sql, cursor -> {
            ETFMarket etfMarket = new ETFMarket();
            etfMarket.setMarket(cursor.getString(0));
            etfMarket.setName(cursor.getString(1));
            etfMarket.setType(cursor.getInt(2));
            etfMarket.setTag(cursor.getString(3));
            etfMarket.setSymbols(cursor.getString(4));
            etfMarket.setForward(cursor.getString(5));
            etfMarket.setIntroduction(cursor.getString(6));
            etfMarket.setEsort(cursor.getInt(7));
            etfMarket.setCount1(cursor.getInt(8));
            etfMarket.setCount2(cursor.getInt(9));
            etfMarket.setMinBuyPrice(cursor.getString(10));
            etfMarket.setMinBuyCount(cursor.getString(11));
            etfMarket.setMinBuyAmount(cursor.getString(12));
            etfMarket.setMaxBuyPrice(cursor.getString(13));
            etfMarket.setMaxBuyCount(cursor.getString(14));
            etfMarket.setMaxBuyAmount(cursor.getString(15));
            etfMarket.setPrec1(cursor.getInt(16));
            etfMarket.setPrec2(cursor.getInt(17));
            etfMarket.setDisplay(cursor.getInt(18)+"");
            etfMarket.setBuyMakerFee(cursor.getString(19));
            etfMarket.setBuyTakerFee(cursor.getString(20));
            etfMarket.setSellMakerFee(cursor.getString(21));
            etfMarket.setSellTakerFee(cursor.getString(22));
            etfMarket.setManage_fee(cursor.getString(23));
            etfMarket.setETF_multiple(cursor.getInt(24));
            etfMarket.setNoSlashName(cursor.getString(26));
            etfMarket.setMarketPrefix(cursor.getString(27));
            return etfMarket;
        });
    }

    /**
     * Returns "" when the symbol is unknown. With several rows the last one read wins. Exceptions
     * reach the caller.
     */
    public String getCoinIconAddress(String symbol){
        String address = "";
        String sql = "";
        sql = "select icon_addr from vcoin where symbol=?";
        Cursor cursor = db.rawQuery(sql,new String[]{String.valueOf(symbol)});
        while (cursor.moveToNext()){
            address = cursor.getString(0);
        }
        cursor.close();
        return address;
    }

    /**
     * Exposes the shared connection. Closing it through this reference makes every isOpen check
     * here fail from then on.
     */
    public SQLiteDatabase getDb() {
        return db;
    }

    /**
     * Deposit and withdraw flags of a coin over all its chains: 1 when any chain allows it, 0 when
     * none does or the coin has no chain rows.
     */
    public VCoinDW obtainCoinStatus(String symbol){
        VCoinDW status = new VCoinDW();
        String sql = "select max(d.can_deposit), max(d.can_withdraw) from vcoin_dw d join vcoin v on d.vcoin_id=v.id where v.symbol=?;";
        Cursor cursor = db.rawQuery(sql,new String[]{String.valueOf(symbol)});
        // An aggregate with no GROUP BY always returns one row. With no matching rows both maxima
        // are NULL, and getInt reads them as 0.
        if(cursor.moveToNext()){
            status.setCan_deposit(cursor.getInt(0));
            status.setCan_withdraw(cursor.getInt(1));
        }
        cursor.close();
        return status;
    }

    /**
     * Only the stored value 1 counts as enabled. A missing coin gives false.
     */
    public boolean vCoinInstationWithdrawEnabled(String symbol){
        boolean isEnable = false;
        String sql = "select instation_withdraw_enabled from vcoin where symbol=?;";
        Cursor cursor = db.rawQuery(sql,new String[]{String.valueOf(symbol)});
        if(cursor.moveToNext()){
            isEnable = cursor.getInt(0)==1;
        }
        cursor.close();

        return isEnable;
    }

    /**
     * Loads symbol and sort for coins on an IO thread and passes the list to listener. isFast
     * selects every coin; otherwise only coins with a nonzero tag1 or a non-empty tag2. No
     * observeOn is applied, so listener runs on that IO thread, not the caller's.
     */
    public void getAllCoins2(boolean isFast,OnDBDataListener<List<SimpleCoin>> listener) {
        Flowable.create(new FlowableOnSubscribe<List<SimpleCoin>>() {
            @Override
            public void subscribe(FlowableEmitter<List<SimpleCoin>> emitter) throws Exception {
                String sql = "";
                if(isFast){
                    sql = "select symbol,sort from vcoin";
                }else{
                    sql = "select symbol,sort from vcoin where tag1!=0 or tag2!='';";
                }
                // Emits exactly one list and never calls onComplete. A closed connection yields an
                // empty list rather than an error.
                emitter.onNext(dbTryCatchList(sql, new CursorCallback<SimpleCoin>() {
                    @Override
                    public SimpleCoin callback(Cursor cursor) {
                        return new SimpleCoin(cursor.getString(0),cursor.getInt(1));
                    }
                }));
            }
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .subscribe(new FlowableSubscriber<List<SimpleCoin>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requesting 10 covers the single emission, so the ERROR backpressure
                        // strategy is never triggered.
                        s.request(10L);
                    }

                    @Override
                    public void onNext(List<SimpleCoin> s) {
                        if(listener!=null){
                            listener.obtain(s);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors reach the listener as null, so listeners must treat null as a
                        // failed load.
                        if(listener!=null){
                            listener.obtain(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Callback for asynchronous loads such as getAllCoins2. It receives null when loading failed.
     */
    public interface OnDBDataListener<T>{
        void obtain(T t);
    }
}
