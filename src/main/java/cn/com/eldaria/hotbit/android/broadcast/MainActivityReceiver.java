/*
 * Turns a broadcast carrying ACTION_MAIN_ACTIVITY into a MainActivityEvent on the default
 * EventBus. The event takes the "page" and "coinPair" string extras; broadcasts with other actions
 * are ignored.
 */
package cn.com.eldaria.hotbit.android.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.eldaria.hotbit.android.bean.event.MainActivityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页接受广播
 */
public class MainActivityReceiver extends BroadcastReceiver {
    public static final String ACTION_MAIN_ACTIVITY = "io.hotbit.shouyi.mainActivity";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Comparing from the constant means a null action simply falls through.
        if (ACTION_MAIN_ACTIVITY.equals(action)) {
            // A missing extra comes back as null and is passed on unchanged in the event.
            String page = intent.getStringExtra("page");
            String coinPair = intent.getStringExtra("coinPair");
            EventBus.getDefault().post(new MainActivityEvent(page, coinPair));
        }
    }
}
