/*
 * Covers staff sign-up, SMS code verification and password reset. Screens are built with
 * Robolectric, and their view bindings are read by reflection from each screen's private binding
 * field. next builds the following screen from the intent the previous one started. The backend's
 * SMS listener fills inbox, and receiveCode rebroadcasts those messages as Play services
 * SMS_RETRIEVED intents so the code field fills itself. confirm waits for a showing dialog with a
 * confirm button, checks its message and dismisses it. Where the UI would wait, tests drive
 * OtpPresenterImpl directly: the countdown and repeated wrong codes.
 */
package com.kakao.parking.staff.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.pick.OtpPresenter.OtpRequestType;
import app.pick.OtpPresenterImpl;
import app.ui.binding.LabelInputBinding;
import app.ui.binding.LabelInputRowBinding;
import app.ui.binding.ScrollFormBinding;
import app.ui.binding.ActivityLoginBinding;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kakao.parking.staff.R;
import com.kakao.parking.staff.TestBackend;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Backend;

/** Staff sign-up, SMS verification and password reset, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StaffVerificationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A copy-on-write list, so the backend's listener can add while receiveCode iterates.
     */
    private final List<Backend.Sms> inbox = new CopyOnWriteArrayList<>();
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestBackend.fresh();
        // Registered after each fresh start, so every test collects only its own messages.
        backend.addSmsListener(inbox::add);
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    /**
     * Fails the test if the condition still does not hold after about 5 s of 20 ms rounds.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private static <T> T binding(Activity activity) throws Exception {
        // Looks up the field on the runtime class only. A screen without a field named binding
        // throws NoSuchFieldException, and a wrong T fails with ClassCastException where the
        // result is used.
        java.lang.reflect.Field field = activity.getClass().getDeclaredField("binding");
        field.setAccessible(true);
        return (T) field.get(activity);
    }

    /** Builds the next screen started (permission requests skipped). */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        // Skips queued intents without a component. A component intent is expected to be queued;
        // an empty queue gives null and the loop throws.
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent.getComponent() == null);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Dialog dialog() {
        Dialog shown = null;
        // Keeps the last showing dialog that has a confirm button, or null if there is none.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.confirm_button) != null) shown = d;
        }
        return shown;
    }

    private static void confirm(String text) throws InterruptedException {
        await(() -> dialog() != null);
        assertEquals(text, ((TextView) dialog().findViewById(R.id.content_text_view)).getText().toString());
        dialog().findViewById(R.id.confirm_button).performClick();
    }

    private SmsVerificationActivity verification(String phone, OtpRequestType type) {
        // Builds the verification screen straight from its two extras, without the screens that
        // normally lead to it.
        Intent intent = new Intent(app, SmsVerificationActivity.class).putExtra("phone_number", phone).putExtra("request_type", type);
        return Robolectric.buildActivity(SmsVerificationActivity.class, intent).setup().get();
    }

    private String lastCode() {
        // Keeps every digit of the last sent SMS. This equals the code only while the message has
        // no other digits.
        return backend.sentSms().get(backend.sentSms().size() - 1).text.replaceAll("\\D", "");
    }

    /** After the "code sent" answer the SMS reaches the phone, and Play services hands it on as SMS_RETRIEVED. */
    private LabelInputRowBinding receiveCode(SmsVerificationActivity screen) throws Exception {
        confirm(app.getString(R.string.success_verification_code_sent));
        for (Backend.Sms sms : inbox) {
            app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(app.getPackageName())
                    .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms.text));
        }
        // Cleared so a later call does not deliver the same messages again.
        inbox.clear();
        ShadowLooper.idleMainLooper();
        LabelInputRowBinding b = binding(screen);
        assertEquals(lastCode(), b.etCode.getText().toString());
        return b;
    }

    private void verifyCode(SmsVerificationActivity screen) throws Exception {
        receiveCode(screen).btVerify.performClick();
        confirm(app.getString(R.string.success_verification));
    }

    @Test
    public void signUpVerifiesThePhoneAndReturnsToLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ActivityLoginBinding) binding(login)).layoutStaff.btRegister.performClick();
        RegisterStaffActivity register = next(login, RegisterStaffActivity.class);
        ScrollFormBinding form = binding(register);
        form.etPhone.setText("010-1212-3434");
        form.etParkingLotCode.setText("10100101");
        form.etName.setText("김철수");
        form.etPassword.setText("654321");
        // Ticking the agreement is required before Next works.
        form.agreementView.findViewById(R.id.iv_check).performClick();
        form.btNext.performClick();
        await(register::isFinishing);

        SmsVerificationActivity screen = next(register, SmsVerificationActivity.class);
        verifyCode(screen);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        JsonArray staff = backend.state().getAsJsonArray("staff");
        JsonObject added = staff.get(staff.size() - 1).getAsJsonObject();
        // The phone is stored without dashes and marked verified. The device UUID has 36
        // characters, the length of a dashed UUID string.
        assertEquals("01012123434", added.get("phone").getAsString());
        assertTrue(added.get("verified").getAsBoolean());
        assertEquals(36, added.get("device_uuid").getAsString().length());
    }

    @Test
    public void passwordResetBySmsThenLoginWithTheNewPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ActivityLoginBinding) binding(login)).layoutStaff.btReset.performClick();
        PhoneNumberInputActivity input = next(login, PhoneNumberInputActivity.class);
        LabelInputBinding phone = binding(input);
        phone.etPhone.setText("010-1111-2222");
        phone.btVerification.performClick();
        // The phone input starts verification for a result. The test builds that screen from the
        // request and hands its result back, after which the input screen finishes.
        Intent request = shadowOf(input).getNextStartedActivityForResult().intent;
        SmsVerificationActivity screen = Robolectric.buildActivity(SmsVerificationActivity.class, request).setup().get();
        verifyCode(screen);
        shadowOf(input).receiveResult(request, shadowOf(screen).getResultCode(), null);
        assertTrue(input.isFinishing());

        // After a reset verification the verification screen opens the password change. The new
        // password then logs in and leads to the main screen.
        ChangePasswordActivity change = next(screen, ChangePasswordActivity.class);
        app.ui.binding.ActivityChangePasswordBinding passwords = binding(change);
        passwords.etNewPassword.setText("777777");
        passwords.btConfirm.performClick();
        confirm(app.getString(R.string.password_change_success));
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding staff = binding(again);
        staff.btLoginStaff.performClick();
        staff.layoutStaff.etPhone.setText("010-1111-2222");
        staff.layoutStaff.etPassword.setText("777777");
        staff.layoutStaff.btLogin.performClick();
        await(() -> again.isFinishing());
        next(again, MainActivity.class);
    }

    @Test
    public void formRulesGateNextAndVerify() throws Exception {
        RegisterStaffActivity register = Robolectric.buildActivity(RegisterStaffActivity.class).setup().get();
        ScrollFormBinding form = binding(register);
        // A phone number with too few digits does not keep Next disabled; the request is sent and
        // answered with the register-staff error.
        form.etPhone.setText("010-1212-343");
        form.etParkingLotCode.setText("10100101");
        form.etName.setText("Kim");
        form.etPassword.setText("654321");
        assertFalse(form.btNext.isEnabled());
        // Clicking the agreement's text ticks it too, since Next becomes enabled.
        form.agreementView.findViewById(R.id.tv_content).performClick();
        assertTrue(form.btNext.isEnabled());
        form.btNext.performClick();
        confirm(app.getString(R.string.error_register_staff));
        // Each row breaks one rule while the others hold: a one-character name, a seven-digit lot
        // code, a five-digit password. Each keeps Next disabled.
        String[][] wrong = {{"김", "10100101", "654321"}, {"김철수", "1010010", "654321"}, {"김철수", "10100101", "65432"}};
        for (String[] fields : wrong) {
            form.etName.setText(fields[0]);
            form.etParkingLotCode.setText(fields[1]);
            form.etPassword.setText(fields[2]);
            assertFalse(form.btNext.isEnabled());
        }
        form.agreementView.findViewById(R.id.bt_show).performClick();
        PersonalAgreementActivity agreement = next(register, PersonalAgreementActivity.class);
        ((app.ui.binding.LabelListBinding) binding(agreement)).txtPolicyLink.performClick();
        assertEquals(app.getString(R.string.private_info_control), next(agreement, WebViewActivity.class).getTitle());

        LabelInputBinding phone = binding(Robolectric.buildActivity(PhoneNumberInputActivity.class).setup().get());
        // The verification button needs the last group to have four digits; the middle group of
        // three is accepted.
        phone.etPhone.setText("010-111-222");
        assertFalse(phone.btVerification.isEnabled());
        phone.etPhone.setText("010-111-2222");
        assertTrue(phone.btVerification.isEnabled());
    }

    @Test
    public void codeSmsFillsTheFieldWhileTheCountdownRuns() throws Exception {
        SmsVerificationActivity screen = verification("010-3333-4444", OtpRequestType.REGISTER_STAFF);
        LabelInputRowBinding b = receiveCode(screen);
        assertEquals(app.getString(R.string.auth_code_filled), ShadowToast.getTextOfLatestToast());
        // Right after the code arrives the countdown shows two minutes and fifty-something, Verify
        // is enabled and Resend is hidden. A three-character code disables Verify.
        assertTrue(b.tvTimeLeft.getText().toString().startsWith("남은 시간 02:5"));
        assertTrue(b.btVerify.isEnabled());
        assertEquals(View.GONE, b.btResend.getVisibility());
        b.etCode.setText("123");
        assertFalse(b.btVerify.isEnabled());
        OtpPresenterImpl presenter = (OtpPresenterImpl) screen.presenter;
        // Setting 125 remaining seconds (2:05) shows 02:04 and then 02:03, so each tick lowers the
        // count before showing it.
        presenter.setRemainingSeconds(125);
        await(() -> b.tvTimeLeft.getText().toString().endsWith("02:04"));
        await(() -> b.tvTimeLeft.getText().toString().endsWith("02:03"));
        // One remaining second leads to the expiry dialog, which clears and disables the field and
        // shows Resend.
        presenter.setRemainingSeconds(1);
        confirm(app.getString(R.string.auth_code_time_expired));
        assertEquals("", b.etCode.getText().toString());
        assertFalse(b.etCode.isEnabled());
        assertEquals(View.VISIBLE, b.btResend.getVisibility());

        b.btResend.performClick();
        receiveCode(screen);
        // Resending sends a second SMS and restores Verify, with Resend hidden again.
        assertEquals(2, backend.sentSms().size());
        assertTrue(b.btVerify.isEnabled());
        assertEquals(View.GONE, b.btResend.getVisibility());
    }

    @Test
    public void serverErrorsOfTheCodeRequestAndCheck() throws Exception {
        SmsVerificationActivity suspended = verification("010-5555-6666", OtpRequestType.RESET_PASSWORD);
        // A suspended staff number and an unknown number each get their server message, and the
        // screen finishes once it is dismissed.
        confirm("이용이 정지된 직원 계정입니다. 주차장 관리자에게 문의해 주세요.");
        assertTrue(suspended.isFinishing());
        SmsVerificationActivity unknown = verification("010-9999-8888", OtpRequestType.RESET_PASSWORD);
        confirm("등록되지 않은 휴대폰 번호입니다.");
        assertTrue(unknown.isFinishing());

        SmsVerificationActivity screen = verification("010-3333-4444", OtpRequestType.REGISTER_STAFF);
        LabelInputRowBinding b = receiveCode(screen);
        // Chooses a code that cannot equal the real one: "0000" unless the real code is "0000",
        // then "1111".
        String wrong = lastCode().equals("0000") ? "1111" : "0000";
        for (int i = 1; i <= 5; i++) {
            screen.presenter.verifyOtp("010-3333-4444", wrong, OtpRequestType.REGISTER_STAFF);
            // The first four wrong codes give one message and the fifth a different one. The field
            // is cleared after each, and after the fifth it is disabled with Resend shown.
            confirm(i < 5 ? "인증번호가 일치하지 않습니다." : "인증번호를 5회 틀렸습니다. 인증번호를 다시 받아 주세요.");
            assertEquals("", b.etCode.getText().toString());
        }
        assertFalse(b.etCode.isEnabled());
        assertEquals(View.VISIBLE, b.btResend.getVisibility());

        // With a stored auth token the server no longer accepts, the verification screen's request
        // leads the app to start the login screen.
        new app.user.LocalUser(app).setAuthToken("stale");
        verification("010-3333-4444", OtpRequestType.RESET_PASSWORD);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
