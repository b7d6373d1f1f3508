/*
 * Binds one item_invite_link_record_adapter layout: a ConstraintLayout root with a FrameLayout,
 * seven children typed only as View, and nineteen text views. inflate builds the layout and hands
 * its root to bind. bind resolves all twenty-seven children in a fixed order and throws on the
 * first one absent, so a returned binding has no null field. Several ids come in pairs that differ
 * only in style, snake_case against camelCase (tv_label and tvLabel), and are separate resources.
 * Because the public field names do not mirror the ids, the constructor's assignments are the only
 * place that shows which field holds which view.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ItemInviteLinkRecordAdapterBinding implements ViewBinding {
    @NonNull
    public final TextView content;

    /**
     * Filled from R.id.tvDefault.
     */
    @NonNull
    public final TextView defaultLabel;

    /**
     * Filled from R.id.fl_default_contain, the only FrameLayout looked up.
     */
    @NonNull
    public final FrameLayout defaultContain;

    @NonNull
    public final TextView edit;

    /**
     * Filled from the camelCase id R.id.tvInvitationID. The next field, invitationIdValue, comes
     * from R.id.tv_invitation_id; the two ids differ only in letter case and underscores.
     */
    @NonNull
    public final TextView invitationIdText;

    @NonNull
    public final TextView invitationIdValue;

    /**
     * Filled from R.id.tv_invitation_link, while invitationLinkText comes from
     * R.id.tvInvitationLink. This is the same split as the id pair above: the snake_case id feeds
     * the Value field and the camelCase id feeds the Text field.
     */
    @NonNull
    public final TextView invitationLinkValue;

    @NonNull
    public final TextView invitationLinkText;

    @NonNull
    public final TextView invite;

    /**
     * Filled from R.id.tv_invited_rebate_level_1. invitedRebateLevel1Text comes from the camelCase
     * R.id.tvInvitedRebateLevel1.
     */
    @NonNull
    public final TextView invitedRebateLevel1;

    @NonNull
    public final TextView invitedRebateLevel1Text;

    @NonNull
    public final TextView inviteeAccount;

    /**
     * line1 to line7 are looked up as plain View, so a view of any type at ids line_1 to line_7
     * satisfies the lookup; only a null result fails.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

    @NonNull
    public final View line5;

    @NonNull
    public final View line6;

    @NonNull
    public final View line7;

    /**
     * Filled from R.id.tv_label, and labelText from R.id.tvLabel. level1Amount and level2Amount
     * follow the same pattern: the snake_case id goes into the plain name and the camelCase id
     * into the Text-suffixed name.
     */
    @NonNull
    public final TextView label;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView level1Amount;

    @NonNull
    public final TextView level1AmountText;

    @NonNull
    public final TextView level2Amount;

    @NonNull
    public final TextView level2AmountText;

    @NonNull
    public final TextView rebatePercentage;

    @NonNull
    public final TextView title;

    /**
     * The same object that bind received, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Parameter order follows the lookup sequence in bind, not the field order. The parameters
     * ending in an extra 1 (tvInvitationLink1, tvInvitedRebateLevel11, tvLabel1, tvLevel1Amount1,
     * tvLevel2Amount1) hold the views from the camelCase ids. Swapping two adjacent arguments of
     * the same type would compile but bind the wrong views.
     */
    private ItemInviteLinkRecordAdapterBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull FrameLayout flDefaultContain, @NonNull View line1,
                                               @NonNull View line2, @NonNull View line3, @NonNull View line4,
                                               @NonNull View line5, @NonNull View line6, @NonNull View line7,
                                               @NonNull TextView tvContent, @NonNull TextView tvDefault,
                                               @NonNull TextView tvEdit, @NonNull TextView tvInvitationID,
                                               @NonNull TextView tvInvitationId, @NonNull TextView tvInvitationLink,
                                               @NonNull TextView tvInvitationLink1, @NonNull TextView tvInvite,
                                               @NonNull TextView tvInvitedRebateLevel1,
                                               @NonNull TextView tvInvitedRebateLevel11,
                                               @NonNull TextView tvInviteeAccount, @NonNull TextView tvLabel,
                                               @NonNull TextView tvLabel1, @NonNull TextView tvLevel1Amount,
                                               @NonNull TextView tvLevel1Amount1, @NonNull TextView tvLevel2Amount,
                                               @NonNull TextView tvLevel2Amount1,
                                               @NonNull TextView tvRebatePercentage, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.defaultContain = flDefaultContain;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.line6 = line6;
        this.line7 = line7;
        this.content = tvContent;
        this.defaultLabel = tvDefault;
        this.edit = tvEdit;
        this.invitationIdText = tvInvitationID;
        // Parameter tvInvitationId holds the view from R.id.tv_invitation_id and lands in
        // invitationIdValue, while tvInvitationID, from the camelCase id, went into
        // invitationIdText just above.
        this.invitationIdValue = tvInvitationId;
        this.invitationLinkValue = tvInvitationLink;
        this.invitationLinkText = tvInvitationLink1;
        this.invite = tvInvite;
        this.invitedRebateLevel1 = tvInvitedRebateLevel1;
        this.invitedRebateLevel1Text = tvInvitedRebateLevel11;
        this.inviteeAccount = tvInviteeAccount;
        this.label = tvLabel;
        this.labelText = tvLabel1;
        this.level1Amount = tvLevel1Amount;
        this.level1AmountText = tvLevel1Amount1;
        this.level2Amount = tvLevel2Amount;
        this.level2AmountText = tvLevel2Amount1;
        this.rebatePercentage = tvRebatePercentage;
        this.title = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInviteLinkRecordAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout parameters and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInviteLinkRecordAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout parameters. Attaching is
        // done by addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_invite_link_record_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInviteLinkRecordAdapterBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view is reported by name.
        int id;
        missingId:
        {
            // First lookup in the sequence. The root itself is never looked up; it is only cast
            // when the binding is built.
            id = R.id.fl_default_contain;
            FrameLayout flDefaultContain = rootView.findViewById(id);
            if (flDefaultContain == null) {
                break missingId;
            }

            // The seven line lookups run in numeric order, so if line_3 and line_5 are both absent
            // the error names line_3.
            id = R.id.line_1;
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line_2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line_3;
            View line3 = rootView.findViewById(id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.line_4;
            View line4 = rootView.findViewById(id);
            if (line4 == null) {
                break missingId;
            }

            id = R.id.line_5;
            View line5 = rootView.findViewById(id);
            if (line5 == null) {
                break missingId;
            }

            id = R.id.line_6;
            View line6 = rootView.findViewById(id);
            if (line6 == null) {
                break missingId;
            }

            id = R.id.line_7;
            View line7 = rootView.findViewById(id);
            if (line7 == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvDefault;
            TextView tvDefault = rootView.findViewById(id);
            if (tvDefault == null) {
                break missingId;
            }

            id = R.id.tvEdit;
            TextView tvEdit = rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }

            // This camelCase id and tv_invitation_id below are distinct resources. A layout that
            // carries only one spelling fails at the other.
            id = R.id.tvInvitationID;
            TextView tvInvitationID = rootView.findViewById(id);
            if (tvInvitationID == null) {
                break missingId;
            }

            id = R.id.tv_invitation_id;
            TextView tvInvitationId = rootView.findViewById(id);
            if (tvInvitationId == null) {
                break missingId;
            }

            id = R.id.tv_invitation_link;
            // The local named tvInvitationLink holds the view from the snake_case id. The view
            // from the camelCase id R.id.tvInvitationLink goes into tvInvitationLink1 just below.
            TextView tvInvitationLink = rootView.findViewById(id);
            if (tvInvitationLink == null) {
                break missingId;
            }

            id = R.id.tvInvitationLink;
            TextView tvInvitationLink1 = rootView.findViewById(id);
            if (tvInvitationLink1 == null) {
                break missingId;
            }

            id = R.id.tvInvite;
            TextView tvInvite = rootView.findViewById(id);
            if (tvInvite == null) {
                break missingId;
            }

            id = R.id.tv_invited_rebate_level_1;
            TextView tvInvitedRebateLevel1 = rootView.findViewById(id);
            if (tvInvitedRebateLevel1 == null) {
                break missingId;
            }

            id = R.id.tvInvitedRebateLevel1;
            TextView tvInvitedRebateLevel11 = rootView.findViewById(id);
            if (tvInvitedRebateLevel11 == null) {
                break missingId;
            }

            id = R.id.tvInviteeAccount;
            TextView tvInviteeAccount = rootView.findViewById(id);
            if (tvInviteeAccount == null) {
                break missingId;
            }

            // The snake_case and camelCase label ids are looked up back to back. This is the same
            // pattern as the level 1 and level 2 amount pairs that follow.
            id = R.id.tv_label;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextView tvLabel1 = rootView.findViewById(id);
            if (tvLabel1 == null) {
                break missingId;
            }

            id = R.id.tv_level_1_amount;
            TextView tvLevel1Amount = rootView.findViewById(id);
            if (tvLevel1Amount == null) {
                break missingId;
            }

            id = R.id.tvLevel1Amount;
            TextView tvLevel1Amount1 = rootView.findViewById(id);
            if (tvLevel1Amount1 == null) {
                break missingId;
            }

            id = R.id.tv_level_2_amount;
            TextView tvLevel2Amount = rootView.findViewById(id);
            if (tvLevel2Amount == null) {
                break missingId;
            }

            id = R.id.tvLevel2Amount;
            TextView tvLevel2Amount1 = rootView.findViewById(id);
            if (tvLevel2Amount1 == null) {
                break missingId;
            }

            id = R.id.tv_rebate_percentage;
            TextView tvRebatePercentage = rootView.findViewById(id);
            if (tvRebatePercentage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root. Because this cast comes after all twenty-seven
            // lookups, a root of the wrong type is only detected once every child has been found.
            return new ItemInviteLinkRecordAdapterBinding((ConstraintLayout) rootView,
                    flDefaultContain, line1, line2, line3, line4, line5, line6, line7, tvContent,
                    tvDefault, tvEdit, tvInvitationID, tvInvitationId, tvInvitationLink,
                    tvInvitationLink1, tvInvite, tvInvitedRebateLevel1, tvInvitedRebateLevel11,
                    tvInviteeAccount, tvLabel, tvLabel1, tvLevel1Amount, tvLevel1Amount1,
                    tvLevel2Amount, tvLevel2Amount1, tvRebatePercentage, tvTitle);
        }
        // id holds the value set just before the failing lookup. For example, if everything up to
        // tvEdit is found but tvInvitationID is not, the message names tvInvitationID's resource
        // and the nineteen later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
