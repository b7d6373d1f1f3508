/*
 * Wraps one CoinNDW under the field name result, exposed read-only through getResult.
 */
package cn.com.eldaria.hotbit.android.bean.websocket;

import cn.com.eldaria.hotbit.android.bean.wallet.CoinNDW;

public class CoinStatus {

    private CoinNDW result;

    public CoinNDW getResult() {
        return result;
    }

}
