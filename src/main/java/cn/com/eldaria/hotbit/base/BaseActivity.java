/*
 * Fixes an activity's setup to one order in onCreate and undoes the EventBus registration and the
 * view binding in onDestroy. Subclasses supply the layout and override whichever of the three
 * hooks they need.
 */
package cn.com.eldaria.hotbit.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the older ButterKnife screens: inflates getLayoutId(), binds the views, registers for
 * EventBus when the screen has @Subscribe methods, then runs init, afterInit and loadData in that
 * order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Bound after setContentView so the annotated views exist to be found.
        unbinder = ButterKnife.bind(this);
        try {
            // EventBus throws when asked to register a class with no @Subscribe methods. The
            // isRegistered check keeps a repeated registration from throwing as well.
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // the screen has no @Subscribe method
        }
        init();
        afterInit();
        loadData();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // unbinder stays null if onCreate never reached the bind.
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    /**
     * @return 页面布局 id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图
     */
    protected void init() {
    }

    /**
     * init 之后的补充设置
     */
    protected void afterInit() {
    }

    /**
     * 加载数据
     */
    protected void loadData() {
    }
}
