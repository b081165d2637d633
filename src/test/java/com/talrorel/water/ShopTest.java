/*
 * Drives the shop screens end to end under Robolectric: browsing and filtering packages, the
 * detail page, the cart, the order screen with discounts and coupons, payment and the result
 * screen, and the wash-item, card and renew lists. Each test logs in a new user through login()
 * when it needs one, so tests share no account. Server data is prepared through call(), address()
 * and buy(), and the tests read back what the app sent with call() and the server object. Screens
 * are opened from the intent the previous screen started, through next(). Results between screens
 * are handed over with receiveResult, because each activity is built on its own.
 */
package com.talrorel.water;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;


import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.avtivity.AlipayActivity;
import com.talrorel.water.avtivity.ClearCarActivity;
import com.talrorel.water.avtivity.ClearCardActivity;
import com.talrorel.water.avtivity.CouponForPlay;
import com.talrorel.water.avtivity.DiscountProjectActivity;
import com.talrorel.water.avtivity.LoginActivity;
import com.talrorel.water.avtivity.MainActivity;
import com.talrorel.water.avtivity.PayFailSuccessActivity;
import com.talrorel.water.avtivity.PostageActivity;
import com.talrorel.water.avtivity.PostageDetailActivity;
import com.talrorel.water.avtivity.RenewActivity;
import com.talrorel.water.avtivity.ServiceAddressActivity;
import com.talrorel.water.avtivity.ShopCarActivity;
import com.talrorel.water.server.WaterServer;
import com.talrorel.water.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopTest extends AppTest {
    /**
     * Shared by every test in the class and only ever incremented by login(). Starting it from the
     * clock keeps mobiles from one run apart from those of an earlier run.
     */
    private static long seq = System.currentTimeMillis() % 100000000L;

    @Test
    public void browseAndFilterPackages() throws Exception {
        final PostageActivity a = open(PostageActivity.class, null);
        // With no filter chosen, the list holds all six packages. Each filter below narrows the
        // same list, and the next load waits for the new count.
        load(a, R.id.postage_listview, 6);
        tap(a.findViewById(R.id.postage_site));
        waitFor(100, () -> data(a, R.id.site_listview_city) != null);
        // City row 2, then area row 0, is the site that leaves five packages. The assertion on the
        // next lines checks that this site drops the monthly daily-wash package.
        list(a, R.id.site_listview_city).performItemClick(null, 2, 0);
        list(a, R.id.site_listview_area).performItemClick(null, 0, 0);
        load(a, R.id.postage_listview, 5);
        assertFalse(names(a, R.id.postage_listview).contains("天天洗包月"));
        tap(a.findViewById(R.id.postage_cartype));
        waitFor(100, () -> data(a, R.id.car_type_listview) != null);
        // Car type row 3 adds to the site filter, so the list is narrowed to two packages.
        list(a, R.id.car_type_listview).performItemClick(null, 3, 0);
        load(a, R.id.postage_listview, 2);
        assertEquals("SUV单次洗车\n精致打蜡\n", names(a, R.id.postage_listview));
        tap(a.findViewById(R.id.postage_service));
        ((RadioButton) ((RadioGroup) a.findViewById(R.id.rg)).getChildAt(3)).setChecked(true);
        load(a, R.id.postage_listview, 1);
        assertEquals("青羊... SUV 美容服务", text(a, R.id.postage_site) + " " + text(a, R.id.postage_cartype) + " " + text(a, R.id.postage_service));
        // The list has a single data row at this point, so the click at position 1 lands on it and
        // starts the detail screen with that row's package id.
        list(a, R.id.postage_listview).performItemClick(null, 1, 0);
        assertEquals("4", next(a).getStringExtra("package_id"));
        // the wallet's wash-card button asks for count-card packages (type 4)
        final PostageActivity cards = open(PostageActivity.class, new Intent().putExtra("type", 4));
        load(cards, R.id.postage_listview, 1);
        assertEquals("十次洗车卡\n", names(cards, R.id.postage_listview));
    }

    @Test
    public void loggedOutBuyerIsSentToLogin() throws Exception {
        final PostageDetailActivity d = open(PostageDetailActivity.class, new Intent().putExtra("package_id", "3"));
        // Waits until the package name is shown, which means the detail request has answered and
        // the price and discount texts below are filled.
        waitFor(100, () -> texts(d).contains("月度洗车套餐"));
        assertEquals("¥120.0", text(d, R.id.postage_detail_price));
        assertTrue(texts(d).contains("月度套餐买2份减20元\n满100减10元"));
        // No user is logged in here, so no address is preselected and buying first asks for one.
        tap(d.findViewById(R.id.pay_now));
        assertEquals("请选择服务地址", ShadowToast.getTextOfLatestToast());
        tap(d.findViewById(R.id.postage_choice_site_ll));
        Intent pick = next(d);
        assertEquals("1", pick.getStringExtra("car_type"));
        ServiceAddressActivity s = open(ServiceAddressActivity.class, pick);
        // ServiceAddressActivity finishes as soon as it is created for a logged-out user and
        // starts the login screen instead.
        assertTrue(s.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(s).getComponent().getClassName());
    }

    @Test
    public void anOverlongNumberToBuyStopsAtTheMaximum() throws Exception {
        final PostageDetailActivity d = open(PostageDetailActivity.class, new Intent().putExtra("package_id", "1"));
        waitFor(100, () -> texts(d).contains("单次洗车"));
        ((TextView) d.findViewById(R.id.indent_ticket_number)).setText("99999999999");
        assertEquals("12", text(d, R.id.indent_ticket_number));
    }

    @Test
    public void detailWithDiscountThenBuyNowAndPayByWeChat() throws Exception {
        login();
        address("1", "川A10001");
        final PostageDetailActivity d = open(PostageDetailActivity.class, new Intent().putExtra("package_id", "3"));
        waitFor(100, () -> text(d, R.id.postage_choice_site).contains("锦江花园川A10001"));
        // One tap on add raises the quantity to 2. The server order below confirms this through
        // order_package_num.
        tap(d.findViewById(R.id.indent_ticket_add));
        tap(d.findViewById(R.id.activity_rl));
        Intent ask = next(d);
        // The discount picker is opened with the exact intent the detail screen started, so the
        // result can be matched to that request.
        final DiscountProjectActivity p = open(DiscountProjectActivity.class, ask);
        load(p, R.id.discount_listview, 2);
        assertEquals("月度套餐买2份减20元\n满100减10元\n", names(p, R.id.discount_listview));
        list(p, R.id.discount_listview).performItemClick(null, 1, 0);
        // Delivers the picker's result to the detail screen by hand, as Robolectric does not pass
        // results between activities built separately.
        shadowOf(d).receiveResult(ask, Activity.RESULT_OK, shadowOf(p).getResultIntent());
        assertEquals("月度套餐买2份减20元", text(d, R.id.product_discount_type));
        tap(d.findViewById(R.id.pay_now));
        waitFor(100, () -> shadowOf(d).peekNextStartedActivity() != null);
        final AlipayActivity a = open(AlipayActivity.class, next(d));
        // Worked numbers: 2 × ¥120 = ¥240, less the ¥20 of the buy-2 discount, gives ¥220. The
        // saving is shown beside the total.
        assertEquals("¥220.0(优惠￥20.00)", text(a, R.id.reality_pay) + text(a, R.id.discount_amount));
        WXAPIFactory.setNextPayResult(0);
        // The WeChat path goes through WXPayEntryActivity inside pay(). The 0 set just above is
        // the pay result that path gets.
        PayFailSuccessActivity r = pay(a, R.id.weixin_ll);
        JSONObject order = call("Home/Order/OrderNotPayList").getJSONArray("result").getJSONObject(0);
        // Reads the user's first unpaid order from the server to check that the app sent the
        // discounted price, discount 1 and quantity 2.
        assertEquals("220.00 1 2", order.getString("true_money") + " " + order.getString("activity_condition_id") + " " + order.getString("order_package_num"));
        assertEquals("支付成功！", text(r, R.id.pay_fail));
        assertEquals(order.getString("number") + " ￥220.00", text(r, R.id.order_number) + " " + text(r, R.id.order_price));
        assertTrue(text(r, R.id.order_time).startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        // a rotation recreates the result screen with the same order
        PayFailSuccessActivity turned = Robolectric.buildActivity(PayFailSuccessActivity.class, r.getIntent()).setup().recreate().get();
        assertEquals(text(r, R.id.order_number) + text(r, R.id.order_time), text(turned, R.id.order_number) + text(turned, R.id.order_time));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i -> "com.talrorel.wate.play".equals(i.getAction())));
    }

    @Test
    public void buyNowWithACoupon() throws Exception {
        String m = login();
        address("1", "川A10010");
        // this user's coupon takes 29.71 off package 1's 30 yuan, so 0.29 is left to pay (28.999... fen as a double)
        WaterServer.M cents = server.add("coupons", "coupon_id", WaterServer.copy(server.one("coupons", "coupon_id", "1")).with("coupon_relief", "29.71", "new_user", "0"));
        // Points the user's coupon record at the new coupon, so the coupon list offers this one
        // instead of the seeded coupon it was copied from.
        server.one("user_coupons", "user_id", server.one("users", "mobile", m).s("user_id")).put("coupon_id", cents.s("coupon_id"));
        final PostageDetailActivity d = open(PostageDetailActivity.class, new Intent().putExtra("package_id", "1"));
        waitFor(100, () -> text(d, R.id.postage_choice_site).contains("川A10010"));
        tap(d.findViewById(R.id.pay_now));
        waitFor(100, () -> shadowOf(d).peekNextStartedActivity() != null);
        final AlipayActivity a = open(AlipayActivity.class, next(d));
        assertEquals("1张可用", text(row(a, R.id.pay_listview, 0), R.id.coupon_num));
        CouponForPlay coupons = coupons(a, 0, 1);
        list(coupons, R.id.listview).performItemClick(null, 1, 0);
        shadowOf(a).receiveResult(coupons.getIntent(), Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        waitFor(100, () -> text(a, R.id.reality_pay).equals("¥0.29"));
        // Once this item has the only coupon, its row counts none left.
        assertEquals("0张可用", text(row(a, R.id.pay_listview, 0), R.id.coupon_num));
        WXAPIFactory.setNextPayResult(0);
        assertEquals("￥0.29", text(pay(a, R.id.weixin_ll), R.id.order_price));
    }

    @Test
    public void aCouponSwappedOnOneItemIsFreeForTheOther() throws Exception {
        // Package 1 and package 4 are in one order, and both can use two coupons.
        final AlipayActivity a = checkout("川A10011", "4");
        // the 精致打蜡 item takes the new-user coupon, then swaps it for the 美容 one
        String[] names = {"新人洗车券", "美容八折券"};
        for (int i = 0; i < 2; i++) {
            // The list length falls from 2 to 1. On the second pass the coupon this item already
            // holds is not offered again.
            CouponForPlay coupons = coupons(a, 0, 2 - i);
            assertTrue(all(row(coupons, R.id.listview, 0)).contains(names[i]));
            list(coupons, R.id.listview).performItemClick(null, 1, 0);
            shadowOf(a).receiveResult(coupons.getIntent(), Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
            String name = names[i];
            waitFor(100, () -> text(row(a, R.id.pay_listview, 0), R.id.coupon).equals(name));
            // Pass 0: the new-user coupon is on item 0, so item 1 counts 0. Pass 1: item 0 swaps
            // to the beauty coupon, which frees the new-user coupon, so item 1 counts 1.
            assertEquals(i + "张可用", text(row(a, R.id.pay_listview, 1), R.id.coupon_num));
        }
    }

    @Test
    public void aWarningOnAFilterChangeLeavesNoOldRows() throws Exception {
        String m = login();
        final PostageActivity a = open(PostageActivity.class, null);
        load(a, R.id.postage_listview, 6);
        // the same account logs in on another phone, so the next list request is answered with a warning
        postOk("Home/login/login", "mobile", m, "password", "123456");
        tap(a.findViewById(R.id.postage_service));
        ((RadioButton) ((RadioGroup) a.findViewById(R.id.rg)).getChildAt(3)).setChecked(true);
        // The filtered request gets the warning. The list must be emptied, not left with the six
        // old rows.
        load(a, R.id.postage_listview, 0);
        assertTrue(texts(a).contains("登录已失效，请重新登录"));
    }

    @Test
    public void addToCartSeeAndDelete() throws Exception {
        login();
        address("1", "川A10002");
        final PostageDetailActivity d = open(PostageDetailActivity.class, new Intent().putExtra("package_id", "1"));
        waitFor(100, () -> text(d, R.id.postage_choice_site).contains("川A10002"));
        tap(d.findViewById(R.id.add_shopcar));
        // Adding to the cart finishes the detail screen and starts the cart, whose intent is
        // opened next.
        waitFor(100, d::isFinishing);
        final ShopCarActivity c = open(ShopCarActivity.class, next(d));
        load(c, R.id.shopcar_listview, 1);
        tap(c.findViewById(R.id.shopcar_delete));
        // Delete with nothing selected only shows a toast and leaves the cart alone.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        View row = row(c, R.id.shopcar_listview, 0);
        assertEquals("单次洗车 外观清洗X1\n X1", text(row, R.id.shoping_item_type) + " " + text(row, R.id.item_add) + " " + text(row, R.id.item_pay_number));
        tap(c.findViewById(R.id.shopcar_full));
        // With every row selected, a row's own delete is refused with a toast. The second tap on
        // shopcar_full clears the selection, so the next delete goes through.
        tap(row.findViewById(R.id.delete));
        assertEquals("请取消选中再删除", ShadowToast.getTextOfLatestToast());
        tap(c.findViewById(R.id.shopcar_full));
        tap(row.findViewById(R.id.delete));
        waitFor(100, () -> data(c, R.id.shopcar_listview).getCount() == 0);
        // The server cart must be empty too, not only the list on screen.
        assertEquals(0, call("Home/Shopping/UserShoppingList").getJSONArray("result").length());
    }

    @Test
    public void cartPullUpLoadsTheNextPage() throws Exception {
        login();
        // Three cars times four packages gives twelve cart entries, added through the server calls
        // and not the UI.
        for (String car : new String[]{"川A10003", "川A10004", "川A10005"}) {
            String id = address("1", car);
            for (String pkg : new String[]{"1", "3", "4", "5"}) {
                call("Home/Shopping/AddShopping", "package_id", pkg, "package_num", "1", "server_address_id", id);
            }
        }
        final ShopCarActivity c = open(ShopCarActivity.class, null);
        // The first page shows ten entries, and the pull-up below must bring the remaining two.
        load(c, R.id.shopcar_listview, 10);
        c.onPullUpToRefresh((PullToRefreshListView) c.findViewById(R.id.shopcar_listview));
        waitFor(100, () -> data(c, R.id.shopcar_listview).getCount() == 12);
    }

    @Test
    public void confirmCartWithACouponPerItemAndPayByAlipay() throws Exception {
        final AlipayActivity a = checkout("川A10006", "3");
        // Worked numbers: package 1 at ¥30 plus package 3 at ¥120 gives ¥150.
        assertEquals("¥150.0", text(a, R.id.reality_pay));
        assertEquals("1张可用", text(row(a, R.id.pay_listview, 0), R.id.coupon_num));
        CouponForPlay coupons = coupons(a, 0, 1);
        assertTrue(all(row(coupons, R.id.listview, 0)).contains("新人洗车券"));
        list(coupons, R.id.listview).performItemClick(null, 1, 0);
        shadowOf(a).receiveResult(coupons.getIntent(), Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        // The ¥10 new-user coupon on item 0 brings ¥150 down to ¥140. Item 1 then has no coupon
        // left, and its list opens empty.
        waitFor(100, () -> text(a, R.id.reality_pay).equals("¥140.0"));
        assertEquals("(优惠￥10.00)", text(a, R.id.discount_amount));
        assertEquals("0张可用", text(row(a, R.id.pay_listview, 1), R.id.coupon_num));
        coupons(a, 1, 0);
        PayFailSuccessActivity r = pay(a, R.id.zfb_ll);
        // Alipay's answer in this run is a failure, so the result screen shows the failed text
        // while the order stays unpaid.
        assertEquals("支付失败！", text(r, R.id.pay_fail));
        JSONArray orders = call("Home/Order/OrderNotPayList").getJSONArray("result");
        assertEquals(orders.getJSONObject(0).getString("number") + " ￥140.0", text(r, R.id.order_number) + " " + text(r, R.id.order_price));
        // Confirming the cart removed its entries, even though payment failed.
        assertEquals(0, call("Home/Shopping/UserShoppingList").getJSONArray("result").length());
    }

    @Test
    public void washItemsOfACarFromTheHomePager() throws Exception {
        login();
        buy("3", address("1", "川A10007"));
        final MainActivity m = open(MainActivity.class, null);
        // Waits for the home pager to show the new car. The car's entry is only there once the
        // user's cars have loaded.
        waitFor(100, () -> m.findViewById(R.id.my_clear_car) != null && texts(m).contains("川A10007"));
        tap(m.findViewById(R.id.my_clear_car));
        final ClearCarActivity c = open(ClearCarActivity.class, next(m));
        waitFor(100, () -> data(c, R.id.recommend_listview) != null && data(c, R.id.recommend_listview).getCount() == 2);
        assertTrue(text(c, R.id.car_msg).startsWith("川A10007 奥迪"));
        // Package 3 shows up twice in the wash-item list, once for each of its items.
        assertEquals("月度洗车套餐\n月度洗车套餐\n", names(c, R.id.xm_listview));
        assertEquals("外观清洗  剩余4次", text(row(c, R.id.xm_listview, 0), R.id.project_num));
        assertEquals("单次洗车\n月度洗车套餐\n", names(c, R.id.recommend_listview));
        tap(c.findViewById(R.id.rb_meirong));
        // The beauty tab has no items for this user. The list empties and the empty view carries
        // the hint instead.
        assertEquals(0, data(c, R.id.xm_listview).getCount());
        assertEquals(View.VISIBLE, c.findViewById(R.id.emptyview).getVisibility());
        assertEquals("你还没有购买任何美容项目", text(c, R.id.hint_xm));
    }

    @Test
    public void myCountCards() throws Exception {
        login();
        String id = address("1", "川A10008");
        buy("5", id);
        buy("1", id);
        final ClearCardActivity c = open(ClearCardActivity.class, null);
        // Only the count card from package 5 is listed. The plain single wash bought with package
        // 1 gives no card row.
        load(c, R.id.listview, 1);
        View row = row(c, R.id.listview, 0);
        assertEquals("十次洗车卡 剩余10次 川A10008 锦江花园", text(row, R.id.card_name) + " " + text(row, R.id.card_num) + " "
                + text(row, R.id.card_car) + " " + text(row, R.id.card_address));
    }

    @Test
    public void renewExpiringPackages() throws Exception {
        login();
        String id = address("1", "川A10009");
        // Starting the reserve time on the package 3 order sets its expiry, so it shows as
        // expiring. The package 1 order gets none and is not listed.
        call("Home/ReserveInfo/startReserveTime", "order_id", buy("3", id));
        buy("1", id);
        final RenewActivity r = open(RenewActivity.class, null);
        load(r, R.id.renew_listview, 1);
        View row = row(r, R.id.renew_listview, 0);
        assertEquals("月度洗车套餐 川A10009 锦江花园 29天后过期", text(row, R.id.item_service_type) + " " + text(row, R.id.item_car_msg) + " "
                + text(row, R.id.item_service_site) + " " + text(row, R.id.item_overdue));
        tap(row.findViewById(R.id.item_renew));
        assertEquals("3", next(r).getStringExtra("package_id"));
    }

    /** Registers a fresh user through the stand-in and logs in on LoginActivity; returns the mobile. */
    private static String login() throws Exception {
        // Worked number: seq 12345678 is incremented to 12345679, padded to nine digits and
        // prefixed with 13, giving mobile 13012345679. The same mobile is returned, so a test can
        // act as that user again.
        return logIn(register("13" + String.format("%09d", ++seq % 1000000000L), "123456"), "123456");
    }

    /** The logged-in user's call to a private path, as the app sends it. */
    private static JSONObject call(String path, String... kv) throws Exception {
        // The key/value pairs are passed through asLoggedInUser before posting, so the request
        // goes out as the user logged in by login().
        return postOk(path, asLoggedInUser(kv));
    }

    /** Adds a default service address in 锦江花园 for a car of this model; returns its id. */
    private static String address(String model, String plate) throws Exception {
        // Status "2" is sent as part of the address. Community 1 is the one whose name the
        // assertions match as 锦江花园.
        return call("Home/ServerAddress/addServerAddress", "name", "张先生", "phone", "13800000000", "community_info_id", "1",
                "car_brand_model_id", model, "car_info_plate", plate, "car_info_park", "B2", "status", "2").getJSONObject("result").getString("server_address_id");
    }

    /** Orders one of this package for the address, as AlipayActivity does, and has it paid; returns the order id. */
    private static String buy(String pkg, String addressId) throws Exception {
        // Builds {"order":[{"package_id":…,"server_address_id":…,"order_package_num":"1"}]}, the
        // same order body that is sent for a single item.
        String order = new JSONObject().put("order", new JSONArray().put(new JSONObject().put("package_id", pkg)
                .put("server_address_id", addressId).put("order_package_num", "1"))).toString();
        server.paid(call("Home/Order/addOrder", "order", order).getJSONObject("result").getString("order_number"));
        // Entry 0 of the paid list is taken as the order just bought. The returned id is only used
        // where this is the user's first paid order.
        JSONArray l = call("Home/Order/OrderPayList").getJSONArray("result");
        return l.getJSONObject(0).getString("order_id");
    }

    /** Logs in, puts package 1 and the other one in the cart for a new car and confirms both: the order screen. */
    private static AlipayActivity checkout(String plate, String other) throws Exception {
        login();
        String id = address("1", plate);
        call("Home/Shopping/AddShopping", "package_id", "1", "package_num", "1", "server_address_id", id);
        call("Home/Shopping/AddShopping", "package_id", other, "package_num", "1", "server_address_id", id);
        final ShopCarActivity c = open(ShopCarActivity.class, null);
        load(c, R.id.shopcar_listview, 2);
        // Selecting everything and then tapping shopcar_delete starts the order screen for both
        // entries. Tapping delete with nothing selected would only show a toast.
        tap(c.findViewById(R.id.shopcar_full));
        tap(c.findViewById(R.id.shopcar_delete));
        final AlipayActivity a = open(AlipayActivity.class, next(c));
        // The order screen fills its list in the background, so both items must be present before
        // the caller reads rows.
        waitFor(100, () -> data(a, R.id.pay_listview).getCount() == 2);
        return a;
    }

    /** Taps an order item's coupon row and opens the coupon list, waiting for n coupons. */
    private static CouponForPlay coupons(AlipayActivity a, int item, int n) throws Exception {
        // row() binds a row from the adapter, and clicking its coupon part starts the coupon list
        // for that item.
        row(a, R.id.pay_listview, item).findViewById(R.id.coupon_rl).performClick();
        final CouponForPlay c = open(CouponForPlay.class, next(a));
        idle(600);
        // The idle call and then the wait for refreshing to end make sure the count read next is
        // the loaded list, not an empty one mid-refresh.
        waitFor(100, () -> !((PullToRefreshListView) c.findViewById(R.id.listview)).isRefreshing());
        assertEquals(n, data(c, R.id.listview).getCount());
        return c;
    }

    /** Pays the confirmed order the chosen way (popup) and opens the result screen it leads to. */
    private static PayFailSuccessActivity pay(final AlipayActivity a, int way) throws Exception {
        tap(a.findViewById(R.id.pay));
        // The payment choice is a popup, not an activity, so its views are reached through the
        // last popup window shown.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(way).performClick();
        tap(pop.findViewById(R.id.go_play));
        waitFor(100, () -> shadowOf(a).peekNextStartedActivity() != null);
        // The order screen finishes itself once payment starts, and a test fails if it stays open.
        assertTrue(a.isFinishing());
        Intent i = next(a);
        if (way == R.id.weixin_ll) {
            // For WeChat, the pay entry screen is opened and the intent it starts is used, so the
            // result screen comes from that path. The Alipay way goes straight to the result.
            i = next(open(WXPayEntryActivity.class, i));
        }
        return open(PayFailSuccessActivity.class, i);
    }

    /** Taps a view, then lets ButterKnife's one-tap-a-frame guard reset before the next tap. */
    private static void tap(View v) {
        v.performClick();
        idle(0);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static ListView list(Activity a, int id) {
        View v = a.findViewById(id);
        // A pull-to-refresh list wraps a real ListView. Item clicks and adapters are on that inner
        // view, not the wrapper.
        return v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
    }

    private static ListAdapter data(Activity a, int id) {
        ListAdapter ad = list(a, id).getAdapter();
        // Unwrapping a header adapter means counts and positions cover only data rows, without the
        // pull-to-refresh header or footer.
        return ad instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) ad).getWrappedAdapter() : ad;
    }

    private static View row(Activity a, int id, int i) {
        // Passing null as the recycled view makes the adapter bind a row of its own. Texts and
        // listeners are those of data row i, whether or not it is on screen.
        return data(a, id).getView(i, null, list(a, id));
    }

    /** Lets the list's first refresh start, then waits until it holds n rows. */
    private static void load(final Activity a, final int id, final int n) throws Exception {
        // Also used with n = 0 to wait for a list to be emptied.
        waitFor(100, () -> data(a, id).getCount() == n);
    }

    /** The first text of every row, one a line. */
    private static String names(Activity a, int id) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data(a, id).getCount(); i++) {
            sb.append(first(row(a, id, i))).append('\n');
        }
        return sb.toString();
    }

    /**
     * Depth-first, each TextView adds its text and a newline. Views that are neither text nor
     * group add nothing, so a row's labels come out in layout order.
     */
    private static String all(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(all(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /**
     * Depth-first, the first non-empty text wins. Empty labels are skipped, and a row with no text
     * at all gives "".
     */
    private static String first(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = first(((ViewGroup) v).getChildAt(i));
            if (!s.isEmpty()) {
                return s;
            }
        }
        return "";
    }
}
