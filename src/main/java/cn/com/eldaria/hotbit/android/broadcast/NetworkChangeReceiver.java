/*
 * Reacts to each broadcast it receives. When IntentFactory reports a connection, it reconnects the
 * shared socket requester and re-checks the JPush language tag.
 */
package cn.com.eldaria.hotbit.android.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.IntentFactory;
import cn.jpush.android.api.JPushInterface;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (IntentFactory.isNetworkConnected(context)) {
            //有网络
            //重新连接服务器
            ApiRegistry.socketRequester.reconnect();
            //重新设置标签
            JPushInterface.checkTagBindState(context, JpushReceiver.SEQ_CHECK_TAG, AppPrefs.getLanguage().replace("-", ""));
        }
    }
}
