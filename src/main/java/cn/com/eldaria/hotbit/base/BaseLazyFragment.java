/*
 * Runs onLazyLoad once, after the view is ready and the fragment is marked visible; each signal
 * sets its flag and retries, so whichever arrives second triggers the load.
 */
package cn.com.eldaria.hotbit.base;

public abstract class BaseLazyFragment extends BaseFragment {
    private boolean needLoad = true;
    private boolean visibleToUser = false;
    private boolean viewReady = false;

    /**
     * 尝试加载懒加载数据
     * 条件：Fragment可见，页面准备完成，需要加载，三个条件完成后才执行onLazyLoad
     */
    private void tryLoadData() {
        if (visibleToUser && needLoad && viewReady) {
            // Cleared before the call, so later visibility changes never load again.
            needLoad = false;
            onLazyLoad();
        }
    }

    @Override
    protected void onViewReady() {
        viewReady = true;
        tryLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        tryLoadData();
    }

    /**
     * Fragment懒加载，注意，只有该Fragment正在显示时才执行
     */
    protected void onLazyLoad(){

    }


}
