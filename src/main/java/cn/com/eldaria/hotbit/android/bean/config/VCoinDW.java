/*
 * Holds one coin-on-a-chain deposit and withdrawal configuration record: ids, chain symbols,
 * contract address, precisions, amount limits, fees and on/off flags, each behind a plain getter
 * and setter. The string constants name storage columns for these fields. canDepositStatusAll
 * folds the two deposit flags into a single 0 or 1 status. toValues renders the record as a
 * comma-separated list of 24 values for an SQL-style insert, quoting the text fields and leaving
 * two ? placeholders that the statement using it has to bind itself.
 */
package cn.com.eldaria.hotbit.android.bean.config;

@SuppressWarnings({"unused"})
public class VCoinDW {
    // Column names for the fields below. The first twenty, ID through COPYWRITE_EN, line up
    // one-to-one with the first twenty values toValues writes, the last two of those being the ?
    // placeholders. After that the order differs, because toValues emits a fixed 1 before sort, so
    // a column list built from these names has to be checked against toValues whenever either one
    // changes.
    public static final String ID = "id";
    public static final String VCOIN_ID = "vcoin_id";
    public static final String VCOIN_CHAIN_ID = "vcoin_chain_id";
    public static final String CHAIN_NAME = "chain_name";
    public static final String COBO_CHAIN_SYMBOL = "cobo_chain_symbol";
    public static final String CONTRACT_ADDR = "contract_addr";
    public static final String PREC_WALLET = "prec_wallet";
    public static final String PREC_WITHDRAW = "prec_withdraw";
    public static final String MIN_WITHDRAW_AMOUNT = "min_withdraw_amount";
    public static final String MAX_WITHDRAW_AMOUNT = "max_withdraw_amount";
    public static final String WITHDRAW_FEE = "withdraw_fee";
    public static final String MIN_DEPOSIT_AMOUNT = "min_deposit_amount";
    public static final String DEPOSIT_FEE_RATE = "deposit_fee_rate";
    public static final String CAN_DEPOSIT = "can_deposit";
    public static final String CAN_WITHDRAW = "can_withdraw";
    public static final String ENABLE_RISKCTRL = "enable_riskctrl";
    public static final String RISK_CHECK_SECONDS = "risk_check_seconds";
    public static final String SHOW_COPYWRITE = "show_copywrite";
    public static final String COPYWRITE_CN = "copywrite_cn";
    public static final String COPYWRITE_EN = "copywrite_en";
    public static final String SORT = "sort";
    public static final String WITHDRAW_FEE_RATE = "withdraw_fee_rate";
    public static final String ENABLE_NEW_FEE = "enable_new_fee";
    public static final String LOCAL_STATUS = "localStatus";

    private int id;
    private int vcoin_id;
    private int vcoin_chain_id;
    // Read in this class only by toValues, which quotes it; unlike the other fields it has no
    // getter or setter here.
    private String chain_name;
    private String cobo_chain_symbol;
    private String contract_addr;
    private int prec_wallet;
    private int prec_withdraw;
    // Withdrawal limits are kept as doubles, and toValues writes them with Double.toString, so
    // very small values come out in exponent form; for example, 0.0001 is written as 1.0E-4.
    private double min_withdraw_amount;
    private double max_withdraw_amount;
    private double withdraw_fee;               //提币手续费
    private double min_deposit_amount;          //最小充币数量
    private double deposit_fee_rate;            //充币手续费率
    // Stored as int flags rather than booleans; for the deposit side, canDepositStatusAll treats
    // exactly 1 as enabled.
    private int can_withdraw;                   //可否提币
    private int can_deposit;                    //可否充币
    private int enable_riskctrl;              //风控
    private int risk_check_seconds;
    private int show_copywrite;
    private String copywrite_cn;
    private String copywrite_en;

    private int sort;
    private double withdraw_fee_rate;          //按提币数量百分比再添加的手续费
    private int enable_new_fee;

    // These four fields, like cobo_main_symbol, main_symbol, addr_regexp, chainAddressName and
    // canWeb3Deposit, are left out of toValues, so a row written from that list does not carry
    // them.
    private int fee_token_vcoin_id;
    private String deposit_addr_tag;
    private String withdraw_addr_tag;
    private int charges_pattern;

