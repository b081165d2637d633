/*
 * Robolectric tests that drive the account screens against a test server. They cover register, log
 * in, re-login at start, password reset through three channels, password change, binding, a stale
 * token and logout from a web page. Assertions check toasts, dialog text, the next launched
 * intent, the shared preferences the app writes, and server records. Each test takes fresh numbers
 * from a shared counter so accounts do not clash. The private helpers at the bottom type into
 * views by id, click and return the next intent, and read the latest toast or dialog. Responses
 * that arrive later are awaited with waitFor.
 */
package com.talrorel.water;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.talrorel.water.avtivity.AboutActivity;
import com.talrorel.water.avtivity.AccountSafetyActivity;
import com.talrorel.water.avtivity.BannerWebView;
import com.talrorel.water.avtivity.BindFindActivity;
import com.talrorel.water.avtivity.BindPhoneActivity;
import com.talrorel.water.avtivity.ChangePasswordActivity;
import com.talrorel.water.avtivity.ForgetPasswordActivity;
import com.talrorel.water.avtivity.LoginActivity;
import com.talrorel.water.avtivity.MainActivity;
import com.talrorel.water.avtivity.RegisterActivity;
import com.talrorel.water.avtivity.SetingActivity;
import com.talrorel.water.avtivity.StartActivity;
import com.talrorel.water.avtivity.UserInfoActivity;
import com.talrorel.water.avtivity.base.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {
    /**
     * The start is 17500000000 plus a random offset below 90000000, so it falls between
     * 17500000000 and 17589999999. incrementAndGet never returns the same value twice in a run,
     * and the random start makes reruns against the same server unlikely to reuse a registered
     * number.
     */
    private static final AtomicLong NUMBERS = new AtomicLong(17500000000L + new Random().nextInt(90000000));

    /**
     * Opens registration from the login screen's link and types the code the server generated for
     * this number. Success is proven by logging in through the API and getting status 200.
     */
    @Test
    public void registerWithSmsCode() throws Exception {
        String m = "" + NUMBERS.incrementAndGet();
        LoginActivity login = open(LoginActivity.class, null);
        RegisterActivity reg = open(RegisterActivity.class, click(login, R.id.login_register));
        type(reg, R.id.register_number, m);
        clickAndToast(reg, R.id.register_getcode, "验证码已发送");
        fill(reg, R.id.register_code, server.code(m), R.id.register_password, "secret1", R.id.register_password2, "secret1");
        click(reg, R.id.register_btn);
        // Waits until the screen closes before reading the toast, so the toast read is the one
        // raised on success.
        waitFor(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(200, post("Home/login/login", "mobile", m, "password", "secret1").getInt("status"));
    }

    /**
     * Each dialog shows only the first rule that fails, so fields are filled one at a time in the
     * order the screen checks them: empty number, bad number (checked when requesting a code),
     * empty password, empty code, a 5-character password, mismatched passwords, the agreement, a
     * wrong code, and finally an already registered number.
     */
    @Test
    public void registerChecksItsFieldsTheAgreementAndTheCode() throws Exception {
        String m = "" + NUMBERS.incrementAndGet();
        RegisterActivity reg = open(RegisterActivity.class, null);
        assertEquals("手机号码不能为空", dialogAfter(reg, R.id.register_btn));
        type(reg, R.id.register_number, "12345678901");
        assertEquals("请输入正确的手机号码", dialogAfter(reg, R.id.register_getcode));
        type(reg, R.id.register_number, m);
        assertEquals("密码不能为空", dialogAfter(reg, R.id.register_btn));
        fill(reg, R.id.register_password, "12345", R.id.register_password2, "12345");
        assertEquals("验证码不能为空", dialogAfter(reg, R.id.register_btn));
        type(reg, R.id.register_code, "000000");
        assertEquals("密码至少为6位", dialogAfter(reg, R.id.register_btn));
        type(reg, R.id.register_password2, "123456");
        type(reg, R.id.register_password, "654321");
        assertEquals("两次密码不一致，请重新输入", dialogAfter(reg, R.id.register_btn));
        type(reg, R.id.register_password, "123456");
        // The agreement starts checked. This click clears it, and the click two lines below sets
        // it again.
        click(reg, R.id.register_user_agreement);
        assertEquals("同意服务条框才能注册哟！", dialogAfter(reg, R.id.register_btn));
        click(reg, R.id.register_user_agreement);
        clickAndToast(reg, R.id.register_getcode, "验证码已发送");
        // Picks a code that always differs from the server's: "000001" when the real code is
        // "000000", otherwise "000000".
        type(reg, R.id.register_code, server.code(m).equals("000000") ? "000001" : "000000");
        clickAndToast(reg, R.id.register_btn, "验证码错误");
        assertFalse(reg.isFinishing());
        // register returns the number it registered, so this types a taken number, and the code
        // request must refuse it.
        type(reg, R.id.register_number, register("" + NUMBERS.incrementAndGet(), "secret1"));
        clickAndToast(reg, R.id.register_getcode, "该手机号已注册");
    }

    /**
     * While logged out, the Mine tab shows the logged-out text, and the profile screen finishes at
     * once and forwards to login. A wrong password toasts and keeps the screen open. The right
     * password saves the password, the flag and the user with the server's token. Main then shows
     * the number, and the profile screen stays open.
     */
    @Test
    public void logInSavesTheUserAndReturns() throws Exception {
        String m = register("" + NUMBERS.incrementAndGet(), "secret1");
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.main_tab_my);
        assertTrue(texts(main).contains("未登录"));
        UserInfoActivity info = open(UserInfoActivity.class, click(main, R.id.user_head_image));
        assertTrue(info.isFinishing());
        LoginActivity login = open(LoginActivity.class, next(info));
        fill(login, R.id.login_phone, m, R.id.login_password, "wrong12");
        clickAndToast(login, R.id.login_btn, "密码错误");
        assertFalse(login.isFinishing());
        type(login, R.id.login_password, "secret1");
        click(login, R.id.login_btn);
        waitFor(login::isFinishing);
        // prefs() opens the same "userinfo" file the app commits to, so these assertions see the
        // app's writes.
        SharedPreferences sp = prefs();
        assertEquals("secret1", sp.getString("password", ""));
        assertTrue(sp.getBoolean("login_status", false));
        assertEquals(m, WaterApplication.getThis().getUserInfo().getMobile());
        assertEquals(server.one("users", "mobile", m).s("token"), WaterApplication.getThis().getUserInfo().getToken());
        waitFor(() -> texts(main).contains(m));
        assertFalse(open(UserInfoActivity.class, null).isFinishing());
    }

    /**
     * Same one-rule-at-a-time validation as registration, ending with an unregistered number. The
     * login flag must stay false afterwards.
     */
    @Test
    public void logInChecksItsFieldsAndUnknownNumbers() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        assertEquals("手机号码不能为空", dialogAfter(login, R.id.login_btn));
        type(login, R.id.login_phone, "1234");
        assertEquals("请输入正确的手机号码", dialogAfter(login, R.id.login_btn));
        type(login, R.id.login_phone, "" + NUMBERS.incrementAndGet());
        assertEquals("密码不能为空", dialogAfter(login, R.id.login_btn));
        type(login, R.id.login_password, "12345");
        assertEquals("密码至少为6位", dialogAfter(login, R.id.login_btn));
        type(login, R.id.login_password, "123456");
        clickAndToast(login, R.id.login_btn, "该手机号未注册");
        assertFalse(prefs().getBoolean("login_status", false));
    }

    /**
     * After a normal logIn, StartActivity logs in again with the saved password, which gives a
     * different token. idle(3000) lets the start screen move on. Exactly one intent, to
     * MainActivity, must follow, because the second next is null. The stored token must then equal
     * the server's.
     */
    @Test
    public void startLogsInAgainWithTheSavedPassword() throws Exception {
        String m = logIn(register("" + NUMBERS.incrementAndGet(), "secret1"), "secret1");
        String old = WaterApplication.getThis().getUserInfo().getToken();
        StartActivity start = open(StartActivity.class, null);
        waitFor(() -> !old.equals(WaterApplication.getThis().getUserInfo().getToken()));
        idle(3000);
        assertEquals(MainActivity.class.getName(), next(start).getComponent().getClassName());
        assertNull(next(start));
        assertEquals(server.one("users", "mobile", m).s("token"), WaterApplication.getThis().getUserInfo().getToken());
        assertTrue(prefs().getBoolean("login_status", false));
    }

    /**
     * The password is changed only on the server, through its two reset calls, so the saved
     * password no longer works. Start must then clear the login flag and still open MainActivity
     * exactly once.
     */
    @Test
    public void startWithAPasswordChangedElsewhereOpensMainOnceLoggedOut() throws Exception {
        String m = logIn(register("" + NUMBERS.incrementAndGet(), "secret1"), "secret1");
        post("Home/login/resetPwdByMobile", "mobile", m);
        post("Home/login/resetPwd", "mobile", m, "code", server.code(m), "password", "secret2");
        StartActivity start = open(StartActivity.class, null);
        // The default is true, so a missing key does not count as logged out. The wait ends only
        // once false has been saved.
        waitFor(() -> !prefs().getBoolean("login_status", true));
        idle(3000);
        assertEquals(MainActivity.class.getName(), next(start).getComponent().getClassName());
        assertNull(next(start));
    }

    /**
     * Row 0 of the recovery popup leads to ForgetPasswordActivity. Success shows in a dialog's
     * dialog_text view, not in a toast, and is confirmed by an API login with the new password.
     */
    @Test
    public void resetPasswordWithTheRegisteredPhone() throws Exception {
        String m = register("" + NUMBERS.incrementAndGet(), "secret1");
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, recoveryRow(0, "通过注册手机号找回"));
        type(forget, R.id.forget_number, m);
        clickAndToast(forget, R.id.forget_getcode, "验证码已发送");
        fill(forget, R.id.forget_code, server.code(m), R.id.forget_password, "secret2", R.id.forget_password2, "secret2");
        click(forget, R.id.forget_finish);
        waitFor(() -> "密码修改成功".equals(dialogText(R.id.dialog_text)));
        assertEquals(200, post("Home/login/login", "mobile", m, "password", "secret2").getInt("status"));
    }

    /**
     * Binds a phone and then an email through direct API calls using the server's codes. It then
     * resets through row 1 (bound phone) and row 2 (bound email) in turn. Logging in with secret3
     * at the end proves both resets ran in order.
     */
    @Test
    public void resetPasswordThroughTheBoundPhoneAndTheBoundEmail() throws Exception {
        String m = register("" + NUMBERS.incrementAndGet(), "secret1");
        String tel = "" + NUMBERS.incrementAndGet(), mail = "car" + m + "@mail.com";
        // The bind calls below use the token from this API login.
        String token = post("Home/login/login", "mobile", m, "password", "secret1").getJSONObject("result").getString("token");
        post("Home/login/bindSms", "mobile", m, "token", token, "tel", tel);
        post("Home/login/bindTel", "mobile", m, "token", token, "tel", tel, "code", server.code(tel));
        post("Home/login/bindSendEmail", "mobile", m, "token", token, "email", mail);
        post("Home/login/bindEmail", "mobile", m, "token", token, "email", mail, "code", server.code(mail));
        resetThrough(recoveryRow(1, "通过已绑定手机找回"), m, tel, "secret2");
        resetThrough(recoveryRow(2, "通过已绑定邮箱找回"), m, mail, "secret3");
        assertEquals(200, post("Home/login/login", "mobile", m, "password", "secret3").getInt("status"));
    }

    /**
     * Checks the refusals on the forget screen: an unregistered number, an empty code, mismatched
     * passwords, a wrong code. It then checks BindFindActivity with type 0 (phone not bound to the
     * account) and type 1 (bad email format). The final login with secret1 proves no refusal
     * changed the password.
     */
    @Test
    public void resetRefusesWrongCodesUnboundPhonesAndBadAddresses() throws Exception {
        String m = register("" + NUMBERS.incrementAndGet(), "secret1");
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, null);
        type(forget, R.id.forget_number, "" + NUMBERS.incrementAndGet());
        clickAndToast(forget, R.id.forget_getcode, "该手机号未注册");
        fill(forget, R.id.forget_number, m, R.id.forget_password, "secret2", R.id.forget_password2, "secret3");
        assertEquals("验证码不能为空", dialogAfter(forget, R.id.forget_finish));
        type(forget, R.id.forget_code, "12");
        assertEquals("两次密码不一致，请重新输入", dialogAfter(forget, R.id.forget_finish));
        type(forget, R.id.forget_password2, "secret2");
        clickAndToast(forget, R.id.forget_finish, "验证码错误");
        // The same Intent is reused. putExtra below replaces type 0 with 1 for the second screen.
        Intent intent = new Intent().putExtra("type", 0);
        BindFindActivity find = open(BindFindActivity.class, intent);
        fill(find, R.id.forget_number, m, R.id.forget_emailorphone, "" + NUMBERS.incrementAndGet());
        clickAndToast(find, R.id.forget_getcode, "该手机号不是此账号绑定的手机");
        find = open(BindFindActivity.class, intent.putExtra("type", 1));
        fill(find, R.id.forget_number, m, R.id.forget_emailorphone, "car@mail");
        assertEquals("请输入正确的绑定邮箱", dialogAfter(find, R.id.forget_getcode));
        assertEquals(200, post("Home/login/login", "mobile", m, "password", "secret1").getInt("status"));
    }

    /**
     * Both AccountSafetyActivity and SetingActivity must lead to ChangePasswordActivity.
     * Validation shows as toasts checked in order, then a wrong original password. Success closes
     * the screen, saves the new password locally and makes it valid on the server.
     */
    @Test
    public void changePasswordFromSettingsAndAccountSafety() throws Exception {
        String m = logIn(register("" + NUMBERS.incrementAndGet(), "secret1"), "secret1");
        Intent intent = click(open(AccountSafetyActivity.class, null), R.id.login_pssword_rl);
        assertEquals(ChangePasswordActivity.class.getName(), intent.getComponent().getClassName());
        ChangePasswordActivity change = open(ChangePasswordActivity.class, click(open(SetingActivity.class, null), R.id.change_password));
        assertEquals("请填写密码", toastAfter(change, R.id.change_password_submit));
        fill(change, R.id.primary_code, "wrong12", R.id.new_password, "secret2");
        assertEquals("请再次填写新密码", toastAfter(change, R.id.change_password_submit));
        type(change, R.id.new_password_affirm, "secret3");
        assertEquals("两次密码不一致，请重新输入", toastAfter(change, R.id.change_password_submit));
        type(change, R.id.new_password_affirm, "secret2");
        clickAndToast(change, R.id.change_password_submit, "原密码错误");
        type(change, R.id.primary_code, "secret1");
        click(change, R.id.change_password_submit);
        waitFor(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("secret2", prefs().getString("password", ""));
        assertEquals(200, post("Home/login/login", "mobile", m, "password", "secret2").getInt("status"));
    }

    /**
     * A second API login after logIn leaves the app holding an older token. The change request
     * must then raise the relogin alert. Its neutral button clears the login flag, finishes both
     * screens and opens LoginActivity. The old password must still work, so nothing was changed.
     */
    @Test
    public void aStaleTokenAsksToLogInAgain() throws Exception {
        String m = logIn(register("" + NUMBERS.incrementAndGet(), "secret1"), "secret1");
        // This extra login is what makes the token stored in the app out of date.
        post("Home/login/login", "mobile", m, "password", "secret1");
        AccountSafetyActivity safety = open(AccountSafetyActivity.class, null);
        ChangePasswordActivity change = open(ChangePasswordActivity.class, click(safety, R.id.login_pssword_rl));
        fill(change, R.id.primary_code, "secret1", R.id.new_password, "secret2", R.id.new_password_affirm, "secret2");
        click(change, R.id.change_password_submit);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("你的账号在异地登陆请重新登陆", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle(100);
        assertFalse(prefs().getBoolean("login_status", true));
        assertTrue(safety.isFinishing() && change.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(change).getComponent().getClassName());
        assertEquals(200, post("Home/login/login", "mobile", m, "password", "secret1").getInt("status"));
    }

    /**
     * The phone hint starts unbound. Binding a phone updates the cached user, and a newly opened
     * safety screen shows the bound hint. Binding an email follows. The server record must hold
     * both values.
     */
    @Test
    public void bindAPhoneAndAnEmail() throws Exception {
        String m = logIn(register("" + NUMBERS.incrementAndGet(), "secret1"), "secret1");
        String tel = "" + NUMBERS.incrementAndGet(), mail = "car" + m + "@mail.com";
        AccountSafetyActivity safety = open(AccountSafetyActivity.class, click(open(SetingActivity.class, null), R.id.account_security));
        assertEquals("未绑定", ((TextView) safety.findViewById(R.id.bind_phone_text_hint)).getText().toString());
        bind(click(safety, R.id.bind_phone_rl), tel);
        assertEquals(tel, WaterApplication.getThis().getUserInfo().getTel());
        safety = open(AccountSafetyActivity.class, null);
        assertEquals("已绑定手机" + tel, ((TextView) safety.findViewById(R.id.bind_phone_text_hint)).getText().toString());
        bind(click(safety, R.id.bing_emailbox_rl), mail);
        assertEquals(tel, server.one("users", "mobile", m).s("tel"));
        assertEquals(mail, server.one("users", "mobile", m).s("email"));
    }

    /**
     * bind_type_name 1 opens the phone form and 2 opens the email form. Checks empty and short
     * phone input, a missing code, a wrong code that keeps the screen open, and a bad email
     * address. The last assertion proves the refused phone code bound nothing on the server.
     */
    @Test
    public void bindRefusesBadInputAndWrongCodes() throws Exception {
        String m = logIn(register("" + NUMBERS.incrementAndGet(), "secret1"), "secret1");
        BindPhoneActivity phone = open(BindPhoneActivity.class, new Intent().putExtra("bind_type_name", 1));
        assertEquals("请填写电话号码", toastAfter(phone, R.id.get_code));
        type(phone, R.id.phone_or_mail, "1234");
        assertEquals("请填写正确的电话号码", toastAfter(phone, R.id.get_code));
        String tel = "" + NUMBERS.incrementAndGet();
        type(phone, R.id.phone_or_mail, tel);
        assertEquals("请填写验证码", toastAfter(phone, R.id.submit));
        clickAndToast(phone, R.id.get_code, "验证码已发送");
        type(phone, R.id.verification_code, server.code(tel).equals("000000") ? "000001" : "000000");
        clickAndToast(phone, R.id.submit, "验证码错误");
        assertFalse(phone.isFinishing());
        BindPhoneActivity mail = open(BindPhoneActivity.class, new Intent().putExtra("bind_type_name", 2));
        type(mail, R.id.phone_or_mail, "car@mail");
        assertEquals("请填写正确的邮箱地址", toastAfter(mail, R.id.get_code));
        type(mail, R.id.phone_or_mail, "car-" + m + "@mail.example.cn");
        clickAndToast(mail, R.id.get_code, "验证码已发送");
        assertEquals("", server.one("users", "mobile", m).s("tel"));
    }

    /**
     * The profile shows the number as both nickname and phone. Calling loging on the page's
     * "phone" JavaScript bridge must clear the login flag, finish every open screen, open
     * LoginActivity, and make the profile screen close at once afterwards.
     */
    @Test
    public void profileShowsTheUserAndTheWebPageLogsOut() throws Exception {
        String m = logIn(register("" + NUMBERS.incrementAndGet(), "secret1"), "secret1");
        SetingActivity seting = open(SetingActivity.class, null);
        UserInfoActivity info = open(UserInfoActivity.class, click(seting, R.id.user_msg));
        assertTrue(texts(info).contains("昵称：\n" + m + "\n手机号：\n" + m));
        AccountSafetyActivity safety = open(AccountSafetyActivity.class, null);
        AboutActivity about = open(AboutActivity.class, click(seting, R.id.about));
        BannerWebView web = open(BannerWebView.class, click(about, R.id.fuwu));
        WebView view = (WebView) web.findViewById(R.id.webview);
        ((WebViewActivity.JavaScriptObj) shadowOf(view).getJavascriptInterface("phone")).loging();
        idle(100);
        assertFalse(prefs().getBoolean("login_status", true));
        assertTrue(safety.isFinishing() && info.isFinishing() && web.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(web).getComponent().getClassName());
        assertTrue(open(UserInfoActivity.class, null).isFinishing());
    }

    /**
     * Runs one reset on BindFindActivity: account number plus bound target, code request, the
     * server's code for that target, the new password twice. It then waits for the screen to close
     * and checks the success toast.
     */
    private void resetThrough(Intent intent, String m, String to, String pwd) throws Exception {
        BindFindActivity find = open(BindFindActivity.class, intent);
        fill(find, R.id.forget_number, m, R.id.forget_emailorphone, to);
        clickAndToast(find, R.id.forget_getcode, "验证码已发送");
        fill(find, R.id.forget_code, server.code(to), R.id.forget_password, pwd, R.id.forget_password2, pwd);
        click(find, R.id.forget_finish);
        waitFor(find::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Runs one bind on BindPhoneActivity with the server's code for the target, then waits for the
     * screen to close and checks the success toast.
     */
    private void bind(Intent intent, String to) throws Exception {
        BindPhoneActivity bind = open(BindPhoneActivity.class, intent);
        type(bind, R.id.phone_or_mail, to);
        clickAndToast(bind, R.id.get_code, "验证码已发送");
        type(bind, R.id.verification_code, server.code(to));
        click(bind, R.id.submit);
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps "forget" on a new login screen and takes child row of the latest popup's content view.
     * It checks that row's label, clicks it, and returns the intent the login screen launched.
     * Rows 0, 1 and 2 are the three recovery channels.
     */
    private Intent recoveryRow(int row, String text) {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.login_forget);
        View v = ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(row);
        assertEquals(text, ((TextView) v).getText().toString());
        v.performClick();
        return next(login);
    }

    /**
     * The file name must match the one the app passes to SharePreferenceUtils, or these reads see
     * an empty file.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Takes id and text pairs. An odd count throws ArrayIndexOutOfBoundsException, and a pair in
     * the wrong order throws ClassCastException.
     */
    private static void fill(Activity a, Object... idText) {
        for (int i = 0; i < idText.length; i += 2) type(a, (Integer) idText[i], (String) idText[i + 1]);
    }

    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        // idle(10) lets work posted by the click run before the next launched intent is read.
        idle(10);
        return next(a);
    }

    private static void clickAndToast(Activity a, int id, String toast) throws Exception {
        // Clearing toasts first means an older toast with the same text cannot end the wait early.
        ShadowToast.reset();
        click(a, id);
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Reads the toast right after the click without waiting, so it suits only checks that toast
     * during the click itself, with no server reply needed.
     */
    private static String toastAfter(Activity a, int id) {
        ShadowToast.reset();
        click(a, id);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String dialogAfter(Activity a, int id) {
        // The reset stops a dialog from an earlier click being read as this one.
        ShadowDialog.reset();
        click(a, id);
        return dialogText(R.id.dialog_horcenter_text);
    }

    /**
     * Returns null when no dialog has been shown or the dialog has no view with that id.
     */
    private static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView v = d == null ? null : (TextView) d.findViewById(id);
        return v == null ? null : v.getText().toString();
    }
}
