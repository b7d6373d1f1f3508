package cn.com.eldaria.hotbit.base;

/**
 * 仅传递字符串的回调接口
 */
public interface StringResultListener {
    /**
     * 仅传递字符串的回调接口
     */
    void onResult(String str);
}
