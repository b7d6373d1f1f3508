/*
 * Shows a scrollable list of games grouped by type under a banner header, and opens a chosen game
 * in another screen once its URL is fetched. loadData first fetches the game types into gameTypes,
 * then the game details, and flattens both into gameDetails: one header entry per type, followed
 * by that type's games, of which only the first two start open. Banners load in parallel into the
 * header's banner view. Row and banner clicks both go through openGame, and hideLoading ends the
 * dialog and the pull-to-refresh spinner, whichever request finishes.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.LoginActivity;
import cn.com.eldaria.hotbit.adapter.MoreGameAdapter;
import cn.com.eldaria.hotbit.android.bean.BannerBean;
import cn.com.eldaria.hotbit.android.bean.game.GameDetail;
import cn.com.eldaria.hotbit.android.bean.game.GameType;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.widget.RoundedCornersTransform;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.core.api.ApiClient;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.IntentFactory;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.custom.LoadingDialog;
import cn.com.eldaria.hotbit.custom.mzbanner.MZBannerView;
import cn.com.eldaria.hotbit.custom.mzbanner.holder.BannerHolder;
import cn.com.eldaria.hotbit.util2.ToolbarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: DApp 页面
 */
@Deprecated
public class MoreGameActivity extends BaseActivity {

    @BindView(R.id.toolbar_icon)
    Toolbar toolbarText;
    @BindView(R.id.rv_store)
    RecyclerView recyclerView;
    @BindView(R.id.srl_store)
    SwipeRefreshLayout swipeRefreshLayout;

    private MoreGameAdapter adapter;

    /**
     * Flattened rows handed to the adapter, rebuilt in place on each successful details load and
     * indexed by the position the click listener reports.
     */
    private List<GameDetail> gameDetails = new ArrayList<>();

    /**
     * Game types keyed by id, rebuilt on each types load; a type that ends up with no games is
     * removed while the rows are built.
     */
    private Map<Integer, GameType> gameTypes;

    /**
     * Banner widget found inside the list header; it stays null until setupRecyclerView runs, and
     * showBanners does nothing while it is null.
     */
    private MZBannerView bannerView;	//广告栏

    /**
     * Request code of the game screen started by openGame; onActivityResult checks it to recognise
     * a return from that screen.
     */
    private static final int REQUEST_CODE = 123;

    /**
     * Dialog shown by showLoading; hideLoading dismisses it and clears the field, so the next
     * showLoading builds a new one.
     */
    private LoadingDialog loadingDialog;

    private void onLoginResult() {
        ApiRegistry.apiService.refreshUserAssets(null);
    }

    /**
     * Ends both loading indicators, whichever one the finished request started: the modal dialog
     * from openGame and the swipe spinner from a pull-to-refresh. Both checks make it harmless to
     * call when nothing is showing.
     */
    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void showBanners(final List<BannerBean> imageURLs) {
        // Nothing to show for a null or empty list, or before the header has been inflated.
        if (bannerView == null ||
                imageURLs == null ||
                imageURLs.size() == 0) {
            return;
        }

        // The listener captures this list, so a click index is resolved against the same banners
        // that were set as pages.
        bannerView.setBannerPageClickListener((view, i) -> {
            onBannerClicked(imageURLs, view, i);
        });

        bannerView.setPages(imageURLs, this::createBannerHolder);

        // Auto-scrolling starts only when there is more than one page to rotate through.
        if (imageURLs.size() > 1) {
            bannerView.start();
        }
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MoreGameAdapter(this, new MoreGameAdapter.GameClickListener() {

            @Override
            public void onItemClick(View v, int position) {
                // Ignores positions beyond the current list size.
                if (gameDetails.size() > position) {
                    GameDetail detail = gameDetails.get(position);
                    openGame(detail.getId(), detail.getRotate());
                }
            }

            @Override
            public void onOpenClick(View v, int position, GameDetail detail) {
                // Flips the clicked row, then walks the following rows while their getType value
                // matches the clicked row's game type. The first two are forced open and each
                // later one takes the flipped state. Example: with isOpen true and four matching
                // rows after it, the clicked row closes, rows one and two stay open, and rows
                // three and four close.
                int type = detail.getGameType();
                boolean isOpen = detail.isOpen();
                detail.setOpen(!isOpen);
                // the first two games of a type always stay visible
                int defaultShowCount = 0;
                for (int i = position + 1; i < gameDetails.size(); i++) {
                    GameDetail next = gameDetails.get(i);
                    if (next.getType() != type)
                        break;
                    defaultShowCount++;
                    if (defaultShowCount > 2) {
                        next.setOpen(!isOpen);
                    } else {
                        next.setOpen(true);
                    }
                }
                // Full refresh, since any number of rows after the clicked one may have changed.
                adapter.notifyDataSetChanged();
            }
        });

        // bannerView is looked up here so that later banner loads can fill the header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_banner, null);
        bannerView = headerView.findViewById(R.id.banner);
        adapter.addHeaderView(headerView);
        adapter.setEmptyView(R.layout.empty_tips);
        adapter.setEmptyText(R.id.tv_emptyTips, getResources().getString(R.string.common_009));
        recyclerView.setAdapter(adapter);
    }


    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Only acts for a logged-out user by opening login; a logged-in tap does nothing here.
     */
    private void onTransferClicked(View view) {
        if (!AppPrefs.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    private void onRefresh() {
        loadData();
    }

    /**
     * The list is raw, so each item is cast to BannerBean; indexes past the end are ignored.
     */
    private void onBannerClicked(List list, View view, int i) {
        if (list != null && list.size() > i) {
            BannerBean bean = (BannerBean) list.get(i);
            openGame(bean.getId(), bean.getRotate());
        }
    }

    private BannerItemViewHolder createBannerHolder() {
        return new BannerItemViewHolder();
    }

    /**
     * A logged-out user goes straight to login. Otherwise the URL is fetched behind the loading
     * dialog. An empty URL shows a tip toast instead, and a non-empty one opens the IntentFactory
     * screen with the URL, a type of 1 and the game's rotation as orientation, awaiting a result
     * under REQUEST_CODE.
     */
    private void openGame(int gameID, int rotate) {
        if (AppPrefs.isLogin()) {
            showLoading();
            ApiClient.WithdrawApi.getGameUrl(gameID, new ApiClient.ResultCallback<String>() {
                @Override
                public void onError(ResultError error) {
                    ToastUtils.showText(error.getMessage());
                    hideLoading();
                }

                @Override
                public void onSuccess(String url) {
                    hideLoading();
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = IntentFactory.createIntent(MoreGameActivity.this);
                        intent.putExtra("url", url)
                                .putExtra("type", 1)
                                .putExtra("orientation", rotate);
                        startActivityForResult(intent, REQUEST_CODE);
                    } else {
                        ToastUtils.showRes(R.string.game_tip_2);
                    }
                }
            });
        } else
            startActivity(new Intent(this, LoginActivity.class));
    }

    // show a loading dialog
    private void showLoading() {
        // Skips creating a second dialog while one is already on screen.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = LoadingDialog.newInstance("");
            loadingDialog.show(getFragmentManager());
        }
    }

