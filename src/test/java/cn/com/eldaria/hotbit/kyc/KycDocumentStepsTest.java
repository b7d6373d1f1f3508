package cn.com.eldaria.hotbit.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.ServerTestBase;
import cn.com.eldaria.hotbit.feature.kyc.KycHelper;
import cn.com.eldaria.hotbit.util.AppPrefs;
import stubs.server.AppAddresses;
import stubs.server.StandInServer;

/**
 * The document steps, reached as the module leads to them: the documents list's continue opens the first step not sent
 * yet (personal data, the identity document, then the video selfie); each step sends to the stand-in (PATCH
 * .../fixedInfo, POST .../info/idDoc) and the list shows the new status.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class KycDocumentStepsTest {
    private static StandInServer server;
    private static int users;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer();
        server.start();
        AppAddresses.pointAt(server);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void logIn() throws Exception {
        ServerTestBase.freshEventBus();
        String token = server.createUser("kycdata" + (++users) + "@x.io", "Passw0rd");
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

    /** KycHelper's start (as the withdrawal screens call it), then the list's continue, up to the open form. */
    private static Activity openApplicantDataForm() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        KycHelper.INSTANCE.startKycFlow(host);
        Intent next = ServerTestBase.awaitValue(() -> shadowOf(host).getNextStartedActivity());
        assertNotNull("KycHelper started no screen", next);
        @SuppressWarnings("unchecked")
        Class<Activity> screen = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity kyc = Robolectric.buildActivity(screen, next).setup().get();
        String cont = kyc.getString(R.string.sns_status_INITIAL_action_continue);
        waitFor("documents list with continue", () -> {
            TextView b = kyc.findViewById(R.id.sns_primary_button);
            return b != null && b.isShown() && cont.contentEquals(b.getText());
        });
        kyc.findViewById(R.id.sns_primary_button).performClick();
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
        ShadowActivity.IntentForResult[] toPicker = new ShadowActivity.IntentForResult[1];
        waitFor("document picker started", () -> {
            toPicker[0] = shadowOf(kyc).getNextStartedActivityForResult(); // (the flow's own start is listed first)
            return toPicker[0] != null && toPicker[0].intent.getComponent().getClassName().endsWith("PickerActivity");
        });
        assertEquals("com.ixrevan.sns.camera.photo.presentation.SNSPhotoDocumentPickerActivity", toPicker[0].intent.getComponent().getClassName());

        @SuppressWarnings("unchecked")
        Class<Activity> pickerClass = (Class<Activity>) Class.forName(toPicker[0].intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(pickerClass, toPicker[0].intent).setup().get();
        picker.findViewById(R.id.sns_primary_button).performClick();
        ShadowActivity.IntentForResult gc = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gc.intent.getAction());
        File png = new File(picker.getCacheDir(), "passport.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(png)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        shadowOf(picker).callOnActivityResult(gc.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor("picker returned the picture", picker::isFinishing);
        shadowOf(kyc).receiveResult(toPicker[0].intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        String accept = kyc.getString(R.string.sns_preview_photo_action_accept);
        waitFor("photo preview", () -> {
            TextView b = kyc.findViewById(R.id.sns_primary_button);
            return b != null && b.isShown() && accept.contentEquals(b.getText());
        });
        kyc.findViewById(R.id.sns_primary_button).performClick();
        String incomplete = kyc.getString(R.string.sns_status_INCOMPLETE_title);
        waitFor("list with the identity document sent", () -> title(kyc) != null && incomplete.contentEquals(title(kyc).getText()) && submittedRows(kyc) == 2);
        return kyc;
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
        ShadowActivity.IntentForResult[] toCamera = new ShadowActivity.IntentForResult[1];
        waitFor("video selfie started", () -> {
            toCamera[0] = shadowOf(kyc).getNextStartedActivityForResult();
            return toCamera[0] != null && toCamera[0].intent.getComponent().getClassName().endsWith("SNSVideoSelfieActivity");
        });
        @SuppressWarnings("unchecked")
        Class<Activity> cameraClass = (Class<Activity>) Class.forName(toCamera[0].intent.getComponent().getClassName());
        Activity camera = Robolectric.buildActivity(cameraClass, toCamera[0].intent).setup().get();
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
        shadowOf(kyc).receiveResult(toCamera[0].intent, shadowOf(camera).getResultCode(), result);

        String accept = kyc.getString(R.string.sns_preview_video_action_accept);
        waitFor("video preview", () -> {
            TextView b = kyc.findViewById(R.id.sns_primary_button);
            return b != null && b.isShown() && accept.contentEquals(b.getText()) && kyc.findViewById(R.id.sns_content).getVisibility() == View.VISIBLE;
        });
        kyc.findViewById(R.id.sns_primary_button).performClick();
        String inReview = kyc.getString(R.string.sns_status_PENDING_title);
        waitFor("list back, the applicant in review", () -> title(kyc) != null && inReview.contentEquals(title(kyc).getText()));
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
