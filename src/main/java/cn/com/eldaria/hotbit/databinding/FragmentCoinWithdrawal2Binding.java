/*
 * Binds the views of the coin withdrawal layout to typed fields so calling code can reach them
 * without its own lookups. Either inflate method inflates R.layout.fragment_coin_withdrawal_2,
 * optionally adds the root to a parent, and hands the root to bind. bind finds 40 child views by
 * id in a fixed order, and it builds the binding only when every one of them is found. If any view
 * is absent, bind throws a NullPointerException that names the first missing id. All fields are
 * final and set once in the private constructor, which bind alone calls.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.CenterTextView;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds one reference per bound view plus the layout root; instances come only from inflate or
 * bind, so every non-root field points to a view that was present in the inflated tree.
 */
public final class FragmentCoinWithdrawal2Binding implements ViewBinding {
    /**
     * The inflated layout root, handed out by getRoot; bind casts the root it receives to
     * FrameLayout, so binding a view of another class throws ClassCastException before any field
     * is set.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clSubmitContainer;

    @NonNull
    public final ConstraintLayout clWithdrawContainer;

    /**
     * Declared and looked up as TextView while etWithdrawNum is an EditText, so callers get only
     * the TextView API here unless they cast.
     */
    @NonNull
    public final TextView etWithdrawAddress;

    @NonNull
    public final EditText etWithdrawNum;

    /**
     * A FlexboxLayout from the Google flexbox library; bind requires a view of that class under
     * R.id.flewBoxLayout.
     */
    @NonNull
    public final FlexboxLayout flewBoxLayout;

    @NonNull
    public final ImageView ivAddressPlus;

    @NonNull
    public final ImageView ivAddressReduce;

    @NonNull
    public final LinearLayout llChainContain;

    @NonNull
    public final LinearLayout llFeeContainer;

    @NonNull
    public final LinearLayout llFeeMethodContainer;

    @NonNull
    public final LinearLayout llFeeTipContainer;

    @NonNull
    public final LinearLayout llNumContainer;

    @NonNull
    public final LinearLayout llWithdrawTip;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvAddressTitle;

    @NonNull
    public final TextView tvAmountAll;

    @NonNull
    public final TextView tvAmountTitle;

    @NonNull
    public final TextView tvBalanceFee;

    @NonNull
    public final TextView tvBalanceFeeTitle;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvChinaCode;

    @NonNull
    public final TextView tvClickAgain;

    @NonNull
    public final TextView tvCopyWrite;

    @NonNull
    public final TextView tvFee;

    @NonNull
    public final TextView tvFeeMethod;

    /**
     * The three option fields use the CenterTextView widget, so the views under tvFeeOption1,
     * tvFeeOption2 and tvFeeOption3 must be instances of that class or bind fails with
     * ClassCastException.
     */
    @NonNull
    public final CenterTextView tvFeeOption1;

    @NonNull
    public final CenterTextView tvFeeOption2;

    @NonNull
    public final CenterTextView tvFeeOption3;

    @NonNull
    public final TextView tvFeeTitle;

    @NonNull
    public final TextView tvFeeTrade;

    @NonNull
    public final TextView tvFeeTransfer;

    @NonNull
    public final TextView tvMoreChainTitle;

    @NonNull
    public final TextView tvSymbol;

    @NonNull
    public final TextView tvTip2;

    @NonNull
    public final TextView tvTip5;

    @NonNull
    public final TextView tvTip6;

    @NonNull
    public final TextView tvWithdrawMaxNumTip;

    @NonNull
    public final TextView tvWithdrawalNum;

    @NonNull
    public final TextView tvWithdrawalNumTitle;

    @NonNull
    public final TextView tvWithdrawalText1;

