/*
 * Shows the parachain question-and-answer list. init() sets up the toolbar with a back action and
 * a vertical RecyclerView with a ParachainQAAdapter. afterInit() then asks the socket service for
 * the system config and hands its slotauctionFA entries to the adapter. Analytics page start and
 * end are recorded in onResume and onStop.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.ParachainQAAdapter;
import cn.com.eldaria.hotbit.android.bean.SysConfigBean;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.util2.ToolbarUtil;

public class ParachainQuestionAndAnswerActivity extends BaseActivity {
    @BindView(R.id.toolbar_text)
    Toolbar toolbarText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in setupRecyclerView(). The config callback checks it for null before use.
     */
    private ParachainQAAdapter qaAdapter;

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        qaAdapter = new ParachainQAAdapter(this);
        recyclerView.setAdapter(qaAdapter);
    }

    @Override
    protected void afterInit() {
        // The result arrives through a listener, so the list starts empty and fills only when
        // onSuccess runs. On error nothing is shown in the list.
        ApiRegistry.socketService.loadSysConfigLegacy(false, new ApiRegistry.ResponseListener<SysConfigBean>() {
            @Override
            public void onError(ResultError error) {
                // The null check skips the error message once the view binding has been cleared.
                if (recyclerView != null) {
                    ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
                }
            }

            @Override
            public void onSuccess(SysConfigBean resp) {
                // Any null link in the chain leaves the adapter unchanged and no message is shown.
                if (resp != null && resp.slotauctionFA() != null && qaAdapter != null) {
                    qaAdapter.setData(resp.slotauctionFA());
                }
            }
        });
    }

    @Override
    protected void init() {
        ToolbarUtil.setupBasicToolbar(toolbarText, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setupRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onStop under the same page key, so each visible stretch of the
        // screen is counted once.
        AnalyticsTracker.onPageStart("paraChainQuestion");
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsTracker.onPageEnd("paraChainQuestion");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_f_product_introduce;
    }
}