    /**
     * 币种主链symbol
     */
    private String cobo_main_symbol;
    private String main_symbol;
    /**
     * 币种目标地址验证的正则
     */
    private String addr_regexp;
    private String chainAddressName;

    // A second deposit flag, camel-cased unlike its neighbours; canDepositStatusAll treats a 1
    // here as enough to report deposits open even when can_deposit is 0.
    private int canWeb3Deposit;


    /**
     * 返回币种可充币的总状态
     */
    public int canDepositStatusAll() {
        // Either flag equal to exactly 1 gives 1, and any other value counts as off. So
        // canWeb3Deposit=0 with can_deposit=1 gives 1, while 0 and 2 give 0.
        if (canWeb3Deposit == 1 || can_deposit == 1) {
            return 1;
        }
        return 0;
    }


    public String getAddr_regexp() {
        return addr_regexp;
    }

    public int getCanWeb3Deposit() {
        return canWeb3Deposit;
    }

    public int getCan_deposit() {
        return can_deposit;
    }

    public int getCan_withdraw() {
        return can_withdraw;
    }

    public String getChainAddressName() {
        return chainAddressName;
    }

    public int getCharges_pattern() {
        return charges_pattern;
    }

    public String getCobo_chain_symbol() {
        return cobo_chain_symbol;
    }

    public String getCobo_main_symbol() {
        return cobo_main_symbol;
    }

    public String getContract_addr() {
        return contract_addr;
    }

    public String getCopywrite_cn() {
        return copywrite_cn;
    }

    public String getCopywrite_en() {
        return copywrite_en;
    }

    public String getDeposit_addr_tag() {
        return deposit_addr_tag;
    }

    public double getDeposit_fee_rate() {
        return deposit_fee_rate;
    }

    public int getEnable_new_fee() {
        return enable_new_fee;
    }

