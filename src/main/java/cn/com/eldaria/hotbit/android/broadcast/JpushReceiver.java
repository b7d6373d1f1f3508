/*
 * Handles JPush callbacks for a language tag and for opened notifications. A tag check started
 * with SEQ_CHECK_TAG, as NetworkChangeReceiver does, reports back here. If the check succeeds and
 * shows the tag is not bound, the hyphen-free language is set as a tag under SEQ_SET_TAG. So the
 * tag is written only after a successful check finds it missing. Tapping a notification starts
 * MainActivity or Logo2Activity, depending on the state number IntentFactory reports for this
 * package.
 */
package cn.com.eldaria.hotbit.android.broadcast;

import android.content.Context;
import android.content.Intent;

import cn.com.eldaria.hotbit.MainActivity;
import cn.com.eldaria.hotbit.activity.Logo2Activity;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.IntentFactory;
import cn.com.eldaria.hotbit.util2.LogUtils;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import java.util.Set;
import java.util.TreeSet;

public class JpushReceiver extends JPushMessageReceiver {

    /**
     * Sequence numbers tie each asynchronous JPush result to the request that started it. The
     * callbacks below act only on the sequence they expect.
     */
    public static final int SEQ_CHECK_TAG = 0x010000;//标签查询
    public static final int SEQ_SET_TAG = 0x010001;//标签添加
    public static final int SEQ_RESERVED_A = 0x010002;
    public static final int SEQ_RESERVED_B = 0x010003;
    public static final int SEQ_RESERVED_C = 0x010004;

    //查询标签
    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // This callback is shared by every tag check, so results from other sequences are ignored.
        if (jPushMessage.getSequence() == SEQ_CHECK_TAG) {
            if (jPushMessage.getErrorCode() == 0) {
                // A false result means the tag is not bound to this device yet. Only then is it
                // set, which avoids writing the tag on every check.
                if (!jPushMessage.getTagCheckStateResult()) {
                    //标签设置
                    Set<String> set = new TreeSet<>();
                    // Hyphens are removed to match the form NetworkChangeReceiver checks, so a
                    // value such as "en-US" becomes "enUS".
                    String language = AppPrefs.getLanguage().replace("-", "");
                    set.add(language);
                    // The request carries SEQ_SET_TAG, so its outcome arrives in
                    // onTagOperatorResult with that sequence.
                    JPushInterface.setTags(context, SEQ_SET_TAG, set);
                }
            } else {
                //查询失败
                jPushMessage.getErrorCode();
            }
        }
    }

    //标签添加
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        if (jPushMessage.getSequence() == SEQ_SET_TAG) {
            jPushMessage.getErrorCode();
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        String packageName = context.getPackageName();
        int appState = IntentFactory.getAppState(context, packageName);
        LogUtils.log("app存活状态：" + appState);

        // States 1 and 2 start MainActivity in a fresh task. Any other value starts Logo2Activity
        // instead.
        if (appState == 1 || appState == 2) {
            Intent intent = new Intent(context, MainActivity.class);
            // NEW_TASK is needed because a receiver's context is not an activity. CLEAR_TASK
            // removes any activities already in the task, so MainActivity is the only one left.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }else{
            Intent intent = new Intent(context, Logo2Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
