/*
 * Drives the app's profile, wallet, coupon, settings, about, feedback, customer service and share
 * screens under Robolectric. It checks what each screen shows, which screen each tap starts, and
 * what reaches the server object inherited from AppTest. Accounts are created and cards bought
 * directly through server paths with post. Logging in goes through LoginActivity's own fields and
 * button, so the app holds the session. tap idles the main looper before and after a click; click
 * also checks the started Intent's target class and returns that Intent, so a test can pass it to
 * open next.
 */
package com.talrorel.water;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.talrorel.water.avtivity.AboutActivity;
import com.talrorel.water.avtivity.AccountSafetyActivity;
import com.talrorel.water.avtivity.AppointmentAffirmActivity;
import com.talrorel.water.avtivity.BannerWebView;
import com.talrorel.water.avtivity.ChangePasswordActivity;
import com.talrorel.water.avtivity.ClearCardActivity;
import com.talrorel.water.avtivity.CouponActivity;
import com.talrorel.water.avtivity.CouponRuleActivity;
import com.talrorel.water.avtivity.CustomerServiceActivity;
import com.talrorel.water.avtivity.FeedbackActivity;
import com.talrorel.water.avtivity.LoginActivity;
import com.talrorel.water.avtivity.MainActivity;
import com.talrorel.water.avtivity.MsgNotifyActivity;
import com.talrorel.water.avtivity.MyOrderActivity;
import com.talrorel.water.avtivity.OrderManageActivity;
import com.talrorel.water.avtivity.OverdueActivity;
import com.talrorel.water.avtivity.PostageActivity;
import com.talrorel.water.avtivity.RenewActivity;
import com.talrorel.water.avtivity.ServiceAddressActivity;
import com.talrorel.water.avtivity.SetingActivity;
import com.talrorel.water.avtivity.ShareActivity;
import com.talrorel.water.avtivity.ShopCarActivity;
import com.talrorel.water.avtivity.UserInfoActivity;
import com.talrorel.water.server.WaterServer.M;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyTest extends AppTest {
    /**
     * Bumped on each register call, so two accounts made within the same 10 ms still get different
     * numbers.
     */
    private static int count;

    /** A new user, registered through the stand-in's paths as RegisterActivity does; not logged in on the app. */
    private static String register() throws Exception {
        // The number is 137 plus eight digits: hundredths of a second plus count, kept below
        // 100000000. For example, a time/10 ending in 12345678 with count 1 gives 13712345679.
        // buyCard and logIn reuse this fixed password.
        return register(String.format("137%08d", (System.currentTimeMillis() / 10 + ++count) % 100000000), "123456");
    }

    /** Buys a ten-wash card with the 新人洗车券 and has it paid, through the paths the app's order screens use. */
    private static void buyCard(String m) throws Exception {
        // Logs in at the server path to get a token for the calls below; the app itself stays
        // logged out.
        String token = post("Home/login/login", "mobile", m, "password", "123456").getJSONObject("result").getString("token");
        // The address id returned here ties the order to a car and a community.
        String address = post("Home/ServerAddress/addServerAddress", "mobile", m, "token", token, "name", "张三", "phone", m, "community_info_id", "1",
                "car_brand_model_id", "1", "car_type_id", "1", "car_info_plate", "川A12345", "car_info_park", "B1-08", "status", "2")
                .getJSONObject("result").getString("server_address_id");
        JSONArray coupons = post("Home/Coupon/getValidCouponList", "mobile", m, "token", token).getJSONArray("result");
        // Stays empty if the user holds no coupon whose coupon_id is "1", and the order then goes
        // in with no coupon. With several matches, the last one wins.
        String coupon = "";
        for (int i = 0; i < coupons.length(); i++) {
            if ("1".equals(coupons.getJSONObject(i).getString("coupon_id"))) coupon = coupons.getJSONObject(i).getString("user_coupon_id");
        }
        // One item of package 5, quantity 1, sent as the string form of {"order":[item]}.
        JSONObject item = new JSONObject().put("package_id", "5").put("server_address_id", address).put("order_package_num", "1").put("user_coupon_id", coupon);
        String order = new JSONObject().put("order", new JSONArray().put(item)).toString();
        // The server marks the new order number paid, so the card is active without any payment
        // screen.
        server.paid(post("Home/Order/addOrder", "mobile", m, "token", token, "order", order).getJSONObject("result").getString("order_number"));
    }

    /**
     * Fills the login form with the shared password and returns once the activity is finishing,
     * which is taken as a successful login.
     */
    private static void logIn(LoginActivity login, String m) throws Exception {
        ((EditText) login.findViewById(R.id.login_phone)).setText(m);
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        tap(login, R.id.login_btn);
        waitFor(login::isFinishing);
    }

    /**
     * Registers a fresh number, logs it in through the UI and returns the number.
     */
    private static String login() throws Exception {
        String m = register();
        logIn(open(LoginActivity.class, null), m);
        return m;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** ButterKnife ignores a click until the main looper has run its re-enable task after the last one. */
    private static void tap(Activity a, int id) {
        idle(0);
        a.findViewById(id).performClick();
        // Runs the tasks the click posted, so their effects are visible and the next tap is not
        // ignored.
        idle(0);
    }

    private static Intent click(Activity a, int id, Class<?> opens) {
        tap(a, id);
        // next returns the activity the tap started; the assert fails if the tap opened a
        // different screen.
        Intent i = next(a);
        assertEquals(opens.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void myPageShowsProfileAndCountsAfterLoginAndOpensItsMenu() throws Exception {
        String m = register();
        buyCard(m);
        // Opened while logged out, so the tab first shows the guest state.
        final MainActivity main = open(MainActivity.class, null);
        tap(main, R.id.main_tab_my);
        idle(100);
        assertEquals("未登录", text(main, R.id.user_name));
        assertEquals("0", text(main, R.id.coupon_num));
        // Tapping the avatar while logged out starts UserInfoActivity, which finishes at once and
        // starts login instead; next(user) returns that login Intent.
        Intent info = click(main, R.id.user_head_image, UserInfoActivity.class);
        Activity user = open(UserInfoActivity.class, info);
        assertTrue(user.isFinishing());
        logIn(open(LoginActivity.class, next(user)), m);
        // The page refreshes after login. It shows 10 washes from the bought card and 1 coupon
        // left, since buyCard spent coupon 1.
        waitFor(() -> "10".equals(text(main, R.id.clear_number)) && "1".equals(text(main, R.id.coupon_num)));
        assertEquals(m, text(main, R.id.user_name));
        assertEquals(m, text(main, R.id.phone));
        // ids, opens and tabs are parallel arrays: entry i is tapped, must open opens[i], and must
        // carry currenttab tabs[i], where -1 means the Intent has no such extra. For example,
        // obligation_ll opens MyOrderActivity on tab 1, and rinse_evaluate_ll opens
        // AppointmentAffirmActivity on tab 1.
        int[] ids = {R.id.coupon, R.id.clear_car, R.id.order_form_rl, R.id.obligation_ll, R.id.no_appointment_ll, R.id.rinse_affirm_ll,
            R.id.rinse_evaluate_ll, R.id.shop_rl, R.id.yue_rl, R.id.service_address_rl, R.id.renew_rl, R.id.recommend_rl, R.id.go_seting, R.id.go_msg};
        Class<?>[] opens = {CouponActivity.class, ClearCardActivity.class, MyOrderActivity.class, MyOrderActivity.class, MyOrderActivity.class,
            AppointmentAffirmActivity.class, AppointmentAffirmActivity.class, ShopCarActivity.class, OrderManageActivity.class,
            ServiceAddressActivity.class, RenewActivity.class, ShareActivity.class, SetingActivity.class, MsgNotifyActivity.class};
        int[] tabs = {-1, -1, 0, 1, 2, 0, 1, -1, -1, -1, -1, -1, -1, -1};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(tabs[i], click(main, ids[i], opens[i]).getIntExtra("currenttab", -1));
        }
        // The address entry is checked again, this time for its type extra of 2.
        assertEquals(2, click(main, R.id.service_address_rl, ServiceAddressActivity.class).getIntExtra("type", 0));
        assertEquals("用户指南", click(main, R.id.user_guide_rl, BannerWebView.class).getStringExtra("webviewtitle"));
        tap(main, R.id.dialing);
        // The dial tap starts an Intent whose data is this tel: URI.
        assertEquals("tel:4000000000", next(main).getData().toString());
    }

    @Test
    public void walletTabOpensRechargeCouponsAndCustomerService() {
        MainActivity main = open(MainActivity.class, null);
        tap(main, R.id.main_tab_wallet);
        idle(100);
        // Logged out, neither the card count nor the coupon count contains a digit.
        assertFalse((text(main, R.id.num_text) + text(main, R.id.coupon_text)).matches(".*\\d.*"));
        // Recharge opens PostageActivity with type 4.
        assertEquals(4, click(main, R.id.car_wash_recharge, PostageActivity.class).getIntExtra("type", 0));
        click(main, R.id.get_compo, CouponActivity.class);
        click(main, R.id.hint_text, CustomerServiceActivity.class);
    }

    @Test
    public void couponsShowValidExpiredAndTheRules() throws Exception {
        String m = register();
        buyCard(m);
        logIn(open(LoginActivity.class, null), m);
        final CouponActivity coupons = open(CouponActivity.class, null);
        // The list is loaded by calling the refresh callback directly rather than by a drag.
        coupons.onPullDownToRefresh((PullToRefreshBase) coupons.findViewById(R.id.pullToRefreshListView));
        waitFor(() -> texts(coupons).contains("美容八折券"));
        // Coupon 1 was spent by buyCard, so it is absent from the valid list and appears only
        // among the expired ones below.
        assertFalse(texts(coupons).contains("新人洗车券"));
        // click checks and returns the rules Intent, which open then starts.
        final Activity rules = open(CouponRuleActivity.class, click(coupons, R.id.title_right2, CouponRuleActivity.class));
        waitFor(() -> text(rules, R.id.coupon_rule).contains("优惠券仅限在有效期内使用"));
        final OverdueActivity overdue = open(OverdueActivity.class, click(coupons, R.id.look_overdue, OverdueActivity.class));
        // the first load fails offline; back online, a pull-up still asks for the first page
        offline(() -> overdue.onPullDownToRefresh((PullToRefreshBase) overdue.findViewById(R.id.listview)));
        overdue.onPullUpToRefresh((PullToRefreshBase) overdue.findViewById(R.id.listview));
        waitFor(() -> texts(overdue).contains("新人洗车券"));
        assertFalse(texts(overdue).contains("美容八折券"));
        // Both discount fields on the overdue screen are expected to be empty.
        assertEquals("", text(overdue, R.id.discount_type) + text(overdue, R.id.discount_number));
    }

    @Test
    public void settingsSavePushSwitchAndOpenTheirScreens() {
        SetingActivity seting = open(SetingActivity.class, null);
        ToggleButton push = (ToggleButton) seting.findViewById(R.id.close_open_btn);
        // The push switch starts on for a fresh install.
        assertTrue(push.isChecked());
        push.performClick();
        // A second SetingActivity reads the switch back as off, so the choice is stored rather
        // than only held in the view.
        assertFalse(((ToggleButton) open(SetingActivity.class, null).findViewById(R.id.close_open_btn)).isChecked());
        click(seting, R.id.account_security, AccountSafetyActivity.class);
        click(seting, R.id.change_password, ChangePasswordActivity.class);
        click(seting, R.id.user_msg, UserInfoActivity.class);
        click(seting, R.id.feedback, FeedbackActivity.class);
        click(seting, R.id.about, AboutActivity.class);
    }

    @Test
    public void aboutShowsVersionAndOpensServiceTerms() {
        AboutActivity about = open(AboutActivity.class, null);
        assertEquals("版本号：1.0", text(about, R.id.version_number));
        Intent terms = click(about, R.id.fuwu, BannerWebView.class);
        BannerWebView web = open(BannerWebView.class, terms);
        WebView view = (WebView) web.findViewById(R.id.webview);
        // The WebView loads exactly the URL the Intent carried.
        assertEquals(terms.getStringExtra("webviewurl"), shadowOf(view).getLastLoadedUrl());
        // A page title reported to the WebChromeClient does not replace the screen's title, which
        // stays the service-terms one.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "agree");
        assertEquals("服务条款", text(web, R.id.title_text));
        tap(web, R.id.title_back);
        assertTrue(web.isFinishing());
    }

    @Test
    public void feedbackIsStoredAndAnEmptyTextRefused() throws Exception {
        String m = login();
        final FeedbackActivity feedback = open(FeedbackActivity.class, null);
        // An empty text is refused with a toast, and the screen stays open.
        tap(feedback, R.id.feedback_submit);
        waitFor(() -> "请填写反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.feedback_txt)).setText("洗得很干净");
        ((EditText) feedback.findViewById(R.id.feedback_phone)).setText(m);
        tap(feedback, R.id.feedback_submit);
        // A valid submit finishes the screen. Afterwards exactly one feedback row for this phone
        // must exist, linked to the logged-in user's id.
        waitFor(feedback::isFinishing);
        List<M> stored = server.all("feedbacks", "tel", m);
        assertEquals(1, stored.size());
        assertEquals("洗得很干净", stored.get(0).s("content"));
        assertEquals(server.one("users", "mobile", m).s("user_id"), stored.get(0).s("user_id"));
    }

    @Test
    public void customerServiceShowsTheHelpPage() {
        CustomerServiceActivity service = open(CustomerServiceActivity.class, null);
        assertFalse(service.isFinishing());
        // The help page is judged by its visible text only.
        assertTrue(texts(service).contains("联系客服"));
        tap(service, R.id.title_back);
        assertTrue(service.isFinishing());
    }

    @Test
    public void shareShowsQrOfTheLinkWithTheUserAndShares() throws Exception {
        // Before login, the QR holds the bare share link.
        assertEquals("http://www.share-site.example", qr(open(ShareActivity.class, null)));
        // login() runs inside this line, so uid is the new user's id, and the next screen's QR
        // must carry it.
        String url = "http://www.share-site.example?uid=" + server.one("users", "mobile", login()).s("user_id");
        ShareActivity share = open(ShareActivity.class, null);
        assertEquals(url, qr(share));
        tap(share, R.id.go_share);
        // The share action reports its text and link in a toast.
        assertEquals("分享：测试数据 " + url, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Decodes the image in qr_image back to its text with ZXing. getPixels fills px row by row in
     * ARGB form, which RGBLuminanceSource reads. HybridBinarizer turns the image into black and
     * white. The PURE_BARCODE hint tells QRCodeReader that the bitmap holds only the code. A
     * bitmap with no readable code makes decode throw, failing the test.
     */
    private static String qr(Activity a) throws Exception {
        Bitmap b = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.qr_image)).getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
