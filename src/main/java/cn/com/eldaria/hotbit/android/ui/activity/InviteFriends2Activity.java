/*
 * Drives the invite-friends screen: it loads the user's invitation summary and a paged list of
 * invite links, lets the user pick split rates for two rebate groups and create a new link, and
 * manages each link's label, default flag and sharing. onCreate calls init, which finds the list
 * and binds a header view holding most widgets, then loadInitialData, which starts the summary
 * request and the first link page request together. Summary data lives in invitationInfo and gates
 * rate choices and rule highlighting. The shown link lives in selectedRecord and feeds the share
 * button and the code and URL fields. Network replies come back through callbacks that close the
 * shared loading dialog and refresh the views.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.InviteLinkRecordAdapter;
import cn.com.eldaria.hotbit.adapter.SimpleList3Adapter;
import cn.com.eldaria.hotbit.android.bean.SimpleListBean;
import cn.com.eldaria.hotbit.android.bean.event.UserStateEvent;
import cn.com.eldaria.hotbit.android.bean.invite.InvitationInfo;
import cn.com.eldaria.hotbit.android.bean.invite.LinkRecord;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.dialog.InviteLinkLabelDialog;
import cn.com.eldaria.hotbit.android.ui.dialog.InviteLinkShareDialog;
import cn.com.eldaria.hotbit.android.ui.widget.FoucsLinearLayoutManager;
import cn.com.eldaria.hotbit.android.ui.widget.NewLoadingDialog;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.db.DbHelper;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.util.CoinNavigator;
import cn.com.eldaria.hotbit.util.IntentFactory;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.DataFormatUtil;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.util2.StatusBarUtil;
import cn.com.eldaria.hotbit.util2.CommonUtils;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteFriends2Activity extends AppCompatActivity {
    /**
     * Links the user may still create: the maximum link count minus links used. It is set from the
     * summary reply, and again from each link page reply when the summary is present. tvAddLink
     * refuses to proceed when it is below 1. Being static, it is shared by all instances of this
     * activity.
     */
    public static int remainingLinkCount;
    /**
     * Adapter for the link list; it also carries the bound header view as its header, so the whole
     * header form scrolls with the list.
     */
    private InviteLinkRecordAdapter linkRecordAdapter;
    /**
     * Cached rule tables, built on first use and reused afterwards, so selected flags set on their
     * entries survive a tab switch.
     */
    private List<SimpleListBean> etfRules;
    private List<SimpleListBean> commonRules;
    private SimpleList3Adapter ruleAdapter;
    /**
     * Null until the summary request succeeds; while null, rate gating, rule highlighting and rate
     * text updates are skipped.
     */
    private InvitationInfo invitationInfo;
    /**
     * Only one dialog is tracked: showLoading replaces the reference and dismissLoading clears it,
     * so a second dismiss does nothing.
     */
    private NewLoadingDialog loadingDialog;
    /**
     * The link whose rates, code and URL the header shows and which the invite-now button shares;
     * set to the first record of page 1 and to the new default after setDefaultLink.
     */
    private LinkRecord.RecordsBean selectedRecord;
    private Unbinder unbinder;
    /**
     * 1-based index of the last requested link page; hasMore turns false once the loaded count
     * reaches the server total.
     */
    private int pageNumber = 1;
    private boolean hasMore;
    int tabIndex;
    /**
     * Found in the activity layout with findViewById. The annotated fields below are instead bound
     * by ButterKnife from the header view in initHeader, so they stay null until then.
     */
    RecyclerView recyclerView;
    /**
     * Tab 0 shows the common rule table and tab 1 the ETF table; the selected position also
     * decides which group's rebate level is highlighted.
     */
    @BindView(R.id.tab_rule)
    TabLayout ruleTabLayout;
    @BindView(R.id.etAddLinkLabel)
    EditText etAddLinkLabel;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.ivBroadcast)
    ImageView ivBroadcast;
    @BindView(R.id.tvUid)
    TextView tvUid;
    @BindView(R.id.tvLevel1Number)
    TextView tvLevel1Number;
    @BindView(R.id.tvLevel2Number)
    TextView tvLevel2Number;
    @BindView(R.id.tvCumulativePrice)
    TextView tvCumulativePrice;
    @BindView(R.id.tvTodayRebatePrice)
    TextView tvTodayRebatePrice;
    @BindView(R.id.tvCumulativePriceMoney)
    TextView tvCumulativePriceMoney;
    @BindView(R.id.tvTodayRebatePriceMoney)
    TextView tvTodayRebatePriceMoney;
    @BindView(R.id.flInviteNow)
    FrameLayout flInviteNow;
    @BindView(R.id.tvLinkUrl)
    TextView tvLinkUrl;
    @BindView(R.id.tvSpotRebateRatio)
    TextView tvSpotRebateRatio;
    @BindView(R.id.tvETFRebateRatio)
    TextView tvETFRebateRatio;
    @BindView(R.id.tv_add_link_content)
    TextView tv_add_link_content;
    /**
     * First group of rate chips, tvRate0 through tvRate20; selectRate treats it as one
     * single-choice group and getRateSelection reads it with type 0. The _2 views form the second
     * group, type 1.
     */
    @BindView(R.id.tvRate0)
    TextView tvRate0;
    @BindView(R.id.tvRate5)
    TextView tvRate5;
    @BindView(R.id.tvRate10)
    TextView tvRate10;
    @BindView(R.id.tvRate15)
    TextView tvRate15;
    @BindView(R.id.tvRate20)
    TextView tvRate20;
    /**
     * Show how the first group's first-level total is split for the new link: the first field is
     * the remaining share and the second is the chosen rate.
     */
    @BindView(R.id.tvLinkFirstRate)
    TextView tvLinkFirstRate;
    @BindView(R.id.tvLinkSecondRate)
    TextView tvLinkSecondRate;
    @BindView(R.id.tv_add_link_content_2)
    TextView tv_add_link_content_2;
    @BindView(R.id.tvRate0_2)
    TextView tvRate0_2;
    @BindView(R.id.tvRate5_2)
    TextView tvRate5_2;
    @BindView(R.id.tvRate10_2)
    TextView tvRate10_2;
    @BindView(R.id.tvRate15_2)
    TextView tvRate15_2;
    @BindView(R.id.tvRate20_2)
    TextView tvRate20_2;
    @BindView(R.id.tvLinkFirstRate2)
    TextView tvLinkFirstRate2;
    @BindView(R.id.tvLinkSecondRate2)
    TextView tvLinkSecondRate2;
    @BindView(R.id.recyclerViewRules)
    RecyclerView recyclerViewRules;
    @BindView(R.id.flRebateRecord)
    FrameLayout flRebateRecord;
    @BindView(R.id.flInviteRecord)
    FrameLayout flInviteRecord;
    @BindView(R.id.tvUpgrade)
    TextView tvUpgrade;
    @BindView(R.id.tvNoteRight)
    TextView tvNoteRight;

    /**
     * Maps a group's selected chip to a fraction: type 0 reads the first group, type 1 the second.
     * For example, tvRate15_2 selected with type 1 gives 0.15. The first selected chip in 0, 5,
     * 10, 15, 20 order wins.
     */
    private double getRateSelection(int type) {
        if (type == 0) {
            if (tvRate0.isSelected()) {
                return 0;
            } else if (tvRate5.isSelected()) {
                return 0.05;
            } else if (tvRate10.isSelected()) {
                return 0.1;
            } else if (tvRate15.isSelected()) {
                return 0.15;
            } else if (tvRate20.isSelected()) {
                return 0.2;
            }
        } else if (type == 1) {
            if (tvRate0_2.isSelected()) {
                return 0;
            } else if (tvRate5_2.isSelected()) {
                return 0.05;
            } else if (tvRate10_2.isSelected()) {
                return 0.1;
            } else if (tvRate15_2.isSelected()) {
                return 0.15;
            } else if (tvRate20_2.isSelected()) {
                return 0.2;
            }
        }

        // -1 means no chip in the group is selected, or the type is neither 0 nor 1; tvAddLink
        // checks for it before creating a link.
        return -1;
    }

    /**
     * Builds the common rule table for a 3-column grid. Entries 0–2 are localized column headings,
     * and each further triple is one tier: threshold text, then two percentages. With four tiers
     * the list has 15 entries, so tier rows start at indexes 3, 6, 9 and 12.
     */
    private List<SimpleListBean> buildCommonRules() {
        if (commonRules == null) {
            commonRules = new ArrayList<>(21);
            commonRules.add(new SimpleListBean(getString(R.string.invite_072), false));
            commonRules.add(new SimpleListBean(getString(R.string.invite_082), false));
            commonRules.add(new SimpleListBean(getString(R.string.invite_083), false));
            commonRules.add(new SimpleListBean("< 5000", false));
            commonRules.add(new SimpleListBean("20%", false));
            commonRules.add(new SimpleListBean("0%", false));
            commonRules.add(new SimpleListBean("≥ 5000", false));
            commonRules.add(new SimpleListBean("20%", false));
            commonRules.add(new SimpleListBean("5%", false));
            commonRules.add(new SimpleListBean("≥ 50000", false));
            commonRules.add(new SimpleListBean("30%", false));
            commonRules.add(new SimpleListBean("7.5%", false));
            commonRules.add(new SimpleListBean("≥ 500000", false));
            commonRules.add(new SimpleListBean("40%", false));
            commonRules.add(new SimpleListBean("10%", false));
        }
        return commonRules;
    }

    /**
     * Same 3-column layout as buildCommonRules, with the ETF headings and tier percentages and the
     * same thresholds.
     */
    private List<SimpleListBean> buildEtfRules() {
        if (etfRules == null) {
            etfRules = new ArrayList<>(21);
            etfRules.add(new SimpleListBean(getString(R.string.invite_072), false));
            etfRules.add(new SimpleListBean(getString(R.string.invite_084), false));
            etfRules.add(new SimpleListBean(getString(R.string.invite_085), false));
            etfRules.add(new SimpleListBean("< 5000", false));
            etfRules.add(new SimpleListBean("20%", false));
            etfRules.add(new SimpleListBean("0%", false));
            etfRules.add(new SimpleListBean("≥ 5000", false));
            etfRules.add(new SimpleListBean("20%", false));
            etfRules.add(new SimpleListBean("5%", false));
            etfRules.add(new SimpleListBean("≥ 50000", false));
            etfRules.add(new SimpleListBean("40%", false));
            etfRules.add(new SimpleListBean("10%", false));
            etfRules.add(new SimpleListBean("≥ 500000", false));
            etfRules.add(new SimpleListBean("60%", false));
            etfRules.add(new SimpleListBean("15%", false));
        }
        return etfRules;
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void initHeader() {
        View header = LayoutInflater.from(this).inflate(R.layout.layout_invite_friends_header, null);
        unbinder = ButterKnife.bind(this, header);
        if ("zh-CN".equals(AppPrefs.getLanguage())) {
            ivBroadcast.setImageResource(R.drawable.invite_broadcast_1);
        } else {
            ivBroadcast.setImageResource(R.drawable.invite_broadcast_1_en);
        }
        recyclerView.setLayoutManager(new FoucsLinearLayoutManager(this));
        // The adapter is given a callback that requests the next page through loadMoreLinks.
        linkRecordAdapter = new InviteLinkRecordAdapter(this, () -> InviteFriends2Activity.this.loadMoreLinks());
        linkRecordAdapter.addHeaderView(header);
        linkRecordAdapter.setOnItemClickListener(InviteFriends2Activity.this::onLinkItemClicked);
        recyclerView.setAdapter(linkRecordAdapter);
    }

    private void onBackClicked(View v) {
        // The keyboard is hidden first because the label EditText may have focus.
        CommonUtils.hideKeyboard(v);
        onBackPressed();
    }

    /**
     * Registers the tab listener, then loads tab 0's table. Switching tabs swaps in the cached
     * table for that tab and re-runs updateRuleSelection for its level. The grid has 3 columns, so
     * each three entries form one visual row.
     */
    private void setupRuleTabs() {
        ruleTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                if (pos == 0) {
                    if (ruleAdapter != null) {
                        ruleAdapter.setData(buildCommonRules());
                        updateRuleSelection();
                    }
                } else if (pos == 1) {
                    if (ruleAdapter != null) {
                        ruleAdapter.setData(buildEtfRules());
                        updateRuleSelection();
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        recyclerViewRules.setLayoutManager(new GridLayoutManager(this, 3));
        ruleAdapter = new SimpleList3Adapter(this);
        recyclerViewRules.setAdapter(ruleAdapter);
        ruleAdapter.setData(buildCommonRules());
    }

    /**
     * Entry point for paging; loadLinkRecords(false) does nothing once hasMore is false.
     */
    private void loadMoreLinks() {
        loadLinkRecords(false);
    }

    /**
     * The clicked child view's tag selects the action: "default" makes the row the default link,
     * "edit" opens the label dialog and "invite" opens the share dialog for that row. Any other
     * tag does nothing. position indexes the adapter's data list directly.
     */
    private void onLinkItemClicked(View v, int position) {
        Object tag = v.getTag();
        if ("default".equals(tag)) {
            setDefaultLink((LinkRecord.RecordsBean) linkRecordAdapter.getData().get(position));
        } else if ("edit".equals(tag)) {
            editLabel(position);
        } else if ("invite".equals(tag)) {
            InviteLinkShareDialog.newInstance((LinkRecord.RecordsBean) linkRecordAdapter.getData().get(position)).showDialog(getFragmentManager());
        }

    }

    /**
     * Sends the new label, read as a String from the tag of the view the label dialog reports, for
     * the record's id. Only on success is the local record changed and its row redrawn; on error
     * the old label stays.
     */
    private void updateLabel(final LinkRecord.RecordsBean record, final int position, View label) {
        final String value = (String) label.getTag();
        showLoading();
        ApiRegistry.apiService.updateLabel(record.getId(), value, new ApiRegistry.ApiCallback<String>() {
            @Override
            public void onError(ResultError error) {
                InviteFriends2Activity.this.dismissLoading();
            }

            @Override
            public void onSuccess(String data) {
                InviteFriends2Activity.this.dismissLoading();
                record.setLabel(value);
                linkRecordAdapter.notifyDataChanged(position);
            }
        });
    }

    /**
     * When refresh is true, paging restarts at page 1. Otherwise the page number is advanced only
     * while hasMore is set. The page number is incremented before the request and is rolled back
     * if a load-more request fails.
     */
    private void loadLinkRecords(boolean refresh) {
        if (refresh) {
            pageNumber = 1;
            hasMore = true;
        } else {
            if (!hasMore) {
                return;
            }

            // The page is advanced before the request so the callback sees the page it asked for.
            ++pageNumber;
        }

        ApiRegistry.apiService.fetchLinkRecords(pageNumber, new ApiRegistry.ResponseListener<LinkRecord>() {
            @Override
            public void onError(ResultError error) {
                InviteFriends2Activity.this.dismissLoading();
                // A refresh keeps page 1; a failed load-more steps back so the next attempt asks
                // for the same page again.
                if (!refresh) {
                    --pageNumber;
                }
            }

            @Override
            public void onSuccess(LinkRecord linkRecord) {
                InviteFriends2Activity.this.dismissLoading();
                if (linkRecord != null && linkRecordAdapter != null) {
                    List<LinkRecord.RecordsBean> records = linkRecord.getRecords();
                    if (invitationInfo != null) {
                        // Recomputed from the server's total link count, so the add-link check
                        // sees links created since the summary loaded.
                        remainingLinkCount = invitationInfo.getMax_link_count() - linkRecord.getTotal_count();
                    }

                    if (records != null && records.size() > 0 && linkRecordAdapter != null) {
                        // currentNum is the number of rows already shown, counting the trailing
                        // placeholder; it is 0 on page 1 because setData replaces the list.
                        int currentNum = pageNumber == 1 ? 0 : linkRecordAdapter.getDataSize();
                        if (pageNumber == 1) {
                            // The first record of page 1 becomes the shown link.
                            selectedRecord = records.get(0);
                            showSelectedRecord();
                        } else {
                            // Drops the placeholder added after the previous page, which is the
                            // last entry. Example with total 25 and 10 per page: page 1 shows 10
                            // rows plus a placeholder, 11 in all. Page 2 computes currentNum 11
                            // and removes index 10. Since 11 + 10 = 21 < 25, it adds a new
                            // placeholder.
                            linkRecordAdapter.getData().remove(currentNum - 1);
                        }

                        // Paging stops once the rows already counted plus this page reach the
                        // total. For example, with total 20, page 2 after an 11-row page 1 gives
                        // 11 + 10 = 21 ≥ 20, so hasMore becomes false and no placeholder is
                        // appended.
                        if (linkRecord.getTotal_count() <= currentNum + records.size()) {
                            hasMore = false;
                        } else {
                            // trailing item, removed again when the next page arrives
                            records.add(new LinkRecord.RecordsBean(1));
                        }

                        if (pageNumber == 1) {
                            linkRecordAdapter.setData(records);
                        } else {
                            linkRecordAdapter.addData(records);
                        }
                    }
                }

            }
        });
    }

    /**
     * Fills the header from selectedRecord. Each ratio line joins three fractions, scaled to
     * percent, with " / ": first-level inviter, first-level invitee and second-level inviter. So
     * 0.2, 0.05 and 0.1 show as 20, 5 and 10 percent. The URL is the register base URL with the
     * record's code appended. The null check on a bound view skips the work when the header is not
     * bound.
     */
    private void showSelectedRecord() {
        if (selectedRecord != null && tvSpotRebateRatio != null) {
            String rate1 = CommonUtils.formatDoubleNoComma(selectedRecord.getSpot_rebate_lv1_inviter() * 100.0D) + "% / " + CommonUtils.formatDoubleNoComma(selectedRecord.getSpot_rebate_lv1_invitee() * 100.0D) + "% / " + CommonUtils.formatDoubleNoComma(selectedRecord.getSpot_rebate_lv2_inviter() * 100.0D) + "%";
            String rate2 = CommonUtils.formatDoubleNoComma(selectedRecord.getETF_rebate_lv1_inviter() * 100.0D) + "% / " + CommonUtils.formatDoubleNoComma(selectedRecord.getETF_rebate_lv1_invitee() * 100.0D) + "% / " + CommonUtils.formatDoubleNoComma(selectedRecord.getETF_rebate_lv2_inviter() * 100.0D) + "%";
            tvSpotRebateRatio.setText(rate1);
            tvETFRebateRatio.setText(rate2);
            tvUid.setText(selectedRecord.getCode());
            tvLinkUrl.setText(MarketUtils.buildRegisterUrl() + selectedRecord.getCode());
        }

    }

    /**
     * Takes the rebate level of the group matching the selected tab and highlights that tier's
     * row: level n marks entries 3n to 3n+2, so level 2 marks indexes 6–8. A missing rebate leaves
     * level 0 and nothing is marked; levels outside 1–6 also mark nothing.
     */
    private void updateRuleSelection() {
        if (invitationInfo != null && ruleTabLayout != null) {
            int pos = ruleTabLayout.getSelectedTabPosition();
            int level = 0;
            if (pos == 0 && invitationInfo.getCommonRebate() != null) {
                level = invitationInfo.getCommonRebate().getRebate_level();
            } else if (pos == 1 && invitationInfo.getETFRebate() != null) {
                level = invitationInfo.getETFRebate().getRebate_level();
            }

            switch (level) {
                case 1:
                    selectRuleRows(1, 3);
                    break;
                case 2:
                    selectRuleRows(2, 6);
                    break;
                case 3:
                    selectRuleRows(3, 9);
                    break;
                case 4:
                    selectRuleRows(4, 12);
                    break;
                case 5:
                    selectRuleRows(5, 15);
                    break;
                case 6:
                    selectRuleRows(6, 18);
                    break;
            }
        }
    }

    /**
     * Asks the server to make this record the default, skipping records that already are. On
     * success the record becomes the shown link, every other loaded record's flag is cleared, and
     * the list is sorted so the default comes first.
     */
    private void setDefaultLink(final LinkRecord.RecordsBean record) {
        if (record != null && record.getDefaultX() != 1) {
            showLoading();
            ApiRegistry.apiService.requestById(record.getId(), new ApiRegistry.ApiCallback<String>() {
                @Override
                public void onError(ResultError error) {
                    InviteFriends2Activity.this.dismissLoading();
                }

                @Override
                public void onSuccess(String data) {
                    InviteFriends2Activity.this.dismissLoading();
                    record.setDefaultX(1);
                    InviteFriends2Activity.this.selectedRecord = record;
                    InviteFriends2Activity.this.showSelectedRecord();

                    for (LinkRecord.RecordsBean value : InviteFriends2Activity.this.linkRecordAdapter.getData()) {
                        if (value.getId() != record.getId()) {
                            value.setDefaultX(0);
                        }
                    }

                    // The comparator also sets selectedRecord to whichever compared item has the
                    // flag. Collections.sort is stable, so non-default records keep their server
                    // order.
                    Collections.sort(InviteFriends2Activity.this.linkRecordAdapter.getData(), new Comparator<LinkRecord.RecordsBean>() {
                        @Override
                        public int compare(LinkRecord.RecordsBean t1, LinkRecord.RecordsBean t2) {
                            if (t1.getDefaultX() == 1) {
                                selectedRecord = t1;
                                return -1;
                            } else if (t2.getDefaultX() == 1) {
                                selectedRecord = t2;
                                return 1;
                            } else {
                                return 0;
                            }
                        }
                    });
                    InviteFriends2Activity.this.linkRecordAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * Handles a chip tap in group pos (0 first, 1 second) and returns whether the tap took effect;
     * callers update the rate text only on true. pos -1 clears both groups and ignores rate, so
     * the reset path passes null.
     */
    private boolean selectRate(int pos, TextView rate) {
        if (pos == -1) {
            tvRate0.setSelected(false);
            tvRate5.setSelected(false);
            tvRate10.setSelected(false);
            tvRate15.setSelected(false);
            tvRate20.setSelected(false);
            tvRate0_2.setSelected(false);
            tvRate5_2.setSelected(false);
            tvRate10_2.setSelected(false);
            tvRate15_2.setSelected(false);
            tvRate20_2.setSelected(false);
            return true;
        } else if (invitationInfo == null && rate.isSelected()) {
            return false;
        } else {
            if (pos == 0) {
                // Higher chips are locked behind the group's rebate level, with a toast: in the
                // first group, 15 needs level 3 and 20 needs level 4. Without summary data or
                // rebate info, no chip is locked.
                if (invitationInfo != null && invitationInfo.getCommonRebate() != null) {
                    if (rate == tvRate15) {
                        if (invitationInfo.getCommonRebate().getRebate_level() < 3) {
                            ToastUtils.showRes(R.string.invite_073);
                            return false;
                        }
                    } else if (rate == tvRate20 && invitationInfo.getCommonRebate().getRebate_level() < 4) {
                        ToastUtils.showRes(R.string.invite_074);
                        return false;
                    }
                }

                // The whole group is cleared before the tapped chip is selected, so at most one
                // chip per group is selected.
                tvRate0.setSelected(false);
                tvRate5.setSelected(false);
                tvRate10.setSelected(false);
                tvRate15.setSelected(false);
                tvRate20.setSelected(false);
            } else {
                // In the second group, both 15 and 20 need level 3.
                if (invitationInfo != null && invitationInfo.getETFRebate() != null) {
                    if (rate == tvRate15_2) {
                        if (invitationInfo.getETFRebate().getRebate_level() < 3) {
                            ToastUtils.showRes(R.string.invite_073);
                            return false;
                        }
                    } else if (rate == tvRate20_2 && invitationInfo.getETFRebate().getRebate_level() < 3) {
                        ToastUtils.showRes(R.string.invite_073);
                        return false;
                    }
                }

                tvRate0_2.setSelected(false);
                tvRate5_2.setSelected(false);
                tvRate10_2.setSelected(false);
                tvRate15_2.setSelected(false);
                tvRate20_2.setSelected(false);
            }

            rate.setSelected(true);
            return true;
        }
    }

    /**
     * Rewrites the split preview for group type (0 or 1) after rate percent is chosen. The first
     * field is the first-level total in percent minus the rate, and the second is the rate.
     * Example: a total of 0.3 with rate 10 gives 30 − 10 = 20 and 10%. type -1 resets both groups
     * to the full total and 0%, but only when both rebates exist.
     */
    private void updateLinkRates(int type, int rate) {
        if (invitationInfo != null) {
            double total;
            String first = "";
            String second = "0%";
            if (type == -1 && invitationInfo.getCommonRebate() != null && invitationInfo.getETFRebate() != null) {
                first = CommonUtils.formatDoubleNoComma(invitationInfo.getCommonRebate().getRebate_lv1_total() * 100.0D) + "%";
                tvLinkFirstRate.setText(first);
                tvLinkSecondRate.setText(second);
                first = CommonUtils.formatDoubleNoComma(invitationInfo.getETFRebate().getRebate_lv1_total() * 100.0D) + "%";
                tvLinkFirstRate2.setText(first);
                tvLinkSecondRate2.setText(second);
            } else {
                InvitationInfo.RebateInviteBean rebate;
                if (type == 0) {
                    rebate = invitationInfo.getCommonRebate();
                } else {
                    rebate = invitationInfo.getETFRebate();
                }

                if (rebate != null) {
                    total = rebate.getRebate_lv1_total();
                    switch (rate) {
                        case 0:
                            first = CommonUtils.formatDoubleNoComma(total * 100.0D) + "%";
                            break;
                        case 5:
                            first = CommonUtils.formatDoubleNoComma(total * 100.0D - 5.0D) + "%";
                            second = "5%";
                            break;
                        case 10:
                            first = CommonUtils.formatDoubleNoComma(total * 100.0D - 10.0D) + "%";
                            second = "10%";
                            break;
                        case 15:
                            first = CommonUtils.formatDoubleNoComma(total * 100.0D - 15.0D) + "%";
                            second = "15%";
                            break;
                        case 20:
                            first = CommonUtils.formatDoubleNoComma(total * 100.0D - 20.0D) + "%";
                            second = "20%";
                            break;
                        // A rate not among 0, 5, 10, 15 and 20 leaves both fields empty.
                        default:
                            second = "";
                    }

                    if (type == 0) {
                        tvLinkFirstRate.setText(first);
                        tvLinkSecondRate.setText(second);
                    } else {
                        tvLinkFirstRate2.setText(first);
                        tvLinkSecondRate2.setText(second);
                    }
                }
            }
        }

    }

    /**
     * Marks the three entries of one grid row starting at position, then redraws. It returns early
     * when the list is too short; with the 15-entry tables, levels 5 and 6 (positions 15 and 18)
     * hit this case.
     */
    private void selectRuleRows(int level, int position) {
        if (ruleAdapter.getData().size() < position + 3) {
            return;
        }
        ((SimpleListBean) ruleAdapter.getData().get(position)).setSelected(true);
        ((SimpleListBean) ruleAdapter.getData().get(position + 1)).setSelected(true);
        ((SimpleListBean) ruleAdapter.getData().get(position + 2)).setSelected(true);
        ruleAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the header counters and totals. Both sums are multiplied by
     * MarketUtils.getBtcUsdtPrice and shown twice: once at the display precision stored for "USDT"
     * with a unit suffix, once through formatEquivalentEight. Each group's first-level total sets
     * its intro text and resets its split preview to the full total and 0%. It ends by
     * highlighting the current tab's rule tier.
     */
    private void bindInvitationInfo(InvitationInfo info) {
        if (info != null && tvLevel1Number != null) {
            tvLevel1Number.setText(String.valueOf(info.getTotal_lv1_count()));
            tvLevel2Number.setText(String.valueOf(info.getTotal_lv2_count()));
            double price = MarketUtils.getBtcUsdtPrice();
            int precShow = DbHelper.getDBInstance().getCoinPrecShow("USDT");
            tvCumulativePrice.setText(DataFormatUtil.formatFloorNoPad(info.getSum_total() * price, precShow) + " USDT");
            tvTodayRebatePrice.setText(DataFormatUtil.formatFloorNoPad(info.getSum_yesterday() * price, precShow) + " USDT");
            tvCumulativePriceMoney.setText(MarketUtils.formatEquivalentEight(info.getSum_total() * price));
            tvTodayRebatePriceMoney.setText(MarketUtils.formatEquivalentEight(info.getSum_yesterday() * price));
            InvitationInfo.RebateInviteBean rebate = info.getCommonRebate();
            if (rebate != null) {
                tv_add_link_content.setText(getString(R.string.invite_088) + CommonUtils.formatDoubleNoComma(rebate.getRebate_lv1_total() * 100.0D) + "%");
                tvLinkFirstRate.setText(CommonUtils.formatDoubleNoComma(rebate.getRebate_lv1_total() * 100.0D) + "%");
                tvLinkSecondRate.setText("0%");
            }

            rebate = info.getETFRebate();
            if (rebate != null) {
                tv_add_link_content_2.setText(getString(R.string.invite_091) + CommonUtils.formatDoubleNoComma(rebate.getRebate_lv1_total() * 100.0D) + "%");
                tvLinkFirstRate2.setText(CommonUtils.formatDoubleNoComma(rebate.getRebate_lv1_total() * 100.0D) + "%");
                tvLinkSecondRate2.setText("0%");
            }

            updateRuleSelection();
        }

    }

    /**
     * Creates a fresh dialog with an empty message on each call; callers pair it with
     * dismissLoading in their callbacks.
     */
    private void showLoading() {
        loadingDialog = NewLoadingDialog.newInstanceWithMessage("");
        loadingDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Opens the label dialog prefilled with the current label; its item click passes the tapped
     * view to updateLabel, which reads the new label from that view's tag.
     */
    private void editLabel(final int position) {
        LinkRecord.RecordsBean record = (LinkRecord.RecordsBean) linkRecordAdapter.getData().get(position);
        if (record != null) {
            BaseDialogFragment dialog = InviteLinkLabelDialog.newInstance(record.getLabel());
            final LinkRecord.RecordsBean finalRecord = record;
            dialog.setOnItemClickListener(view -> InviteFriends2Activity.this.updateLabel(finalRecord, position, view));
            dialog.showDialog(getFragmentManager());
        }

    }

    /**
     * Starts the summary request and the first link page at once, and the replies may arrive in
     * either order. The loading dialog shown here is dismissed by the link page callback. If the
     * link page arrives first, remainingLinkCount is not computed there and comes from the
     * summary's link_count instead.
     */
    protected void loadInitialData() {
        showLoading();
        ApiRegistry.apiService.fetchInvitationInfo(new ApiRegistry.ResponseListener<InvitationInfo>() {
            @Override
            public void onError(ResultError error) {
            }

            @Override
            public void onSuccess(InvitationInfo invitationInfo) {
                if (invitationInfo != null) {
                    InviteFriends2Activity.this.invitationInfo = invitationInfo;
                    // Uses the summary's own link count; a later link page reply overwrites it
                    // using the total count.
                    InviteFriends2Activity.remainingLinkCount = invitationInfo.getMax_link_count() - invitationInfo.getLink_count();
                    bindInvitationInfo(InviteFriends2Activity.this.invitationInfo);
                }

            }
        });
        loadLinkRecords(true);
    }

    /**
     * Order matters: recyclerView is looked up before initHeader configures it, and setupRuleTabs
     * needs the tab layout and rules list that initHeader binds.
     */
    protected void init() {
        findViewById(R.id.ivBack).setOnClickListener(view -> InviteFriends2Activity.this.onBackClicked(view));
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        initHeader();
        setupRuleTabs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends_3);
        // EventBus throws when the same object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        this.setRequestedOrientation(1);
        StatusBarUtil.setTranslucentStatusBarColor(this, Color.parseColor("#30c8a1"));
        init();
        loadInitialData();
    }

    @Override
    protected void onDestroy() {
        // unbind releases the header bindings and leaves the bound fields null, which the null
        // checks in late callbacks test for.
        if (unbinder != null) {
            unbinder.unbind();
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts in onResume and ends in onStop.
        AnalyticsTracker.onPageStart("inviteFriends");
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsTracker.onPageEnd("inviteFriends");
    }

    /**
     * Closes the screen when a user-state event of type 6 arrives and ignores other types;
     * delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginOut(UserStateEvent event) {
        if (event.getType() == 6) {
            finish();
        }

    }

    /**
     * One handler for every header click target, dispatched on view id; the rate chips are handled
     * in the nested switch under default.
     */
    @OnClick({R.id.flInviteNow, R.id.flRebateRecord, R.id.flInviteRecord, R.id.tvAddLink, R.id.tvUid, R.id.tvLinkUrl, R.id.tvUpgrade, R.id.tvNoteRight, R.id.tvRate0, R.id.tvRate5, R.id.tvRate10, R.id.tvRate15, R.id.tvRate20, R.id.tvRate0_2, R.id.tvRate5_2, R.id.tvRate10_2, R.id.tvRate15_2, R.id.tvRate20_2})
    public void onViewClicked(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.flInviteNow:
                if (selectedRecord != null) {
                    InviteLinkShareDialog.newInstance(selectedRecord).showDialog(getFragmentManager());
                }
                break;
            case R.id.flInviteRecord:
                startActivity(new Intent(this, InvitationRecordsActivity.class));
                break;
            case R.id.flRebateRecord:
                startActivity(new Intent(this, RebatedRecordsActivity.class));
                break;
            case R.id.tvAddLink:
                // A new link needs a free slot and a chip chosen in each group; the label may be
                // empty after trimming.
                if (remainingLinkCount < 1) {
                    ToastUtils.showRes(R.string.invite_060);
                    return;
                }

                final double rate1 = getRateSelection(0);
                final double rate2 = getRateSelection(1);
                if (Double.compare(rate1, -1.0D) != 0 && Double.compare(rate2, -1.0D) != 0) {
                    String label = etAddLinkLabel.getText().toString().trim();
                    showLoading();
                    // Rates are sent as fractions, such as 0.1 and 0.05. On success the form is
                    // reset and the list reloads from page 1, whose callback closes the loading
                    // dialog. On error the server message is shown in a toast.
                    ApiRegistry.apiService.updateRebateRatio(label, rate1, rate2, new ApiRegistry.ApiCallback<String>() {
                        @Override
                        public void onError(ResultError error) {
                            ToastUtils.showText(error.getMessage());
                            InviteFriends2Activity.this.dismissLoading();
                        }

                        @Override
                        public void onSuccess(String data) {
                            etAddLinkLabel.setText("");
                            etAddLinkLabel.clearFocus();
                            // Chips are reset before the preview; a null view is accepted because
                            // pos -1 ignores it.
                            selectRate(-1, (TextView)null);
                            updateLinkRates(-1, 0);
                            loadLinkRecords(true);
                        }
                    });
                } else {
                    ToastUtils.showRes(R.string.invite_059);
                    return;
                }
                break;
            case R.id.tvLinkUrl:
                // Copies the shown link URL only when it is non-empty, then confirms with a toast;
                // tvUid does the same for the code.
                String url = tvLinkUrl.getText().toString();
                if (!TextUtils.isEmpty(url)) {
                    CommonUtils.copyToClipboard(this, url);
                    ToastUtils.showRes(R.string.funds_022);
                }
                break;
            case R.id.tvNoteRight:
                if ("zh-CN".equals(AppPrefs.getLanguage())) {
                    // The help page path depends on the stored language and is appended to the
                    // base from ApiConfig.getHttpHelper.
                    startActivity(IntentFactory.webIntent(this).putExtra("url", ApiConfig.getHttpHelper() + "hc/zh-cn/articles/360051828853-"));
                } else {
                    startActivity(IntentFactory.webIntent(this).putExtra("url", ApiConfig.getHttpHelper() + "hc/en-us/articles/360051828853-"));
                }
                break;
            case R.id.tvUid:
                url = tvUid.getText().toString();
                if (!TextUtils.isEmpty(url)) {
                    CommonUtils.copyToClipboard(this, url);
                    ToastUtils.showRes(R.string.funds_022);
                }
                break;
            case R.id.tvUpgrade:
                // The deposit screen opens only after checkBindAndLoad reports success; errors are
                // ignored.
                ApiRegistry.socketService.checkBindAndLoad(true, this, true, new ApiRegistry.ResponseListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        CoinNavigator.startDeposit(InviteFriends2Activity.this, "HTB");
                    }

                    @Override
                    public void onError(ResultError error) {
                    }
                });
                break;
            default:
                switch (id) {
                    // Each chip tap goes through selectRate first; only when it returns true is
                    // the preview recomputed for the same group and percent.
                    case R.id.tvRate0:
                        if (selectRate(0, tvRate0)) {
                            updateLinkRates(0, 0);
                        }
                        break;
                    case R.id.tvRate0_2:
                        if (selectRate(1, tvRate0_2)) {
                            updateLinkRates(1, 0);
                        }
                        break;
                    case R.id.tvRate10:
                        if (selectRate(0, tvRate10)) {
                            updateLinkRates(0, 10);
                        }
                        break;
                    case R.id.tvRate10_2:
                        if (selectRate(1, tvRate10_2)) {
                            updateLinkRates(1, 10);
                        }
                        break;
                    case R.id.tvRate15:
                        if (selectRate(0, tvRate15)) {
                            updateLinkRates(0, 15);
                        }
                        break;
                    case R.id.tvRate15_2:
                        if (selectRate(1, tvRate15_2)) {
                            updateLinkRates(1, 15);
                        }
                        break;
                    case R.id.tvRate20:
                        if (selectRate(0, tvRate20)) {
                            updateLinkRates(0, 20);
                        }
                        break;
                    case R.id.tvRate20_2:
                        if (selectRate(1, tvRate20_2)) {
                            updateLinkRates(1, 20);
                        }
                        break;
                    case R.id.tvRate5:
                        if (selectRate(0, tvRate5)) {
                            updateLinkRates(0, 5);
                        }
                        break;
                    case R.id.tvRate5_2:
                        if (selectRate(1, tvRate5_2)) {
                            updateLinkRates(1, 5);
                        }
                    default:
                        break;
                }
        }

    }
}
