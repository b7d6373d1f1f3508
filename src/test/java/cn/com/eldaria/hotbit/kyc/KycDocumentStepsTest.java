package cn.com.eldaria.hotbit.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import cn.com.eldaria.hotbit.MainActivity;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.ServerTestBase;
import cn.com.eldaria.hotbit.feature.kyc.KycHelper;
import cn.com.eldaria.hotbit.util.AppPrefs;

/**
 * The document steps, reached from the drawer's row as the module leads to them: the documents list's continue opens
 * the first step not sent yet (personal data, the identity document, then the video selfie, or the steps the stand-in
 * is told to ask for); each step sends to the stand-in (PATCH .../fixedInfo, POST .../info/idDoc) and the list shows
 * the new status.
 */
@Config(sdk = 35)
public class KycDocumentStepsTest extends ServerTestBase.PerClass {
    private static int users;
    private static String login;

    @Before
    public void logIn() throws Exception {
        login = "kycdata" + (++users) + "@x.io";
        String token = server.createUser(login, "Passw0rd");
        AppPrefs.getSharedInstance().setHotbitToken(token);
        AppPrefs.getSharedInstance().putBoolean2("isLogin", true);
        KycHelper.INSTANCE.setKycGrade(KycHelper.GRADE_NONE);
        Field cached = KycHelper.class.getDeclaredField("currentLanguage");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    private interface Check { boolean ok(); }

    private static void waitFor(String what, Check check) throws InterruptedException {
        if (!check.ok() && !ServerTestBase.await(check::ok)) fail(what);
    }

    private static void edits(View v, List<EditText> out) {
        if (v instanceof EditText) out.add((EditText) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) edits(((ViewGroup) v).getChildAt(i), out);
    }

    private static List<EditText> formFields(Activity kyc) {
        List<EditText> out = new ArrayList<>();
        View content = kyc.findViewById(R.id.sns_content);
        if (content != null) edits(content, out);
        return out;
    }

    private static TextView title(Activity kyc) {
        return kyc.findViewById(R.id.sns_title);
    }

    /** The main screen's drawer row (KycHelper.launchForMain), up to the flow's first screen. */
    private static Activity openFromDrawer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fl_kyc_state).performClick();
        Intent next = ServerTestBase.awaitValue(() -> shadowOf(main).getNextStartedActivity());
        assertNotNull("the drawer row started no screen", next);
        @SuppressWarnings("unchecked")
        Class<Activity> screen = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void waitForButton(Activity kyc, int text) throws InterruptedException {
        String s = kyc.getString(text);
        waitFor("button " + s, () -> {
            TextView b = kyc.findViewById(R.id.sns_primary_button);
            return b != null && b.isShown() && s.contentEquals(b.getText());
        });
    }

    /** From the drawer, the documents list's continue: the first step not sent yet opens. */
    private static Activity openFirstStep() throws Exception {
        Activity kyc = openFromDrawer();
        waitForButton(kyc, R.string.sns_status_INITIAL_action_continue);
        kyc.findViewById(R.id.sns_primary_button).performClick();
        return kyc;
    }

    private static Activity openApplicantDataForm() throws Exception {
        Activity kyc = openFirstStep();
        String formTitle = kyc.getString(R.string.sns_step_APPLICANT_DATA_title);
        waitFor("applicant data form", () -> title(kyc) != null && formTitle.contentEquals(title(kyc).getText()) && formFields(kyc).size() == 2);
        return kyc;
    }

    /** Rows of the documents list that show "submitted". */
    private static int submittedRows(Activity kyc) {
        List<TextView> out = new ArrayList<>();
        View list = kyc.findViewById(R.id.sns_list);
        if (list != null) texts(list, out);
        int n = 0;
        for (TextView t : out) if (kyc.getString(R.string.sns_iddoc_status_submitted).contentEquals(t.getText())) n++;
        return n;
    }

