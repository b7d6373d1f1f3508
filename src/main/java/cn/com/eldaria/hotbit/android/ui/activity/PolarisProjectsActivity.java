/*
 * Lists Polaris projects fetched through the socket service in a pull-to-refresh list. loadData
 * shows a loading dialog and requests the list, while a pull-to-refresh forces a request;
 * isRequesting limits overlapping requests. Either callback clears that flag and ends both the
 * dialog and the spinner through hideLoading. A successful load has one extra IeoBean(2) entry
 * appended before it reaches the adapter.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.PolarisProjectsAdapter;
import cn.com.eldaria.hotbit.android.bean.IeoBean;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.widget.NewLoadingDialog;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.util2.ToolbarUtil;

import java.util.List;

public class PolarisProjectsActivity extends BaseActivity {

    @BindView(R.id.toolbar_text)
    Toolbar toolbar;

    @BindView(R.id.rv_store)
    RecyclerView recyclerView;

    @BindView(R.id.srl_store)
    SwipeRefreshLayout swipeRefreshLayout;

    private PolarisProjectsAdapter adapter;

    private List<IeoBean> ieoList;

    private NewLoadingDialog loadingDialog;
    /**
     * True from the moment a request is sent until its callback runs; loadIeoProjects reads it to
     * drop repeat requests.
     */
    private boolean isRequesting = false;

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter's callback is given an empty action.
        adapter = new PolarisProjectsAdapter(this, () -> {
        });
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_tips);
        adapter.setEmptyText(R.id.tv_emptyTips, getResources().getString(R.string.common_009));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onRefresh() {
        loadIeoProjects(true);
    }

    private void loadIeoProjects(boolean isMustRefresh) {
        // While a request is running, a new one goes out only when forced and no list has loaded
        // yet. Example: a pull-to-refresh during the first load still sends, but during a later
        // reload it is dropped; a non-forced call is always dropped mid-request.
        if (isRequesting && (!isMustRefresh || ieoList != null))
            return;
        isRequesting = true;
        ApiRegistry.socketService.getIeoList(new ApiRegistry.ResponseListener<List<IeoBean>>() {
            @Override
            public void onError(ResultError error) {
                isRequesting = false;
                hideLoading();
                // Errors are reported through the shared error handler under the "ieo" tag.
                ApiRegistry.errorHandler.showTypedError(error.getCode(), "ieo", error.getMessage());
            }

            @Override
            public void onSuccess(List<IeoBean> ieoBeans) {
                isRequesting = false;
                hideLoading();
                ieoList = ieoBeans;
                // Appends to the received list itself, so that list must accept additions.
                ieoList.add(new IeoBean(2));
                adapter.setData(ieoList);
            }
        });

    }

    // show a loading dialog
    private void showLoading() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = NewLoadingDialog.create(true);
            loadingDialog.show(getSupportFragmentManager());
        }
    }

    @Override
    protected void init() {
        ToolbarUtil.setupToolbar(
                toolbar,
                getResources().getString(R.string.polaris),
                view -> onBackClicked(view)
        );

        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        swipeRefreshLayout.setOnRefreshListener(() -> onRefresh());

        setupRecyclerView();

    }

    @Override
    protected void loadData() {
        // The first load is not forced, so it is skipped if a request is already running; that
        // request's callback then hides the dialog.
        showLoading();
        loadIeoProjects(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_polaris_projects;
    }
}
