/*
 * Holds one coin chain's deposit and withdrawal settings, such as the address pattern, browser
 * links and address tags, and renders them as a literal value list for a database insert. Values
 * arrive through the setters, and toValues reads them in one fixed order.
 */
package cn.com.eldaria.hotbit.android.bean.config;

public class VCoinChain {
    public static final String ID = "id";
    public static final String MAIN_SYMBOL = "main_symbol";
    public static final String COBO_MAIN_SYMBOL = "cobo_main_symbol";
    public static final String ADDR_REGEXP = "addr_regexp";
    public static final String ADDR_BROWSER = "addr_browser";
    public static final String DEPOSIT_ADDR_TAG = "deposit_addr_tag";
    public static final String WITHDRAW_ADDR_TAG = "withdraw_addr_tag";
    public static final String CHAIN_NAME = "chain_name";
    public static final String CHARGES_PATTERN = "charges_pattern";
    public static final String LOCAL_STATUS = "localStatus";
    public static final String FEE_TOKEN = "fee_token";
    public static final String FEE_TOKEN_VCOIN_ID = "fee_token_vcoin_id";
    public static final String TX_BROWSER = "tx_browser";

    private int id;
    private String main_symbol;
    private String cobo_main_symbol;
    private String addr_regexp;
    private String addr_browser;
    private String deposit_addr_tag;
    private String withdraw_addr_tag;
    private String chain_name;
    private int charges_pattern;
    private int fee_token_vcoin_id;

    private String tx_browser;
    private String fee_token;

    /**
     * Doubles each single quote, because toValues wraps every string in single quotes. Other
     * characters pass unchanged, so a backslash in addr_regexp stays as it is, and null becomes
     * the text null.
     */
    private static String escapeSingle(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    public String getAddr_browser() {
        return addr_browser;
    }

    public String getAddr_regexp() {
        return addr_regexp;
    }

    public String getChain_name() {
        return chain_name;
    }

    public int getCharges_pattern() {
        return charges_pattern;
    }

    public String getCobo_main_symbol() {
        return cobo_main_symbol;
    }

    public String getDeposit_addr_tag() {
        return deposit_addr_tag;
    }

    public String getFee_token() {
        return fee_token;
    }

    public int getFee_token_vcoin_id() {
        return fee_token_vcoin_id;
    }

    public int getId() {
        return id;
    }

    public String getMain_symbol() {
        return main_symbol;
    }

    public String getTx_browser() {
        return tx_browser;
    }

    public String getWithdraw_addr_tag() {
        return withdraw_addr_tag;
    }

    public void setAddr_browser(String addr_browser) {
        this.addr_browser = addr_browser;
    }

    public void setAddr_regexp(String addr_regexp) {
        this.addr_regexp = addr_regexp;
    }

    public void setChain_name(String chain_name) {
        this.chain_name = chain_name;
    }

    public void setCharges_pattern(int charges_pattern) {
        this.charges_pattern = charges_pattern;
    }

    public void setCobo_main_symbol(String cobo_main_symbol) {
        this.cobo_main_symbol = cobo_main_symbol;
    }

    public void setDeposit_addr_tag(String deposit_addr_tag) {
        this.deposit_addr_tag = deposit_addr_tag;
    }

    public void setFee_token(String fee_token) {
        this.fee_token = fee_token;
    }

    public void setFee_token_vcoin_id(int fee_token_vcoin_id) {
        this.fee_token_vcoin_id = fee_token_vcoin_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMain_symbol(String main_symbol) {
        this.main_symbol = main_symbol;
    }

    public void setTx_browser(String tx_browser) {
        this.tx_browser = tx_browser;
    }

    public void setWithdraw_addr_tag(String withdraw_addr_tag) {
        this.withdraw_addr_tag = withdraw_addr_tag;
    }

    /**
     * The order is fixed and must match the caller's column list: id, the two symbols, address
     * regex, address browser, tx browser, deposit and withdraw tags, a fixed 1, chain_name, an
     * empty string literal, charges_pattern and fee_token_vcoin_id. tx_browser is written before
     * the address tags, which differs from the field order. The two int fields go in as bare
     * digits.
     */
    public String toValues() {
        return this.id + ", '" + escapeSingle(main_symbol) + "', '" + escapeSingle(cobo_main_symbol) + "', '" + escapeSingle(addr_regexp) + "', '" + escapeSingle(addr_browser) + "', '" + escapeSingle(tx_browser) + "', '" +
                escapeSingle(deposit_addr_tag) + "', '" + escapeSingle(withdraw_addr_tag) + "', 1, " + "'" + escapeSingle(chain_name) + "', '', " + charges_pattern + "," + fee_token_vcoin_id;
    }
}
