/*
 * Abstract fragment that inflates the layout from getLayoutId, binds ButterKnife views, then runs
 * initView, handleArguments and onViewReady in that order before returning the view. The Unbinder
 * from binding is held until onDestroyView releases it.
 */
package cn.com.eldaria.hotbit.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this,view);
        initView(view);
        // getArguments returns null when no arguments were set, so overrides must accept a null
        // bundle.
        handleArguments(getArguments());
        onViewReady();
        return view;
    }

    @Override
    public void onDestroyView() {
        if(unbinder != null){
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * @return 返回布局的layoutId
     */
    protected abstract int getLayoutId();

    /**
     * 初始化UI，只可更新UI内容，不要执行耗时操作
     * @param view 返回根布局的View
     */
    protected void initView(View view){

    }

    /**
     * 处理传给Fragment的参数
     * @param bundle 参数
     */
    protected void handleArguments(Bundle bundle){

    }

    /**
     * 布局加载完成后进入此方法，可执行数据的请求加载，
     * 注意，此方法调用时，UI元素还未完全显示出
     */
    protected void onViewReady(){

    }
}