    private static void texts(View v, List<TextView> out) {
        if (v instanceof TextView) out.add((TextView) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    private static Activity sendApplicantData() throws Exception {
        Activity kyc = openApplicantDataForm();
        List<EditText> fields = formFields(kyc);
        fields.get(0).setText("Ada");
        fields.get(1).setText("Lovelace");
        kyc.findViewById(R.id.sns_primary_button).performClick();
        String incomplete = kyc.getString(R.string.sns_status_INCOMPLETE_title);
        waitFor("list with the personal data sent", () -> title(kyc) != null && incomplete.contentEquals(title(kyc).getText()) && submittedRows(kyc) == 1);
        return kyc;
    }

    @Test
    public void filledFormIsSentAndListShowsStepSubmitted() throws Exception {
        Activity kyc = sendApplicantData();
        assertTrue(formFields(kyc).isEmpty());
    }

    /** The list's continue opens the identity step; a picture (picked as the camera stand-in) is accepted and sent. */
    @Test
    public void identityPhotoIsSentAndListShowsStepSubmitted() throws Exception {
        sendIdentityPhoto();
    }

    private static Activity sendIdentityPhoto() throws Exception {
        Activity kyc = sendApplicantData();
        kyc.findViewById(R.id.sns_primary_button).performClick();
        takePicture(kyc, "com.ixrevan.sns.camera.photo.presentation.SNSPhotoDocumentPickerActivity");
        kyc.findViewById(R.id.sns_primary_button).performClick();
        String incomplete = kyc.getString(R.string.sns_status_INCOMPLETE_title);
        waitFor("list with the identity document sent", () -> title(kyc) != null && incomplete.contentEquals(title(kyc).getText()) && submittedRows(kyc) == 2);
        // the selector skipped, the upload names the type the step chose
        assertEquals(List.of("IDENTITY PASSPORT FRONT_SIDE"), server.kycUploads(login));
        return kyc;
    }

    /** The screen the step started for its result, once it is started. */
    private static ShadowActivity.IntentForResult startedForResult(Activity kyc, String screen) throws InterruptedException {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor(screen + " started", () -> {
            started[0] = shadowOf(kyc).getNextStartedActivityForResult(); // (the flow's own start is listed first)
            return started[0] != null && started[0].intent.getComponent().getClassName().equals(screen);
        });
        return started[0];
    }

    /** The picker the step started takes an image the user picks; its picture comes back to the step's preview. */
    private static void takePicture(Activity kyc, String picker) throws Exception {
        ShadowActivity.IntentForResult toPicker = startedForResult(kyc, picker);
        @SuppressWarnings("unchecked")
        Class<Activity> pickerClass = (Class<Activity>) Class.forName(picker);
        Activity screen = Robolectric.buildActivity(pickerClass, toPicker.intent).setup().get();
        screen.findViewById(R.id.sns_primary_button).performClick();
        ShadowActivity.IntentForResult gc = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gc.intent.getAction());
        File png = new File(screen.getCacheDir(), "passport.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(png)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        shadowOf(screen).callOnActivityResult(gc.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor("picker returned the picture", screen::isFinishing);
        shadowOf(kyc).receiveResult(toPicker.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        waitForButton(kyc, R.string.sns_preview_photo_action_accept);
    }

    /** The preview of a taken picture offers to take it again: the picker opens once more. */
    @Test
    public void retakeOpensThePickerAgain() throws Exception {
        server.setKycSteps(login, "enabled", "IDENTITY");
        Activity kyc = openFirstStep();
        takePicture(kyc, "com.ixrevan.sns.camera.photo.presentation.SNSPhotoDocumentPickerActivity");
        TextView retake = kyc.findViewById(R.id.sns_secondary_button);
        assertTrue(retake.isShown());
        assertEquals(kyc.getString(R.string.sns_preview_photo_action_retake), retake.getText().toString());
        retake.performClick();
        startedForResult(kyc, "com.ixrevan.sns.camera.photo.presentation.SNSPhotoDocumentPickerActivity");
    }

    /** An ID card chosen in the document selector is two-sided: both sides are taken and sent as ID card. */
    @Test
    public void idCardChosenInSelectorIsSentWithBothSides() throws Exception {
        server.setKycSteps(login, "enabled", "IDENTITY");
        server.offerKycDocumentSelector(login);
        Activity kyc = openFirstStep();
        ShadowActivity.IntentForResult toSelector = startedForResult(kyc, "com.ixrevan.sns.camera.photo.presentation.SNSDocumentSelectorActivity");
        @SuppressWarnings("unchecked")
        Activity selector = Robolectric.buildActivity((Class<Activity>) Class.forName(toSelector.intent.getComponent().getClassName()), toSelector.intent).setup().get();
        ListView list = (ListView) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, 1, 1); // passport, ID card
        shadowOf(kyc).receiveResult(toSelector.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        for (int side = 0; side < 2; side++) {
            takePicture(kyc, "com.ixrevan.sns.camera.photo.presentation.SNSPhotoDocumentPickerActivity");
            kyc.findViewById(R.id.sns_primary_button).performClick();
        }
        String inReview = kyc.getString(R.string.sns_status_PENDING_title);
        waitFor("list back, the applicant in review", () -> title(kyc) != null && inReview.contentEquals(title(kyc).getText()));
        assertEquals(List.of("IDENTITY ID_CARD FRONT_SIDE", "IDENTITY ID_CARD BACK_SIDE"), server.kycUploads(login));
    }

    /**
     * A selfie set without video is a photo: its instructions come first, their continue opens the selfie picker, and
     * the accepted picture is sent.
     */
    @Test
    public void photoSelfieIsTakenAfterItsInstructionsAndSent() throws Exception {
        server.setKycSteps(login, "disabled", "SELFIE");
        Activity kyc = openFirstStep();
        waitForButton(kyc, R.string.sns_step_SELFIE_photoSelfie_instructions_action_continue);
        kyc.findViewById(R.id.sns_primary_button).performClick();
        takePicture(kyc, "com.ixrevan.camera.selfie.with.document.presentation.SNSSelfieWithDocumentPickerActivity");
        kyc.findViewById(R.id.sns_primary_button).performClick();
        String inReview = kyc.getString(R.string.sns_status_PENDING_title);
        waitFor("list back, the applicant in review", () -> title(kyc) != null && inReview.contentEquals(title(kyc).getText()));
        assertEquals(List.of("SELFIE SELFIE FRONT_SIDE"), server.kycUploads(login));
    }

    /**
     * The phone step sends a code to the number; the code typed in confirms it and the list shows the step sent; the
     * list's first continue opens the next step.
     */
    @Test
    public void phoneIsConfirmedWithTheCodeSent() throws Exception {
        server.setKycSteps(login, "enabled", "PHONE_VERIFICATION", "APPLICANT_DATA");
        Activity kyc = openFirstStep();
        String send = kyc.getString(R.string.sns_confirmation_contact_action_send);
        waitFor("phone form", () -> kyc.findViewById(R.id.sns_phone_id) != null && kyc.findViewById(R.id.sns_phone_id).isShown());
        ((TextView) kyc.findViewById(R.id.sns_phone_id)).setText("+15550100");
        TextView sendButton = kyc.findViewById(R.id.sns_send_verification_code);
        assertEquals(send, sendButton.getText().toString());
        sendButton.performClick();
        waitFor("code form", () -> kyc.findViewById(R.id.sns_pin_code) != null && kyc.findViewById(R.id.sns_pin_code).isShown());
        ((TextView) kyc.findViewById(R.id.sns_pin_code)).setText(server.lastVerificationCode());
        String confirmed = kyc.getString(R.string.sns_confirmation_result_phone_success_title);
        waitFor("phone confirmed", () -> kyc.findViewById(R.id.sns_status_comment) != null && confirmed.contentEquals(((TextView) kyc.findViewById(R.id.sns_status_comment)).getText()));
        String incomplete = kyc.getString(R.string.sns_status_INCOMPLETE_title);
        waitFor("list back, the step sent", () -> title(kyc) != null && incomplete.contentEquals(title(kyc).getText()) && submittedRows(kyc) == 1);
        kyc.findViewById(R.id.sns_primary_button).performClick();
        String formTitle = kyc.getString(R.string.sns_step_APPLICANT_DATA_title);
        waitFor("applicant data form", () -> title(kyc) != null && formTitle.contentEquals(title(kyc).getText()));
    }

    /**
     * A start that loses its connection shows the network error; a retry still offline makes one attempt and shows
     * the screen again; a retry online starts the flow, up to the list.
     */
    @Test
    public void lostConnectionShowsNetworkErrorAndRetryGoesOn() throws Exception {
        server.dropKycStart(login, true);
        Activity kyc = openFromDrawer();
        waitForButton(kyc, R.string.sns_oops_action_retry);
        assertEquals(kyc.getString(R.string.sns_oops_network_title), ((TextView) kyc.findViewById(R.id.sns_error_title)).getText().toString());
        View retry = kyc.findViewById(R.id.sns_primary_button);
        int starts = server.kycStarts(login);
        retry.performClick();
        waitFor("the network error shown again", () -> kyc.findViewById(R.id.sns_primary_button) != retry && kyc.findViewById(R.id.sns_primary_button) != null);
        waitForButton(kyc, R.string.sns_oops_action_retry);
        assertEquals(starts + 1, server.kycStarts(login));
        server.dropKycStart(login, false);
        kyc.findViewById(R.id.sns_primary_button).performClick();
        waitForButton(kyc, R.string.sns_status_INITIAL_action_continue);
    }

    /**
     * The selfie set asks for video: the list's continue opens the selfie step, which starts the video recorder; the
     * recording (written here as the camera would) comes back to the preview, is accepted and sent, and with every step
     * sent the stand-in puts the applicant in review.
     */
    @Test
    public void videoSelfieIsSentAndApplicantGoesInReview() throws Exception {
        Activity kyc = sendIdentityPhoto();
        kyc.findViewById(R.id.sns_primary_button).performClick();
        recordVideo(kyc);

        String accept = kyc.getString(R.string.sns_preview_video_action_accept);
        waitFor("video preview", () -> {
            TextView b = kyc.findViewById(R.id.sns_primary_button);
            return b != null && b.isShown() && accept.contentEquals(b.getText()) && kyc.findViewById(R.id.sns_content).getVisibility() == View.VISIBLE;
        });
        kyc.findViewById(R.id.sns_primary_button).performClick();
        String inReview = kyc.getString(R.string.sns_status_PENDING_title);
        waitFor("list back, the applicant in review", () -> title(kyc) != null && inReview.contentEquals(title(kyc).getText()));
    }

    /** The recorder (written here as the camera would) run from the selfie step, up to the video preview. */
    private static void recordVideo(Activity kyc) throws Exception {
        ShadowActivity.IntentForResult toCamera = startedForResult(kyc, "com.ixrevan.sns.camera.video.presentation.SNSVideoSelfieActivity");
        @SuppressWarnings("unchecked")
        Class<Activity> cameraClass = (Class<Activity>) Class.forName(toCamera.intent.getComponent().getClassName());
        Activity camera = Robolectric.buildActivity(cameraClass, toCamera.intent).setup().get();
        List<TextView> views = new ArrayList<>();
        texts(camera.getWindow().getDecorView(), views);
        TextView done = null;
        for (TextView t : views) if (camera.getString(R.string.sns_preview_video_action_accept).contentEquals(t.getText())) done = t;
        TextView recorded = done;
        assertNotNull(recorded);
        waitFor("recorder handed back file and phrase", () -> { recorded.performClick(); return camera.isFinishing(); });
        Intent result = shadowOf(camera).getResultIntent();
        try (FileOutputStream out = new FileOutputStream(result.getStringExtra("EXTRA_FILE"))) { out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}); }
        assertEquals(camera.getString(R.string.sns_videoselfie_phrase), result.getStringExtra("EXTRA_PHRASE"));
        shadowOf(kyc).receiveResult(toCamera.intent, shadowOf(camera).getResultCode(), result);
        waitFor("video preview", () -> {
            View player = kyc.findViewById(R.id.sns_player);
            return player instanceof PlayerView && ((PlayerView) player).getPlayer() != null && kyc.findViewById(R.id.sns_content).getVisibility() == View.VISIBLE;
        });
    }

    /** A video recorded again after the preview's retake gets a new player; the first recording's player is released. */
    @Test
    public void retakenVideoReleasesTheFirstPlayer() throws Exception {
        server.setKycSteps(login, "enabled", "SELFIE");
        Activity kyc = openFirstStep();
        recordVideo(kyc);
        PlayerView view = kyc.findViewById(R.id.sns_player);
        SimpleExoPlayer first = (SimpleExoPlayer) view.getPlayer();
        kyc.findViewById(R.id.sns_secondary_button).performClick();
        recordVideo(kyc);
        waitFor("a new player for the second recording", () -> view.getPlayer() != first);
        assertTrue(first.isReleased());
    }

    /** Back on the documents list leaves the flow. */
    @Test
    public void backOnDocumentsListLeavesTheFlow() throws Exception {
        Activity kyc = openFromDrawer();
        waitForButton(kyc, R.string.sns_status_INITIAL_action_continue);
        ((ComponentActivity) kyc).getOnBackPressedDispatcher().onBackPressed();
        waitFor("the flow closed", kyc::isFinishing);
    }

    /** The applicant's country, filled in on the form, stays when its picker is opened and cancelled. */
    @Test
    public void cancelledCountryPickerKeepsTheCountry() throws Exception {
        server.askKycCountry(login);
        Activity kyc = openFirstStep();
        String formTitle = kyc.getString(R.string.sns_step_APPLICANT_DATA_title);
        waitFor("applicant data form", () -> title(kyc) != null && formTitle.contentEquals(title(kyc).getText()) && formFields(kyc).size() == 3);
        EditText country = formFields(kyc).get(2);
        assertEquals("United States", country.getText().toString());
        country.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        picker.cancel();
        waitFor("picker closed", () -> !picker.isShowing());
        assertEquals("United States", country.getText().toString());
    }

    @Test
    public void emptyRequiredFieldIsMarkedAndFormStays() throws Exception {
        Activity kyc = openApplicantDataForm();
        List<EditText> fields = formFields(kyc);
        fields.get(0).setText("Ada");
        kyc.findViewById(R.id.sns_primary_button).performClick();

        TextInputLayout first = (TextInputLayout) fields.get(0).getParent().getParent();
        TextInputLayout last = (TextInputLayout) fields.get(1).getParent().getParent();
        waitFor("the empty field marked", () -> last.getError() != null);
        assertEquals(kyc.getString(R.string.sns_data_error_fieldIsRequired), String.valueOf(last.getError()));
        assertNull(first.getError());
        // still on the form: the list (and its new status) only follows a sent form
        assertEquals(kyc.getString(R.string.sns_step_APPLICANT_DATA_title), title(kyc).getText().toString());
        assertEquals(2, formFields(kyc).size());
    }
}
