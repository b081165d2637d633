/*
 * Tests the home screen of MainActivity and the screens it leads to: banners, rolling bulletins,
 * knowledge articles, the car pager with its counts, the header lines, reminders and shortcut
 * buttons. Data is seeded through WaterServer's HTTP paths (my, car, order) and its direct calls
 * (paid, booked, cleared). The tests then open activities and follow started intents with next.
 * Most waits move the looper clock 100 ms per round, so delayed work such as the bulletin roll
 * gets to run. text and find pick a view by its exact text, and page climbs from it to its
 * ViewPager page.
 */
package com.talrorel.water;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.avtivity.AddServiceAddress;
import com.talrorel.water.avtivity.BannerWebView;
import com.talrorel.water.avtivity.ClearCarActivity;
import com.talrorel.water.avtivity.FastNewsActivity;
import com.talrorel.water.avtivity.KnowledgeActivity;
import com.talrorel.water.avtivity.LoginActivity;
import com.talrorel.water.avtivity.MainActivity;
import com.talrorel.water.avtivity.MsgNotifyActivity;
import com.talrorel.water.avtivity.MyOrderActivity;
import com.talrorel.water.avtivity.NewsKnowledgeDetailActivity;
import com.talrorel.water.avtivity.NotifyDetailActivity;
import com.talrorel.water.avtivity.OrderManageActivity;
import com.talrorel.water.avtivity.PostageActivity;
import com.talrorel.water.avtivity.RenewActivity;
import com.talrorel.water.avtivity.base.WebViewActivity;
import com.talrorel.water.model.returnbean.LoginBean;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// a taller phone: the home header alone fills 640dp, the article rows sit below it
@Config(qualifiers = "w360dp-h1000dp")
public class HomeTest extends AppTest {
    /**
     * Shared across tests and added to each new mobile so logins get distinct numbers.
     */
    private static int users;

    @Test
    public void bannerOpensItsPageInAWebView() throws Exception {
        final MainActivity main = open(MainActivity.class, null);
        waitFor(() -> texts(main).contains("新用户注册送洗车券"));
        // The home is opened without a login; the check below makes sure the offline banner is not
        // shown.
        assertTrue(!texts(main).contains("已下线的活动"));
        // The banner without a link must start nothing, while the other one must open
        // BannerWebView.
        page(text(main, "上门洗车 不用排队")).performClick();
        assertNull(next(main));
        page(text(main, "新用户注册送洗车券")).performClick();
        Intent intent = next(main);
        assertEquals(BannerWebView.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("webviewurl");
        assertTrue(url, url.endsWith("zhongzhuan.html?redirect=http://www.carwash-app.example/new/newweixin/activity.html"));
        BannerWebView web = open(BannerWebView.class, intent);
        WebView view = (WebView) web.findViewById(R.id.webview);
        // Simulates the page reporting its own title. The title bar must keep the banner's name
        // rather than take the page's.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "活动");
        assertEquals("新用户注册送洗车券", ((TextView) web.findViewById(R.id.title_text)).getText().toString());
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        login();
        LoginBean.ResultEntity u = WaterApplication.getThis().getUserInfo();
        page(text(main, "新用户注册送洗车券")).performClick();
        // After login the same banner's URL must also carry token and mobile before redirect, and
        // user_id after it.
        assertTrue(next(main).getStringExtra("webviewurl").endsWith("zhongzhuan.html?token=" + u.getToken() + "&mobile=" + u.getMobile()
                + "&redirect=http://www.carwash-app.example/new/newweixin/activity.html&user_id=" + u.getUser_id()));
    }

    @Test
    public void bulletinsRollAndOpenTheirDetail() throws Exception {
        final MainActivity main = open(MainActivity.class, null);
        final ViewGroup flipper = (ViewGroup) main.findViewById(R.id.home_newspaper_mid);
        // Moves the clock 100 ms per round so the flipper's delayed filling runs.
        waitFor(100, () -> flipper.getChildCount() > 0);
        TextView notice = (TextView) flipper.getChildAt(flipper.getChildCount() - 1);
        String title = notice.getText().toString();
        notice.performClick();
        List<String> titles = Arrays.asList("上门洗车服务开通锦江花园", "春节期间服务时间调整", "新用户注册即送洗车优惠券");
        // bulletin_id is the title's 1-based place in this list. For example, 春节期间服务时间调整 is at
        // index 1, so it expects "2".
        assertEquals("" + (titles.indexOf(title) + 1), next(main).getStringExtra("bulletin_id"));
        main.findViewById(R.id.home_newspaper_more).performClick();
        final FastNewsActivity news = open(FastNewsActivity.class, next(main));
        waitFor(100, () -> texts(news).contains("上门洗车服务开通锦江花园"));
        // touch goes through real touch dispatch on the root view instead of calling the click
        // listener directly.
        touch(text(news, "新用户注册即送洗车优惠券"));
        Intent intent = next(news);
        assertEquals("3", intent.getStringExtra("bulletin_id"));
        assertTrue(detail(intent).contains("新用户注册即可获得洗车优惠券"));
    }

    @Test
    public void bulletinsStopRollingOnceTheHomeIsClosed() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        final ViewGroup flipper = (ViewGroup) c.get().findViewById(R.id.home_newspaper_mid);
        waitFor(100, () -> flipper.getChildCount() > 0);
        // Destroys the home, then checks that the shown child no longer changes.
        c.pause().stop().destroy();
        idle(100);
        View shown = flipper.getChildAt(flipper.getChildCount() - 1);
        // 25 rounds move the clock 2.5 s and wait about 5 s of real time; the last child must stay
        // the same.
        for (int i = 0; i < 25; i++) {
            idle(100);
            Thread.sleep(200);
        }
        assertEquals(shown, flipper.getChildAt(flipper.getChildCount() - 1));
    }

