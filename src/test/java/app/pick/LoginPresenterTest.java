/*
 * Drives LoginPresenter against TestBackend and records, as strings, every call it makes on its
 * view, progress and error sinks, using dynamic proxies. Each case checks the whole sequence:
 * progress shown, the owner id remembered (owner login only), the calls for that case, and
 * progress hidden. answer polls the main looper until hideProgress is recorded, then takes and
 * clears the list, so the cases in one test stay separate.
 */
package app.pick;

import static org.junit.Assert.assertEquals;

import app.base.ErrorView;
import com.kakao.parking.staff.StaffApp;
import com.kakao.parking.staff.TestBackend;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import presenter.ProgressView;

/** What the login presenter hands its view, progress and message sinks for each answer of the backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    /**
     * The titles appear verbatim inside the recorded showError and showPhoneRegister strings.
     */
    private static final String LOGIN_ERROR = "로그인 정보 오류";
    private static final String ACCOUNT = "계정 안내";

    /**
     * The list is synchronized because the proxies add to it from whatever thread the presenter
     * calls them on, while answer reads it on the test thread.
     */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private LoginPresenter presenter;

    @Before
    public void setUp() throws Exception {
        // Runs before each test; the expected "(1/5)" counts assume the first wrong password
        // against a fresh backend.
        TestBackend.fresh();
        presenter = new LoginPresenter(StaffApp.Companion.getApplicationComponent().parkingRepository(),
                recorder(LoginView.class, "view"), recorder(ProgressView.class, "progress"), recorder(ErrorView.class, "error"));
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Test
    public void ownerErrorCodes() throws Exception {
        // A wrong password and an unknown id clear the password with a false flag; a locked or
        // unapproved owner also clears it, but with a true flag.
        owner("owner1", "999999", "view.clearOwnerPassword", "error.showError(비밀번호가 일치하지 않습니다. (1/5), " + LOGIN_ERROR + ", false)");
        owner("nobody", "123456", "view.clearOwnerPassword", "error.showError(등록되지 않은 아이디입니다., " + LOGIN_ERROR + ", false)");
        owner("lockedowner", "123456", "view.clearOwnerPassword", "error.showError(비밀번호를 5회 틀려 계정이 잠겼습니다. 고객센터로 문의해 주세요., " + LOGIN_ERROR + ", true)");
        owner("waiting", "123456", "view.clearOwnerPassword", "error.showError(아직 승인되지 않은 파트너 계정입니다. 고객센터로 문의해 주세요., " + LOGIN_ERROR + ", true)");
        // An account that can no longer be used gets no clearing and a different title.
        owner("goneowner", "123456", "error.showError(더 이상 사용할 수 없는 계정입니다. 고객센터로 문의해 주세요., " + ACCOUNT + ", false)");
        // A successful login records only saveAuthToken; its 40-hex token is recorded as TOKEN.
        owner("newowner", "000000", "view.saveAuthToken(TOKEN)");
    }

    @Test
    public void staffErrorCodes() throws Exception {
        // In the first two staff cases, showPhoneNotFound is recorded before the error.
        staff("010-1111-2222", "999999", "view.showPhoneNotFound", "error.showError(비밀번호가 일치하지 않습니다. (1/5), " + LOGIN_ERROR + ", false)");
        staff("010-1234-5678", "111111", "view.showPhoneNotFound", "error.showError(등록되지 않은 휴대폰 번호입니다., " + LOGIN_ERROR + ", false)");
        // A locked or unverified staff account gets no error dialog: the view is sent to phone
        // registration with the message, title and the typed phone.
        staff("010-9999-0000", "555555", "view.showPhoneRegister(비밀번호를 5회 틀려 계정이 잠겼습니다. 휴대폰 인증 후 비밀번호를 다시 설정해 주세요., " + LOGIN_ERROR + ", 010-9999-0000)");
        staff("010-7777-8888", "444444", "view.showPhoneRegister(휴대폰 인증을 마치지 않은 계정입니다. 휴대폰 인증 후 비밀번호를 설정해 주세요., " + LOGIN_ERROR + ", 010-7777-8888)");
        // A suspended staff account gets only an error, with the account title.
        staff("010-5555-6666", "333333", "error.showError(이용이 정지된 직원 계정입니다. 주차장 관리자에게 문의해 주세요., " + ACCOUNT + ", false)");
    }

    private void owner(String id, String password, String... expected) throws InterruptedException {
        presenter.login(id, password);
        // Only the owner path records rememberOwnerId, right after showProgress; the staff path
        // below has none.
        List<String> all = new ArrayList<>(Arrays.asList("progress.showProgress", "view.rememberOwnerId"));
        all.addAll(Arrays.asList(expected));
        all.add("progress.hideProgress");
        // The id is the assertion message, so a failure names the case.
        assertEquals(id, all, answer());
    }

    private void staff(String phone, String password, String... expected) throws InterruptedException {
        presenter.loginWithPhone(phone, password);
        List<String> all = new ArrayList<>(Collections.singletonList("progress.showProgress"));
        all.addAll(Arrays.asList(expected));
        all.add("progress.hideProgress");
        assertEquals(phone, all, answer());
    }

    /** Waits for the answer (progress hidden), then returns the calls made so far and forgets them. */
    private List<String> answer() throws InterruptedException {
        // At most 500 rounds of 20 ms, about ten seconds. Idling the looper each round runs the
        // callbacks the presenter posted to the main thread.
        for (int i = 0; i < 500 && !calls.contains("progress.hideProgress"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One more idle runs anything queued along with the hide before the snapshot is taken.
        ShadowLooper.idleMainLooper();
        List<String> made = new ArrayList<>(calls);
        calls.clear();
        return made;
    }

    private <T> T recorder(Class<T> type, String name) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            String call = name + "." + method.getName();
            if (args != null) {
                // Arguments ["a", 3] become "(a, 3)", and any run of exactly 40 lowercase hex
                // characters becomes TOKEN, so a token from the server compares as a constant.
                call += Arrays.toString(args).replace('[', '(').replace(']', ')').replaceAll("\\b[0-9a-f]{40}\\b", "TOKEN");
            }
            calls.add(call);
            return null;
        }));
    }
}