    @Override
    protected void init() {
        ToolbarUtil.setupCartToolbar(
                toolbarText,
                getString(R.string.Dapp),
                view -> onBackClicked(view),
                R.drawable.ic_game_transfer,
                view -> onTransferClicked(view));
        setupRecyclerView();
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        swipeRefreshLayout.setOnRefreshListener(() -> onRefresh());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the game screen counts, and only while the user is still logged in;
        // the assets refresh then runs with a null argument.
        if (requestCode == REQUEST_CODE && AppPrefs.isLogin()) {
            onLoginResult();
        }
    }

    @Override
    protected void onPause() {
        // Stops banner auto-scrolling while the screen is hidden.
        if (bannerView != null) {
            bannerView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the banner even when it has a single page, unlike showBanners.
        if (bannerView != null) {
            bannerView.start();
        }
    }

    @Override
    protected void loadData() {
        // Details are requested only after the types arrive, because grouping needs the type map.
        // A failed types request only stops the indicators and shows no message.
        ApiClient.MarketApi.getGameTypes(new ApiClient.ResultCallback<List<GameType>>() {
            @Override
            public void onError(ResultError error) {
                hideLoading();
            }

            @Override
            public void onSuccess(List<GameType> gameTypes) {
                // Reuses the map across refreshes, clearing it so that types dropped by the server
                // do not linger.
                if (MoreGameActivity.this.gameTypes == null) {
                    MoreGameActivity.this.gameTypes = new HashMap<>(gameTypes.size());
                } else {
                    MoreGameActivity.this.gameTypes.clear();
                }
                for (GameType gameType : gameTypes) {
                    MoreGameActivity.this.gameTypes.put(gameType.getId(), gameType);
                }
                ApiClient.MarketApi.getGameDetails(new ApiClient.ResultCallback<List<GameDetail>>() {
                    @Override
                    public void onError(ResultError error) {
                        hideLoading();
                        ToastUtils.showText(error.getMessage());
                    }

                    @Override
                    public void onSuccess(List<GameDetail> games) {
                        gameDetails.clear();
                        // Iterates over a copy of the keys because types without games are removed
                        // from the map inside the loop, which would break a live key-set
                        // iteration. Type order follows the HashMap's iteration order.
                        ArrayList<Integer> keys = new ArrayList<>(MoreGameActivity.this.gameTypes.keySet());
                        for (Integer key : keys) {
                            GameType type = MoreGameActivity.this.gameTypes.get(key);
                            // The header goes in first so it can be taken back off if no game
                            // matches.
                            gameDetails.add(new GameDetail(1, type.typeName()));
                            int defaultShowCount = 0;
                            // Every game is scanned for every type. Example: three games of type 5
                            // give a header followed by open, open and closed rows.
                            for (GameDetail g : games) {
                                if (key == g.getGameType()) {
                                    defaultShowCount++;
                                    if (defaultShowCount > 2) {
                                        g.setOpen(false);
                                    } else {
                                        g.setOpen(true);
                                    }
                                    gameDetails.add(g);
                                }
                            }
                            // No game matched, so the header just added is still the last row; it
                            // is dropped and the type is forgotten.
                            if (defaultShowCount == 0) {
                                gameDetails.remove(gameDetails.size() - 1);
                                MoreGameActivity.this.gameTypes.remove(key);
                            }
                        }
                        hideLoading();
                        if (adapter != null) adapter.setData(gameDetails);
                    }
                });

            }
        });

        // Banner failures are ignored and leave the header as it was.
        ApiRegistry.socketService.getBanners(new ApiRegistry.ResponseListener<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> bannerBeans) {
                showBanners(bannerBeans);
            }

            @Override
            public void onError(ResultError error) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_game;
    }

    /**
     * Banner page holder whose createView keeps the image view that onBind fills, so onBind relies
     * on createView having run for this holder.
     */
    class BannerItemViewHolder implements BannerHolder<BannerBean> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            imageView = view.findViewById(R.id.ivPicture);
            return view;
        }

        @Override
        public void onBind(Context context, int i, BannerBean bannerBean) {
            // Loads the banner image through Glide with the rounded-corners transform.
            Glide.with(context).load(bannerBean.getImg())
                    .apply(RequestOptions.bitmapTransform(
                            new RoundedCornersTransform(context, 10f)))
                    .into(imageView);
        }
    }

}