    public int getEnable_riskctrl() {
        return enable_riskctrl;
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

    public double getMax_withdraw_amount() {
        return max_withdraw_amount;
    }

    public double getMin_deposit_amount() {
        return min_deposit_amount;
    }

    public double getMin_withdraw_amount() {
        return min_withdraw_amount;
    }

    public int getPrec_wallet() {
        return prec_wallet;
    }

    public int getPrec_withdraw() {
        return prec_withdraw;
    }

    public int getRisk_check_seconds() {
        return risk_check_seconds;
    }

    public int getShow_copywrite() {
        return show_copywrite;
    }

    public int getSort() {
        return sort;
    }

    public int getVcoin_chain_id() {
        return vcoin_chain_id;
    }

    public int getVcoin_id() {
        return vcoin_id;
    }

    public String getWithdraw_addr_tag() {
        return withdraw_addr_tag;
    }

    public double getWithdraw_fee() {
        return withdraw_fee;
    }

    public double getWithdraw_fee_rate() {
        return withdraw_fee_rate;
    }


    public void setAddr_regexp(String addr_regexp) {
        this.addr_regexp = addr_regexp;
    }

    public void setCanWeb3Deposit(int canWeb3Deposit) {
        this.canWeb3Deposit = canWeb3Deposit;
    }

    public void setCan_deposit(int can_deposit) {
        this.can_deposit = can_deposit;
    }

    public void setCan_withdraw(int can_withdraw) {
        this.can_withdraw = can_withdraw;
    }

    public void setChainAddressName(String chainAddressName) {
        this.chainAddressName = chainAddressName;
    }

    public void setCharges_pattern(int charges_pattern) {
        this.charges_pattern = charges_pattern;
    }

    public void setCobo_chain_symbol(String cobo_chain_symbol) {
        this.cobo_chain_symbol = cobo_chain_symbol;
    }

    public void setCobo_main_symbol(String cobo_main_symbol) {
        this.cobo_main_symbol = cobo_main_symbol;
    }

    public void setContract_addr(String contract_addr) {
        this.contract_addr = contract_addr;
    }

    public void setCopywrite_cn(String copywrite_cn) {
        this.copywrite_cn = copywrite_cn;
    }

    public void setCopywrite_en(String copywrite_en) {
        this.copywrite_en = copywrite_en;
    }

    public void setDeposit_addr_tag(String deposit_addr_tag) {
        this.deposit_addr_tag = deposit_addr_tag;
    }

    public void setDeposit_fee_rate(double deposit_fee_rate) {
        this.deposit_fee_rate = deposit_fee_rate;
    }

    public void setEnable_new_fee(int enable_new_fee) {
        this.enable_new_fee = enable_new_fee;
    }

    public void setEnable_riskctrl(int enable_riskctrl) {
        this.enable_riskctrl = enable_riskctrl;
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

    public void setMax_withdraw_amount(double max_withdraw_amount) {
        this.max_withdraw_amount = max_withdraw_amount;
    }

    public void setMin_deposit_amount(double min_deposit_amount) {
        this.min_deposit_amount = min_deposit_amount;
    }

    public void setMin_withdraw_amount(double min_withdraw_amount) {
        this.min_withdraw_amount = min_withdraw_amount;
    }

    public void setPrec_wallet(int prec_wallet) {
        this.prec_wallet = prec_wallet;
    }

    public void setPrec_withdraw(int prec_withdraw) {
        this.prec_withdraw = prec_withdraw;
    }

    public void setRisk_check_seconds(int risk_check_seconds) {
        this.risk_check_seconds = risk_check_seconds;
    }

    public void setShow_copywrite(int show_copywrite) {
        this.show_copywrite = show_copywrite;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setVcoin_chain_id(int vcoin_chain_id) {
        this.vcoin_chain_id = vcoin_chain_id;
    }

    public void setVcoin_id(int vcoin_id) {
        this.vcoin_id = vcoin_id;
    }

    public void setWithdraw_addr_tag(String withdraw_addr_tag) {
        this.withdraw_addr_tag = withdraw_addr_tag;
    }

    public void setWithdraw_fee(double withdraw_fee) {
        this.withdraw_fee = withdraw_fee;
    }

    public void setWithdraw_fee_rate(double withdraw_fee_rate) {
        this.withdraw_fee_rate = withdraw_fee_rate;
    }

    public String toValues() {
        StringBuilder sb = new StringBuilder();
        // Numbers go in unquoted. The sequence of appends is the column order, and it must match
        // the column list of the statement this text is spliced into.
        sb.append(id).append(", ").append(vcoin_id).append(", ").append(vcoin_chain_id).append(", ");
        // Text values are wrapped in single quotes after quoteText doubles any quote inside them.
        sb.append("'").append(quoteText(chain_name)).append("', ");
        sb.append("'").append(quoteText(cobo_chain_symbol)).append("', '").append(quoteText(contract_addr)).append("', ");
        sb.append(prec_wallet).append(", ").append(prec_withdraw).append(", ");
        sb.append(min_withdraw_amount).append(", ").append(max_withdraw_amount).append(", ").append(withdraw_fee).append(", ").append(min_deposit_amount).append(", ").append(deposit_fee_rate).append(", ");
        sb.append(can_deposit).append(", ").append(can_withdraw).append(", ").append(enable_riskctrl).append(", ").append(risk_check_seconds).append(", ").append(show_copywrite).append(", ");
        // The two copywrite strings are not inlined. These placeholders take their positions,
        // values 19 and 20, so the statement has to bind them separately.
        sb.append("?, ?, ");
        // A constant 1 fills position 21, ahead of sort, withdraw_fee_rate and enable_new_fee, for
        // 24 values in all. With sort 3 this part reads "1 ,3, " followed by the rate and the
        // flag.
        sb.append("1 ,").append(sort).append(", ").append(withdraw_fee_rate).append(", ").append(enable_new_fee);
        return sb.toString();
    }

    // String.valueOf turns null into the text null, so a null field is written as 'null'. Each
    // single quote is doubled, so a'b becomes a''b and stays inside the surrounding quotes.
    private static String quoteText(String value) {
        return String.valueOf(value).replace("'", "''");
    }

}