    /**
     * Private so that a binding exists only after bind has checked every lookup; it stores each
     * argument as given and does no checks of its own.
     */
    private FragmentCoinWithdrawal2Binding(@NonNull FrameLayout rootView,
                                           @NonNull ConstraintLayout clSubmitContainer,
                                           @NonNull ConstraintLayout clWithdrawContainer,
                                           @NonNull TextView etWithdrawAddress,
                                           @NonNull EditText etWithdrawNum,
                                           @NonNull FlexboxLayout flewBoxLayout,
                                           @NonNull ImageView ivAddressPlus,
                                           @NonNull ImageView ivAddressReduce,
                                           @NonNull LinearLayout llChainContain,
                                           @NonNull LinearLayout llFeeContainer,
                                           @NonNull LinearLayout llFeeMethodContainer,
                                           @NonNull LinearLayout llFeeTipContainer,
                                           @NonNull LinearLayout llNumContainer,
                                           @NonNull LinearLayout llWithdrawTip,
                                           @NonNull ScrollView scrollView,
                                           @NonNull TextView tvAddressTitle,
                                           @NonNull TextView tvAmountAll,
                                           @NonNull TextView tvAmountTitle,
                                           @NonNull TextView tvBalanceFee,
                                           @NonNull TextView tvBalanceFeeTitle,
                                           @NonNull TextView tvBtn,
                                           @NonNull TextView tvChinaCode,
                                           @NonNull TextView tvClickAgain,
                                           @NonNull TextView tvCopyWrite,
                                           @NonNull TextView tvFee,
                                           @NonNull TextView tvFeeMethod,
                                           @NonNull CenterTextView tvFeeOption1,
                                           @NonNull CenterTextView tvFeeOption2,
                                           @NonNull CenterTextView tvFeeOption3,
                                           @NonNull TextView tvFeeTitle,
                                           @NonNull TextView tvFeeTrade,
                                           @NonNull TextView tvFeeTransfer,
                                           @NonNull TextView tvMoreChainTitle,
                                           @NonNull TextView tvSymbol,
                                           @NonNull TextView tvTip2,
                                           @NonNull TextView tvTip5,
                                           @NonNull TextView tvTip6,
                                           @NonNull TextView tvWithdrawMaxNumTip,
                                           @NonNull TextView tvWithdrawalNum,
                                           @NonNull TextView tvWithdrawalNumTitle,
                                           @NonNull TextView tvWithdrawalText1) {
        // Each field takes the parameter of the same name, so the positional order used in bind
        // decides which view ends up in which field.
        this.rootView = rootView;
        this.clSubmitContainer = clSubmitContainer;
        this.clWithdrawContainer = clWithdrawContainer;
        this.etWithdrawAddress = etWithdrawAddress;
        this.etWithdrawNum = etWithdrawNum;
        this.flewBoxLayout = flewBoxLayout;
        this.ivAddressPlus = ivAddressPlus;
        this.ivAddressReduce = ivAddressReduce;
        this.llChainContain = llChainContain;
        this.llFeeContainer = llFeeContainer;
        this.llFeeMethodContainer = llFeeMethodContainer;
        this.llFeeTipContainer = llFeeTipContainer;
        this.llNumContainer = llNumContainer;
        this.llWithdrawTip = llWithdrawTip;
        this.scrollView = scrollView;
        this.tvAddressTitle = tvAddressTitle;
        this.tvAmountAll = tvAmountAll;
        this.tvAmountTitle = tvAmountTitle;
        this.tvBalanceFee = tvBalanceFee;
        this.tvBalanceFeeTitle = tvBalanceFeeTitle;
        this.tvBtn = tvBtn;
        this.tvChinaCode = tvChinaCode;
        this.tvClickAgain = tvClickAgain;
        this.tvCopyWrite = tvCopyWrite;
        this.tvFee = tvFee;
        this.tvFeeMethod = tvFeeMethod;
        this.tvFeeOption1 = tvFeeOption1;
        this.tvFeeOption2 = tvFeeOption2;
        this.tvFeeOption3 = tvFeeOption3;
        this.tvFeeTitle = tvFeeTitle;
        this.tvFeeTrade = tvFeeTrade;
        this.tvFeeTransfer = tvFeeTransfer;
        this.tvMoreChainTitle = tvMoreChainTitle;
        this.tvSymbol = tvSymbol;
        this.tvTip2 = tvTip2;
        this.tvTip5 = tvTip5;
        this.tvTip6 = tvTip6;
        this.tvWithdrawMaxNumTip = tvWithdrawMaxNumTip;
        this.tvWithdrawalNum = tvWithdrawalNum;
        this.tvWithdrawalNumTitle = tvWithdrawalNumTitle;
        this.tvWithdrawalText1 = tvWithdrawalText1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same root that bind received, which after inflate is the layout root itself
        // and not any parent it was added to.
        return rootView;
    }

