package cn.com.eldaria.hotbit.base;

/**
 * 适配器回调接口
 */
public interface AdapterCallback {
    /**
     * 加载下一页
     */
    void onFooterClick();
}
