/*
 * Connects a VoteActivityActivity to its layout. The constructor finds twenty-nine views by id and
 * assigns them to the activity's fields. It then attaches a debounced click listener to six
 * further views, all of which call the single onViewClicked handler with the tapped view. Those
 * six clickable views have no activity field, so the binding stores them itself. unbind reverses
 * both steps: it clears the activity fields, then detaches and drops the six listeners. It may run
 * only once.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class VoteActivityActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind sets it to null and later treats null as "already
     * cleared".
     */
    private VoteActivityActivity target;

    /**
     * The six views below only take clicks and are not activity fields, so these references are
     * unbind's only way to reach them and remove their listeners.
     */
    private View ivBackView;
    private View tvMoreCoinView;
    private View llShareContainer1View;
    private View tvVote1View;
    private View llShareContainer2View;
    private View tvVote2View;

    @UiThread
    public VoteActivityActivity_ViewBinding(VoteActivityActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be inflated before this is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoteActivityActivity_ViewBinding(final VoteActivityActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the field if the layout lacks the id or the view
        // is not of the given class, so ids and widget types must stay in step with the activity's
        // fields.
        target.tvTimeDay = Utils.findRequiredViewAsType(source, R.id.tvTimeDay, "field 'tvTimeDay'", TextView.class);
        target.tvTimeHour = Utils.findRequiredViewAsType(source, R.id.tvTimeHour, "field 'tvTimeHour'", TextView.class);
        target.tvTimeMinute = Utils.findRequiredViewAsType(source, R.id.tvTimeMinute, "field 'tvTimeMinute'", TextView.class);
        target.tvTimeSecond = Utils.findRequiredViewAsType(source, R.id.tvTimeSecond, "field 'tvTimeSecond'", TextView.class);
        target.tvBalance1 = Utils.findRequiredViewAsType(source, R.id.tvBalance1, "field 'tvBalance1'", TextView.class);
        target.tvBalance2 = Utils.findRequiredViewAsType(source, R.id.tvBalance2, "field 'tvBalance2'", TextView.class);
        target.tvVoteTicket1 = Utils.findRequiredViewAsType(source, R.id.tvVoteTicket1, "field 'tvVoteTicket1'", TextView.class);
        target.tvVotePeople1 = Utils.findRequiredViewAsType(source, R.id.tvVotePeople1, "field 'tvVotePeople1'", TextView.class);
        target.tvVoteTicket2 = Utils.findRequiredViewAsType(source, R.id.tvVoteTicket2, "field 'tvVoteTicket2'", TextView.class);
        target.tvVotePeople2 = Utils.findRequiredViewAsType(source, R.id.tvVotePeople2, "field 'tvVotePeople2'", TextView.class);
        // The field name does not always match the id: tvVoteAmount1 is read from tv_voteAmount_1.
        // Renaming either side needs both updated.
        target.tvVoteAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_voteAmount_1, "field 'tvVoteAmount1'", TextView.class);
        target.tvVoteAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_voteAmount_2, "field 'tvVoteAmount2'", TextView.class);
        target.ivSymbolIcon1 = Utils.findRequiredViewAsType(source, R.id.ivSymbolIcon1, "field 'ivSymbolIcon1'", ImageView.class);
        // The field is spelled ivSymbolICon2 while the id is ivSymbolIcon2; the assignment must
        // match the activity's field name exactly.
        target.ivSymbolICon2 = Utils.findRequiredViewAsType(source, R.id.ivSymbolIcon2, "field 'ivSymbolICon2'", ImageView.class);
        target.tvSymbolName1 = Utils.findRequiredViewAsType(source, R.id.tvSymbolName1, "field 'tvSymbolName1'", TextView.class);
        target.tvSymbolName2 = Utils.findRequiredViewAsType(source, R.id.tvSymbolName2, "field 'tvSymbolName2'", TextView.class);
        target.flVoteContainer1 = Utils.findRequiredViewAsType(source, R.id.flVoteContainer1, "field 'flVoteContainer1'", FrameLayout.class);
        target.tvVoteRate1 = Utils.findRequiredViewAsType(source, R.id.tvVoteRate1, "field 'tvVoteRate1'", TextView.class);
        target.flVoteContainer2 = Utils.findRequiredViewAsType(source, R.id.flVoteContainer2, "field 'flVoteContainer2'", FrameLayout.class);
        target.tvVoteRate2 = Utils.findRequiredViewAsType(source, R.id.tvVoteRate2, "field 'tvVoteRate2'", TextView.class);
        target.tvSymbolInfo1 = Utils.findRequiredViewAsType(source, R.id.tvSymbolInfo1, "field 'tvSymbolInfo1'", TextView.class);
        target.tvSymbolInfo2 = Utils.findRequiredViewAsType(source, R.id.tvSymbolInfo2, "field 'tvSymbolInfo2'", TextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
        target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvTimeTitle, "field 'tvTimeTitle'", TextView.class);
        target.tvAmountTotal1 = Utils.findRequiredViewAsType(source, R.id.tvAmountTotal1, "field 'tvAmountTotal1'", TextView.class);
        target.tvAmountTotal2 = Utils.findRequiredViewAsType(source, R.id.tvAmountTotal2, "field 'tvAmountTotal2'", TextView.class);
        target.ivShare1 = Utils.findRequiredViewAsType(source, R.id.ivShare1, "field 'ivShare1'", ImageView.class);
        target.ivShare2 = Utils.findRequiredViewAsType(source, R.id.ivShare2, "field 'ivShare2'", ImageView.class);
        target.ivBroadcast = Utils.findRequiredViewAsType(source, R.id.ivBroadcast, "field 'ivBroadcast'", ImageView.class);
        // All six click bindings go to the same onViewClicked, which receives the tapped view and
        // has to tell the sources apart itself.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        ivBackView = view;
        // The debouncing listener runs doClick, so repeated taps arriving before the first click
        // is handled reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same handler as above; the view is stored so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.tvMoreCoin, "method 'onViewClicked'");
        tvMoreCoinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each share container and vote view gets its own listener instance, but all of them
        // forward to the same handler.
        view = Utils.findRequiredView(source, R.id.llShareContainer1, "method 'onViewClicked'");
        llShareContainer1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvVote1, "method 'onViewClicked'");
        tvVote1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llShareContainer2, "method 'onViewClicked'");
        llShareContainer2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvVote2, "method 'onViewClicked'");
        tvVote2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must be called at most once per binding; releasing both the fields and the listeners keeps
     * the views from holding the activity after it is torn down.
     */
    @Override
    @CallSuper
    public void unbind() {
        VoteActivityActivity target = this.target;
        // Reading and clearing target before any other work makes a repeated unbind throw
        // immediately rather than act on released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block, any code in the activity that still reads these fields sees null, so
        // it must not touch them once unbound.
        target.tvTimeDay = null;
        target.tvTimeHour = null;
        target.tvTimeMinute = null;
        target.tvTimeSecond = null;
        target.tvBalance1 = null;
        target.tvBalance2 = null;
        target.tvVoteTicket1 = null;
        target.tvVotePeople1 = null;
        target.tvVoteTicket2 = null;
        target.tvVotePeople2 = null;
        target.tvVoteAmount1 = null;
        target.tvVoteAmount2 = null;
        target.ivSymbolIcon1 = null;
        target.ivSymbolICon2 = null;
        target.tvSymbolName1 = null;
        target.tvSymbolName2 = null;
        target.flVoteContainer1 = null;
        target.tvVoteRate1 = null;
        target.flVoteContainer2 = null;
        target.tvVoteRate2 = null;
        target.tvSymbolInfo1 = null;
        target.tvSymbolInfo2 = null;
        target.llContainer = null;
        target.tvTimeTitle = null;
        target.tvAmountTotal1 = null;
        target.tvAmountTotal2 = null;
        target.ivShare1 = null;
        target.ivShare2 = null;
        target.ivBroadcast = null;

        // Each stored view has its listener removed, which drops the anonymous class capturing the
        // activity. Nulling the field then drops the binding's own reference to the view.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvMoreCoinView.setOnClickListener(null);
        tvMoreCoinView = null;
        llShareContainer1View.setOnClickListener(null);
        llShareContainer1View = null;
        tvVote1View.setOnClickListener(null);
        tvVote1View = null;
        llShareContainer2View.setOnClickListener(null);
        llShareContainer2View = null;
        tvVote2View.setOnClickListener(null);
        tvVote2View = null;
    }
}