    @Test
    public void knowledgeRowsOpenTheirArticle() throws Exception {
        final MainActivity main = open(MainActivity.class, null);
        waitFor(100, () -> texts(main).contains("打蜡的正确频率"));
        // This article appears only on the full knowledge list, not on the home.
        assertTrue(!texts(main).contains("雨季如何保养爱车"));
        // The days-since-wash line is touched to check it starts nothing.
        touch(main.findViewById(R.id.left_xice));
        assertNull(next(main));
        touch(text(main, "打蜡的正确频率"));
        Intent intent = next(main);
        assertEquals("2", intent.getStringExtra("love_car_id"));
        assertEquals("打蜡的正确频率", intent.getStringExtra("title"));
        assertTrue(detail(intent).contains("一般三个月打一次蜡"));
        login();
        main.findViewById(R.id.home_knowledge_more).performClick();
        final KnowledgeActivity all = open(KnowledgeActivity.class, next(main));
        waitFor(100, () -> texts(all).contains("雨季如何保养爱车"));
        touch(text(all, "内饰清洁小技巧"));
        assertEquals("3", next(all).getStringExtra("love_car_id"));
    }

    @Test
    public void homePagerShowsMyCarsWithTheirCounts() throws Exception {
        login();
        String car = car("川A12345");
        // paid takes the order number. The unpaid order is added as well, and the counts below are
        // checked against it.
        server.paid(order(car, "3"));
        server.paid(order(car, "4"));
        order(car, "1");
        final MainActivity main = open(MainActivity.class, null);
        waitFor(100, () -> texts(main).contains("川A12345"));
        View page = page(text(main, "川A12345"));
        // The card joins brand and model with two spaces.
        assertEquals("奥迪  奥迪A4L", ((TextView) page.findViewById(R.id.car_type)).getText().toString());
        assertEquals("5", ((TextView) page.findViewById(R.id.clear_number)).getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.cosmetology_number)).getText().toString());
        page.findViewById(R.id.my_clear_car).performClick();
        Intent intent = next(main);
        assertEquals(ClearCarActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("我要洗车", intent.getStringExtra("title"));
        // post 0 and the title 我要洗车 mark the wash button; the beauty button sends 我要美容.
        assertEquals(0, intent.getIntExtra("post", -1));
        assertTrue(intent.getStringExtra("data").contains("川A12345"));
        page.findViewById(R.id.my_cosmetology_car).performClick();
        assertEquals("我要美容", next(main).getStringExtra("title"));
        ViewPager pager = (ViewPager) page.getParent();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) != page) {
                // Taps add_address on every page other than this car's. The first of the started
                // intents must open AddServiceAddress.
                pager.getChildAt(i).findViewById(R.id.add_address).performClick();
            }
        }
        assertEquals(AddServiceAddress.class.getName(), next(main).getComponent().getClassName());
        // once the web page logs the user out, a pull-down on the home asks for no private address list
        BannerWebView web = open(BannerWebView.class, null);
        ((WebViewActivity.JavaScriptObj) shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("phone")).loging();
        idle(100);
        ((PullToRefreshListView) main.findViewById(R.id.home_listView)).setRefreshing(true);
        // Runs about 2 s of clock and 1 s of real time, then requires that the refresh raised no
        // alert dialog.
        for (int i = 0; i < 20; i++) {
            idle(100);
            Thread.sleep(50);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void homePagerDropsTheLastCarOnceItIsDeleted() throws Exception {
        login();
        String car = car("川A67890");
        final MainActivity main = open(MainActivity.class, null);
        waitFor(100, () -> texts(main).contains("川A67890"));
        my("Home/ServerAddress/DelServerAddressBystatus", "server_address_id", car);
        PullToRefreshListView home = (PullToRefreshListView) main.findViewById(R.id.home_listView);
        // Ends any refresh still marked as running, so setRefreshing(true) starts a new load.
        home.onRefreshComplete();
        home.setRefreshing(true);
        waitFor(100, () -> !texts(main).contains("川A67890"));
    }

    @Test
    public void headerShowsDaysSinceLastWashAndTodaysPlates() throws Exception {
        String mobile = login();
        String car = car("川A54321");
        server.paid(order(car, "3"));
        JSONObject o = my("Home/ReserveInfo/ReservingList", "page", "1").getJSONArray("result").getJSONObject(0);
        // Books the first count of the paid order at the current time in seconds.
        my("Home/ReserveInfo/AddReserveInfo", "order_id", o.getString("order_id"), "server_address_id", car, "reserve_time1", "" + System.currentTimeMillis() / 1000,
                "order_count_id1", o.getJSONArray("order_count_info").getJSONObject(0).getString("order_count_id"));
        // Marks the first booking of this mobile as washed, so the header must read zero days.
        server.cleared(server.booked(mobile).get(0));
        final MainActivity main = open(MainActivity.class, null);
        final TextView days = (TextView) main.findViewById(R.id.left_xice);
        waitFor(100, () -> days.getText().toString().equals("距离上次洗车：0天"));
        String[] plates = {"今日限号：", "今日限号：1 · 6", "今日限号：2 · 7", "今日限号：3 · 8", "今日限号：4 · 9", "今日限号：5 · 0", "今日不限号"};
        // The weekday is taken in GMT+8. For example, a Wednesday gives DAY_OF_WEEK 4, so
        // plates[3] (今日限号：3 · 8) is expected.
        int day = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.DAY_OF_WEEK);
        assertEquals(plates[day - 1], ((TextView) main.findViewById(R.id.right_xianhao)).getText().toString());
    }

    @Test
    public void remindersListUnbookedAndUnpaidOrders() throws Exception {
        login();
        String car = car("川A11111");
        server.paid(order(car, "3"));
        order(car, "1");
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.title_message).performClick();
        final MsgNotifyActivity msg = open(MsgNotifyActivity.class, next(main));
        waitFor(() -> texts(msg).contains("你有1条订单未预约") && texts(msg).contains("你有1条订单未付款"));
        // Each reminder row must show today's date in this format.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // For each reminder row: the package name to wait for, the message line, and the screen a
        // tap on that name must open.
        String[][] kinds = {{"月度洗车套餐", "你有一条订单没有预约", OrderManageActivity.class.getName()},
                {"单次洗车", "你有一条订单没有支付", MyOrderActivity.class.getName()}};
        int[] rows = {R.id.item_order, R.id.notify_order};
        for (int k = 0; k < 2; k++) {
            msg.findViewById(rows[k]).performClick();
            Intent intent = next(msg);
            // The row tapped decides the extra: 1 for the unbooked row, 2 for the unpaid row.
            assertEquals(k + 1, intent.getIntExtra(NotifyDetailActivity.TAG, 0));
            final NotifyDetailActivity list = open(NotifyDetailActivity.class, intent);
            final String name = kinds[k][0];
            waitFor(() -> texts(list).contains(name));
            String texts = texts(list);
            assertTrue(texts, texts.contains(intent.getStringExtra("title")) && texts.contains(kinds[k][1]) && texts.contains(today));
            touch(text(list, name));
            assertEquals(kinds[k][2], next(list).getComponent().getClassName());
        }
    }

    @Test
    public void shortcutsOpenTheirScreensAndPrivateOnesAskForLogin() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        int[] views = {R.id.home_postage, R.id.home_renew, R.id.home_manage, R.id.title_message};
        Class<?>[] screens = {PostageActivity.class, RenewActivity.class, OrderManageActivity.class, MsgNotifyActivity.class};
        for (int i = 0; i < views.length; i++) {
            main.findViewById(views[i]).performClick();
            Intent intent = next(main);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            Activity screen = open((Class<? extends Activity>) screens[i], intent);
            // With no login, only the postage screen stays open. Each of the other three closes
            // and starts LoginActivity.
            assertEquals(i > 0, screen.isFinishing());
            if (i > 0) {
                assertEquals(LoginActivity.class.getName(), next(screen).getComponent().getClassName());
            }
        }
        main.findViewById(R.id.home_service).performClick();
        Intent dial = next(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The service button dials without placing the call, so the intent must be ACTION_DIAL
        // with this number.
        assertEquals("tel:4000000000", dial.getDataString());
    }

    private static String detail(Intent intent) throws Exception {
        final NewsKnowledgeDetailActivity d = open(NewsKnowledgeDetailActivity.class, intent);
        final WebView web = (WebView) d.findViewById(R.id.news_detail);
        // The detail screen fills its WebView with loadDataWithBaseURL, so the wait ends once HTML
        // has been handed over, and that HTML is returned.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static TextView text(Activity a, String s) {
        // Returns null when no visible TextView has exactly this text. Callers pass the result on,
        // so a missing text fails there.
        return find(a.getWindow().getDecorView(), s);
    }

    private static TextView find(View v, String s) {
        // Only the match's own visibility is checked, not its parents'. The search is depth-first,
        // so the first match in tree order wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(s) && v.getVisibility() == View.VISIBLE) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), s);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static View page(View v) {
        // The view must lie inside a ViewPager; the result is the direct child of the pager that
        // holds it.
        while (!(v.getParent() instanceof ViewPager)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static String login() throws Exception {
        // The number is 1364 plus seven digits: millis % 100000 times 100 plus users. For example,
        // 54321 with users 2 gives 5432102, so the mobile is 13645432102.
        String mobile = String.format("1364%07d", (System.currentTimeMillis() % 100000) * 100 + users++);
        return logIn(register(mobile, "123456"), "123456");
    }

    private static JSONObject my(String path, String... kv) throws Exception {
        // Goes through postOk, so any status other than 200 fails the test at this call.
        return postOk(path, asLoggedInUser(kv));
    }

    private static String car(String plate) throws Exception {
        // Saves a car with fixed community, floor, model and type ids. Its server_address_id is
        // returned and used as the car's id for orders and deletes.
        return my("Home/ServerAddress/addServerAddress", "name", "张三", "phone", "13800000000", "community_info_id", "1", "community_layer_info_id", "1",
                "car_brand_model_id", "1", "car_type_id", "1", "car_info_plate", plate, "car_info_park", "B2-018", "status", "2")
                .getJSONObject("result").getString("server_address_id");
    }

    private static String order(String car, String pkg) throws Exception {
        // Sends one package of one item for this car as a JSON string. The returned order_number
        // is what server.paid expects.
        return my("Home/Order/addOrder", "order", "{\"order\":[{\"package_id\":\"" + pkg + "\",\"server_address_id\":\"" + car + "\",\"order_package_num\":1}]}")
                .getJSONObject("result").getString("order_number");
    }
}