    @NonNull
    public static FragmentCoinWithdrawal2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is not attached anywhere and gets no layout
        // params generated from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCoinWithdrawal2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the call returns the layout root rather than
        // the parent; a non-null parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.fragment_coin_withdrawal_2, parent, false);
        // Adding by hand here keeps the returned root equal to the layout root; with
        // attachToParent true and a null parent, parent.addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // All view lookup and validation happen in bind, so both inflate paths share one failure
        // mode for a missing view.
        return bind(root);
    }

    /**
     * Usable on any already inflated view tree, for example a fragment's view; the view must be a
     * FrameLayout that contains every required id as a descendant or as itself.
     */
    @NonNull
    public static FragmentCoinWithdrawal2Binding bind(@NonNull View rootView) {
        // Every lookup records its id first so a missing view can be reported by name.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // set to the id that failed; the return inside is reached only when all 40 lookups
        // succeed.
        missingId: {
            id = R.id.clSubmitContainer;
            // findViewById casts its result to the declared local type, so a view with the right
            // id but the wrong class throws ClassCastException here rather than reaching the null
            // check.
            ConstraintLayout clSubmitContainer = rootView.findViewById(id);
            if (clSubmitContainer == null) {
                break missingId;
            }

            id = R.id.clWithdrawContainer;
            ConstraintLayout clWithdrawContainer = rootView.findViewById(id);
            if (clWithdrawContainer == null) {
                break missingId;
            }

            // The id keeps its underscore form while the field is camelCase; the id constant, not
            // the field name, decides which view is found.
            id = R.id.et_withdrawAddress;
            TextView etWithdrawAddress = rootView.findViewById(id);
            if (etWithdrawAddress == null) {
                break missingId;
            }

            id = R.id.et_withdrawNum;
            // Unlike the address lookup, this one requires an EditText, so a plain TextView under
            // R.id.et_withdrawNum fails the cast.
            EditText etWithdrawNum = rootView.findViewById(id);
            if (etWithdrawNum == null) {
                break missingId;
            }

            id = R.id.flewBoxLayout;
            // Requires a FlexboxLayout under R.id.flewBoxLayout; a view of another class under
            // that id throws ClassCastException on this assignment.
            FlexboxLayout flewBoxLayout = rootView.findViewById(id);
            if (flewBoxLayout == null) {
                break missingId;
            }

            id = R.id.iv_address_plus;
            ImageView ivAddressPlus = rootView.findViewById(id);
            if (ivAddressPlus == null) {
                break missingId;
            }

            id = R.id.iv_address_reduce;
            ImageView ivAddressReduce = rootView.findViewById(id);
            if (ivAddressReduce == null) {
                break missingId;
            }

            id = R.id.llChainContain;
            LinearLayout llChainContain = rootView.findViewById(id);
            if (llChainContain == null) {
                break missingId;
            }

            id = R.id.llFeeContainer;
            LinearLayout llFeeContainer = rootView.findViewById(id);
            if (llFeeContainer == null) {
                break missingId;
            }

            id = R.id.llFeeMethodContainer;
            LinearLayout llFeeMethodContainer = rootView.findViewById(id);
            if (llFeeMethodContainer == null) {
                break missingId;
            }

            id = R.id.llFeeTipContainer;
            LinearLayout llFeeTipContainer = rootView.findViewById(id);
            if (llFeeTipContainer == null) {
                break missingId;
            }

            // The id constant ll_num_Container maps to the field llNumContainer; renaming either
            // side needs the other lookup and constructor argument kept in step.
            id = R.id.ll_num_Container;
            LinearLayout llNumContainer = rootView.findViewById(id);
            if (llNumContainer == null) {
                break missingId;
            }

            id = R.id.llWithdrawTip;
            LinearLayout llWithdrawTip = rootView.findViewById(id);
            if (llWithdrawTip == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // Found by id like the others, so the ScrollView may be the root's direct child or
            // nested deeper; findViewById searches the whole subtree.
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_address_title;
            TextView tvAddressTitle = rootView.findViewById(id);
            if (tvAddressTitle == null) {
                break missingId;
            }

            id = R.id.tvAmountAll;
            TextView tvAmountAll = rootView.findViewById(id);
            if (tvAmountAll == null) {
                break missingId;
            }

            id = R.id.tv_amount_title;
            TextView tvAmountTitle = rootView.findViewById(id);
            if (tvAmountTitle == null) {
                break missingId;
            }

            id = R.id.tvBalanceFee;
            TextView tvBalanceFee = rootView.findViewById(id);
            if (tvBalanceFee == null) {
                break missingId;
            }

            id = R.id.tv_balance_fee_title;
            TextView tvBalanceFeeTitle = rootView.findViewById(id);
            if (tvBalanceFeeTitle == null) {
                break missingId;
            }

            id = R.id.tv_btn;
            TextView tvBtn = rootView.findViewById(id);
            if (tvBtn == null) {
                break missingId;
            }

            id = R.id.tvChinaCode;
            TextView tvChinaCode = rootView.findViewById(id);
            if (tvChinaCode == null) {
                break missingId;
            }

            id = R.id.tv_clickAgain;
            TextView tvClickAgain = rootView.findViewById(id);
            if (tvClickAgain == null) {
                break missingId;
            }

            id = R.id.tvCopyWrite;
            TextView tvCopyWrite = rootView.findViewById(id);
            if (tvCopyWrite == null) {
                break missingId;
            }

            id = R.id.tvFee;
            TextView tvFee = rootView.findViewById(id);
            if (tvFee == null) {
                break missingId;
            }

            id = R.id.tvFeeMethod;
            TextView tvFeeMethod = rootView.findViewById(id);
            if (tvFeeMethod == null) {
                break missingId;
            }

            id = R.id.tvFeeOption1;
            // Each CenterTextView lookup casts to that custom class, so replacing the widget in
            // the layout with a plain TextView breaks bind for these three ids.
            CenterTextView tvFeeOption1 = rootView.findViewById(id);
            if (tvFeeOption1 == null) {
                break missingId;
            }

            id = R.id.tvFeeOption2;
            CenterTextView tvFeeOption2 = rootView.findViewById(id);
            if (tvFeeOption2 == null) {
                break missingId;
            }

            id = R.id.tvFeeOption3;
            CenterTextView tvFeeOption3 = rootView.findViewById(id);
            if (tvFeeOption3 == null) {
                break missingId;
            }

            id = R.id.tv_fee_title;
            TextView tvFeeTitle = rootView.findViewById(id);
            if (tvFeeTitle == null) {
                break missingId;
            }

            id = R.id.tvFeeTrade;
            TextView tvFeeTrade = rootView.findViewById(id);
            if (tvFeeTrade == null) {
                break missingId;
            }

            id = R.id.tvFeeTransfer;
            TextView tvFeeTransfer = rootView.findViewById(id);
            if (tvFeeTransfer == null) {
                break missingId;
            }

            id = R.id.tvMoreChainTitle;
            TextView tvMoreChainTitle = rootView.findViewById(id);
            if (tvMoreChainTitle == null) {
                break missingId;
            }

            id = R.id.tvSymbol;
            TextView tvSymbol = rootView.findViewById(id);
            if (tvSymbol == null) {
                break missingId;
            }

            id = R.id.tvTip2;
            TextView tvTip2 = rootView.findViewById(id);
            if (tvTip2 == null) {
                break missingId;
            }

            id = R.id.tvTip5;
            TextView tvTip5 = rootView.findViewById(id);
            if (tvTip5 == null) {
                break missingId;
            }

            id = R.id.tvTip6;
            TextView tvTip6 = rootView.findViewById(id);
            if (tvTip6 == null) {
                break missingId;
            }

            // Lookups run in a fixed sequence, and the first null ends the block; when several
            // views are missing, only the earliest one in this order is reported.
            id = R.id.tvWithdrawMaxNumTip;
            TextView tvWithdrawMaxNumTip = rootView.findViewById(id);
            if (tvWithdrawMaxNumTip == null) {
                break missingId;
            }

            id = R.id.tvWithdrawalNum;
            TextView tvWithdrawalNum = rootView.findViewById(id);
            if (tvWithdrawalNum == null) {
                break missingId;
            }

            id = R.id.tv_withdrawal_num_title;
            TextView tvWithdrawalNumTitle = rootView.findViewById(id);
            if (tvWithdrawalNumTitle == null) {
                break missingId;
            }

            id = R.id.tv_withdrawalText1;
            // Last required view; after this check every local is known to be non-null, which is
            // the precondition the constructor relies on.
            TextView tvWithdrawalText1 = rootView.findViewById(id);
            if (tvWithdrawalText1 == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly; since most are
            // TextView, swapping two of them would still compile but bind the wrong views to the
            // fields.
            return new FragmentCoinWithdrawal2Binding((FrameLayout) rootView, clSubmitContainer,
                    clWithdrawContainer, etWithdrawAddress, etWithdrawNum, flewBoxLayout,
                    ivAddressPlus, ivAddressReduce, llChainContain, llFeeContainer,
                    llFeeMethodContainer, llFeeTipContainer, llNumContainer, llWithdrawTip,
                    scrollView, tvAddressTitle, tvAmountAll, tvAmountTitle, tvBalanceFee,
                    tvBalanceFeeTitle, tvBtn, tvChinaCode, tvClickAgain, tvCopyWrite, tvFee,
                    tvFeeMethod, tvFeeOption1, tvFeeOption2, tvFeeOption3, tvFeeTitle, tvFeeTrade,
                    tvFeeTransfer, tvMoreChainTitle, tvSymbol, tvTip2, tvTip5, tvTip6,
                    tvWithdrawMaxNumTip, tvWithdrawalNum, tvWithdrawalNumTitle, tvWithdrawalText1);
        }
        // Reached only through a break, with id holding the failed lookup; getResourceName gives
        // the full name in package:type/entry form, so a missing tvTip5 yields a name ending in
        // id/tvTip5.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null so the @NonNull return holds on every normal exit;
        // callers see the missing view's resource name in the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
