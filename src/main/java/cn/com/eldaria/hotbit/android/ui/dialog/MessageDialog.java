/*
 * Wraps a framework AlertDialog in a DialogFragment that shows a message with one or two buttons
 * and reports the choice through optional callbacks. newInstance puts the title, content, button
 * labels and the hasCancel flag into the arguments. setListeners supplies the callbacks
 * separately, and onCreateDialog builds the dialog from both. Neither a touch outside nor the back
 * key dismisses it, so a button is the only way out.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

public class MessageDialog extends DialogFragment {


    private static final String ARG_TITLE = "title";
    private static final String ARG_CONTENT = "content";
    private static final String ARG_POSITION_BUTTON = "positionButton";
    public static final String ARG_NEGATION_BUTTON = "negationButton";

    private static final String ARG_HAS_CANCEL = "hasCancel";


    /**
     * Callbacks live in fields rather than the arguments, so they stay null on a new or recreated
     * instance until setListeners is called; with a null callback its button just closes the
     * dialog.
     */
    private ConfirmListener confirmListener;
    private CancelListener cancelListener;

    int dialogStyle ;

    public interface ConfirmListener{
        void onConfirm();
    }

    public interface CancelListener{
        void cancel();
    }
    private Activity activity;



    /**
     * positionButton labels the positive button; negationButton is shown only when hasCancel is
     * true.
     */
    public static MessageDialog newInstance(String title,  String content,String positionButton,String negationButton, boolean hasCancel) {
        MessageDialog fragment = new MessageDialog();
        Bundle args = new Bundle();
        args.putString(ARG_CONTENT, content);
        args.putString(ARG_TITLE, title);
        args.putBoolean(ARG_HAS_CANCEL, hasCancel);
        args.putString(ARG_POSITION_BUTTON, positionButton);
        args.putString(ARG_NEGATION_BUTTON, negationButton);

        fragment.setArguments(args);
        return fragment;
    }

    public void setListeners(ConfirmListener confirmListener, CancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        String title = bundle.getString(ARG_TITLE);
        String content = bundle.getString(ARG_CONTENT);
        String btn1 = bundle.getString(ARG_POSITION_BUTTON);
        String btn2 = bundle.getString(ARG_NEGATION_BUTTON);

        // Uses the activity captured in onAttach together with the device-default light theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        // A null or empty title leaves the dialog without a title.
        if( !TextUtils.isEmpty(title) ){
            builder.setTitle(title);
        }

        boolean hasCancel = bundle.getBoolean(ARG_HAS_CANCEL);

        // hasCancel decides whether a negative button is added; without it the dialog has the
        // positive button alone.
        if( hasCancel ){
            builder.setMessage(content).setPositiveButton(btn1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if( confirmListener != null ){
                        confirmListener.onConfirm();
                    }
                }
            }).setNegativeButton(btn2, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if( cancelListener != null ){
                        cancelListener.cancel();
                    }
                }
            });
        } else{
            builder.setMessage(content).setPositiveButton(btn1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if( confirmListener != null ){
                        confirmListener.onConfirm();
                    }
                }
            });
        }


        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the already created dialog ignore the back key; this is applied again on every
        // resume.
        getDialog().setCancelable(false);
    }

    /**
     * This and the overrides below only delegate to the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


}
