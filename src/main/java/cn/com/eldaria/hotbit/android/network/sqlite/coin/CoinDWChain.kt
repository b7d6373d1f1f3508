package cn.com.eldaria.hotbit.android.network.sqlite.coin

/**
 * 币种信息主体
 */
data class CoinDWChain(
    var id: Int = 0,

    /**
     * 币种标识
     */
    var vcoin_id: Int = 0,

    /**
     * 公链ID
     */
    var vcoin_chain_id: Int = 0,

    /**
     * 公链名字
     */
    var chain_name: String = "",

    /**
     * 公链标识
     */
    var cobo_chain_symbol: String = "",

    // ====================数量相关====================
    /**
     * 提币精度
     */
    var prec_withdraw: Int = 8,

    /**
     * 最低提币数量
     */
    var min_withdraw_amount: String = "0",

    /**
     * 最高提币数量
     */
    var max_withdraw_amount: String = "0",

    /**
     * 提币手续费
     */
    var withdraw_fee: String = "0",

    /**
     * 最低入账数量
     */
    var min_deposit_amount: String = "0",

    /**
     * 充币手续费比例
     */
    var deposit_fee_rate: String = "0",

    /**
     * 是否允许充币
     */
    var can_deposit: Int = 0,

    /**
     * 是否允许提币
     */
    var can_withdraw: Int = 0,

    // ====================其他信息====================
    /**
     * 中文文案
     */
    var copywrite_cn: String = "",

    /**
     * 英文文案
     */
    var copywrite_en: String = "",

    /**
     * 排序权值
     */
    var sort: Int = 0,

    /**
     * 父链名称
     */
    var main_symbol: String = "",

    /**
     * 父链标识
     */
    var cobo_main_symbol: String = "",

    /**
     * 充币TAG
     */
    var deposit_addr_tag: String = "",

    /**
     * 提币TAG
     */
    var withdraw_addr_tag: String = "",
    /**
     * 正则表达式
     */
    var addr_regexp: String = ""
)
