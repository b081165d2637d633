/*
 * Exercises the order list, order details, payment popup, booking calendar, wash confirmation,
 * records and rating screens against the server object inherited from AppTest. Each test first
 * runs login, which sets the mobile, token and address fields. order, book, booked and detail then
 * call server paths as that user through call, so state can be set up and checked without the UI.
 * Screens are driven by finding visible views by their text (find, inRow, click) and through the
 * latest PopupWindow. The calendar's date cells are chosen by millisecond values built with day
 * and weekday.
 */
package com.talrorel.water;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.avtivity.AppointmentAffirmActivity;
import com.talrorel.water.avtivity.AppraiseActivity;
import com.talrorel.water.avtivity.MyOrderActivity;
import com.talrorel.water.avtivity.NumBlockDate;
import com.talrorel.water.avtivity.OrderDetailsActivity;
import com.talrorel.water.avtivity.OrderManageActivity;
import com.talrorel.water.avtivity.PayFailSuccessActivity;
import com.talrorel.water.avtivity.RechargeCarWashCardActivity;
import com.talrorel.water.avtivity.SelectCoupon;
import com.talrorel.water.avtivity.ServiceAddressActivity;
import com.talrorel.water.avtivity.ServiceRecordActivity;
import com.talrorel.water.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velmerex.watercalendarlibrary.CalendarBean;
import com.velmerex.watercalendarlibrary.CalendarView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends AppTest {
    /**
     * Captured when the class loads, before any test changes the default.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();
    /**
     * Set by login for the current test and read by call, book and order.
     */
    private String mobile, token, address;

    @After
    public void restoreZone() {
        // todaysBookingCannotBeCancelledOrMovedAfterFive moves the default zone; restoring it
        // keeps later tests' day and date values in the original zone.
        TimeZone.setDefault(ZONE);
    }

    @Test
    public void myOrdersByStatus() throws Exception {
        login();
        // As the texts checked below show, package 1 is listed as 单次洗车 and package 3 as 月度洗车套餐;
        // only the second is marked paid.
        String unpaid = order("1", false), paid = order("3", true);
        // Tab 1 shows only the unpaid order.
        final MyOrderActivity a = open(MyOrderActivity.class, new Intent().putExtra("currenttab", 1));
        View screen = a.getWindow().getDecorView();
        waitFor(100, () -> texts(a).contains("单次洗车"));
        // The row also shows today's date as the order date.
        assertTrue(!texts(a).contains("月度洗车套餐") && texts(a).contains(date(System.currentTimeMillis())));
        click(screen, "已付款");
        waitFor(100, () -> texts(a).contains("月度洗车套餐") && !texts(a).contains("单次洗车"));
        click(screen, "全部");
        waitFor(100, () -> texts(a).contains("月度洗车套餐") && texts(a).contains("单次洗车"));
        PullToRefreshListView list = visible(screen, PullToRefreshListView.class);
        // Clears toasts, so the assert below sees only a toast raised by this refresh.
        ShadowToast.reset();
        refresh(list);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Positions count the list header, so 2 is the second order row. The test expects that row
        // to be the older, unpaid order, with the newer one listed first.
        list.getRefreshableView().performItemClick(null, 2, 0);
        Intent detail = next(a);
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(unpaid, detail.getStringExtra("id"));
        // After server.paid, the order's status is 2.
        assertEquals("2", detail(paid).getString("order_status"));
    }

    @Test
    public void cancelDeleteAndPayAnOrderFromItsRow() throws Exception {
        login();
        String first = order("1", false), second = order("3", false);
        final MyOrderActivity a = open(MyOrderActivity.class, new Intent().putExtra("currenttab", 1));
        View screen = a.getWindow().getDecorView();
        waitFor(100, () -> texts(a).contains("单次洗车"));
        // quit on the unpaid row cancels it, which the server records as status 4.
        inRow(screen, "单次洗车", R.id.quit).performClick();
        waitFor(100, () -> "4".equals(detail(first).getString("order_status")));
        click(screen, "全部");
        waitFor(100, () -> texts(a).contains("已取消"));
        inRow(screen, "已取消", R.id.delete_order).performClick();
        // Confirming the delete dialog moves the cancelled order to status 7.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(100, () -> "7".equals(detail(first).getString("order_status")));
        inRow(screen, "月度洗车套餐", R.id.sure).performClick();
        // In the payment popup, choosing zfb_ll and then go_play must start PayFailSuccessActivity
        // with code 1 and leave the order at status 1 with payment way 1.
        View pay = popup().getContentView();
        pay.findViewById(R.id.zfb_ll).performClick();
        pay.findViewById(R.id.go_play).performClick();
        waitFor(100, () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent result = next(a);
        assertEquals(PayFailSuccessActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("code", 0));
        JSONObject o = detail(second);
        assertEquals("1", o.getString("order_status"));
        assertEquals("1", o.getString("order_payment_way"));
    }

    @Test
    public void payAnOrderWithCentsByWeChatFromItsRow() throws Exception {
        login();
        // Sets the stored order's true_money to an amount with cents before the list loads.
        server.one("orders", "order_id", order("1", false)).put("true_money", "19.99");
        final MyOrderActivity a = open(MyOrderActivity.class, new Intent().putExtra("currenttab", 1));
        waitFor(100, () -> texts(a).contains("19.99"));
        inRow(a.getWindow().getDecorView(), "单次洗车", R.id.sure).performClick();
        View pay = popup().getContentView();
        pay.findViewById(R.id.weixin_ll).performClick();
        // Sets the result of the next pay request to -1, before go_play sends it.
        WXAPIFactory.setNextPayResult(-1);
        pay.findViewById(R.id.go_play).performClick();
        waitFor(100, () -> shadowOf(a).peekNextStartedActivity() != null);
        // WXPayEntryActivity, opened with the pay Intent, passes the price on with its cents kept.
        assertEquals("19.99", next(open(WXPayEntryActivity.class, next(a))).getStringExtra("price"));
    }

    @Test
    public void orderDetailShowsTheOrderAndActsOnIt() throws Exception {
        login();
        String paid = order("3", true), unpaid = order("1", false);
        // Books count row 0 two days ahead directly at the server; the detail screen still shows
        // 未预约 for the order.
        book(paid, 0, day(2));
        final OrderDetailsActivity d = open(OrderDetailsActivity.class, new Intent().putExtra("id", paid));
        waitFor(100, () -> texts(d).contains("未预约"));
        assertTrue(texts(d).contains("月度洗车套餐"));
        assertEquals(date(System.currentTimeMillis()), ((TextView) d.findViewById(R.id.start_time)).getText());
        // The end date is 30 days of 86400000 ms after today.
        assertEquals(date(System.currentTimeMillis() + 30 * 86400000L), ((TextView) d.findViewById(R.id.end_time)).getText());
        click(d.getWindow().getDecorView(), "立即预约");
        assertEquals(OrderManageActivity.class.getName(), next(d).getComponent().getClassName());
        final OrderDetailsActivity u = open(OrderDetailsActivity.class, new Intent().putExtra("id", unpaid));
        waitFor(100, () -> texts(u).contains("待支付"));
        click(u.getWindow().getDecorView(), "立即付款");
        View pay = popup().getContentView();
        pay.findViewById(R.id.zfb_ll).performClick();
        pay.findViewById(R.id.go_play).performClick();
        // Choosing a payment way and tapping go_play closes the popup.
        assertFalse(popup().isShowing());
        click(u.getWindow().getDecorView(), "取消订单");
        waitFor(100, () -> texts(u).contains("已取消"));
        click(u.getWindow().getDecorView(), "删除订单");
        waitFor(100, u::isFinishing);
        // Deleting from the detail screen leaves the order at status 5, unlike the 7 seen when
        // deleting from a list row.
        assertEquals("5", detail(unpaid).getString("order_status"));
    }

    @Test
    public void bookWashDatesOnTheCalendar() throws Exception {
        login();
        String o = order("3", true);
        View tab = monthlyPackageShown();
        // item_btn on the 外观清洗 row of the opened package shows the calendar popup.
        inRow(tab, "外观清洗", R.id.item_btn).performClick();
        CalendarView cal = calendar(null);
        // Saturdays cannot be selected, so this pick leaves the selection empty.
        pick(cal, saturday());
        assertTrue(cal.getSelects().isEmpty());
        pick(cal, weekday(1));
        cal.findViewById(R.id.sure).performClick();
        // The booking is stored with the day in seconds, and the opened package row collapses, so
        // 外观清洗 is no longer found.
        waitFor(100, () -> booked().contains("" + weekday(1) / 1000) && find(tab, "外观清洗") == null);
        tab.findViewById(R.id.to_show).performClick();
        // Reopened, the package shows 3 washes left.
        waitFor(100, () -> find(tab, "剩余3次") != null);
        inRow(tab, "外观清洗", R.id.item_btn).performClick();
        // Passing the current popup makes calendar wait for a new one.
        cal = calendar(popup());
        pick(cal, weekday(1));
        // A day that is already booked cannot be selected again.
        assertTrue(cal.getSelects().isEmpty());
        pick(cal, weekday(2));
        cal.findViewById(R.id.sure).performClick();
        waitFor(100, () -> booked().contains("" + weekday(2) / 1000));
        // Two bookings leave order_num at 2.
        assertEquals(2, detail(o).getJSONArray("order_count_info").getJSONObject(0).getInt("order_num"));
    }

    @Test
    public void aBookedLastDayOfAFullMonthLeavesItsOtherDaysOpenToTaps() throws Exception {
        login();
        Calendar c = Calendar.getInstance();
        // Moves to the 1st of each following month until the 1st's DAY_OF_WEEK mod 7 (Saturday 0,
        // Sunday 1 … Friday 6) plus the month's length is a multiple of 7. For example, a 31-day
        // month starting on a Wednesday gives 4 + 31 = 35, while a 28-day month needs a Saturday
        // start. The loop adds a month before its first check, so the current month is never
        // chosen.
        do {
            c.add(Calendar.MONTH, 1);
            c.set(Calendar.DATE, 1);
        } while ((c.get(Calendar.DAY_OF_WEEK) % 7 + c.getActualMaximum(Calendar.DATE)) % 7 != 0);
        // The chosen month's last day, normalized by CalendarBean to the value the grid cells
        // hold.
        c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
        long last = new CalendarBean(c.getTimeInMillis()).getMillisecond();
        // Orders 24 units of package 3 and books that last day on it.
        book(order("3", true, "24"), 0, last);
        View tab = monthlyPackageShown();
        inRow(tab, "外观清洗", R.id.item_btn).performClick();
        CalendarView cal = calendar(null);
        pick(cal, last);
        // The booked last day cannot be selected.
        assertTrue(cal.getSelects().isEmpty());
        idle(100);
        GridView grid = cal.findViewById(R.id.gridview_calendar);
        // Touches the grid's second-to-last cell, which must still accept a selection next to the
        // booked day.
        touch(grid.getChildAt(grid.getCount() - 2));
        assertEquals(1, cal.getSelects().size());
    }

    @Test
    public void bookACountCardThroughItsServiceAddress() throws Exception {
        login();
        // Package 5 is listed as 十次洗车卡 with 10 washes left.
        String o = order("5", true);
        OrderManageActivity m = manage();
        View tab = m.findViewById(R.id.expandable_listview);
        waitFor(100, () -> find(tab, "十次洗车卡") != null);
        tab.findViewById(R.id.to_show).performClick();
        waitFor(100, () -> find(tab, "剩余10次") != null);
        inRow(tab, "外观清洗", R.id.item_btn).performClick();
        Intent intent = next(m);
        // For this card, the row's button opens ServiceAddressActivity with type 3, and the date
        // is picked from that screen.
        assertEquals(3, intent.getIntExtra("type", 0));
        final ServiceAddressActivity s = open(ServiceAddressActivity.class, intent);
        waitFor(100, () -> texts(s).contains("川A12345"));
        click(s.getWindow().getDecorView(), "预约");
        CalendarView cal = calendar(null);
        pick(cal, weekday(1));
        cal.findViewById(R.id.sure).performClick();
        waitFor(100, s::isFinishing);
        assertTrue(booked().contains("" + weekday(1) / 1000));
        // One booking takes order_num from 10 to 9.
        assertEquals(9, detail(o).getJSONArray("order_count_info").getJSONObject(0).getInt("order_num"));
    }

    @Test
    public void startADailyWashPackage() throws Exception {
        login();
        String o = order("6", true);
        View tab = manage().findViewById(R.id.expandable_listview);
        waitFor(100, () -> find(tab, "天天洗包月") != null);
        tab.findViewById(R.id.to_show).performClick();
        waitFor(100, () -> find(tab, "立即使用") != null);
        // Starting the package sets its end_time and shows an expiry 30 days after today.
        click(tab, "立即使用");
        waitFor(100, () -> detail(o).getLong("end_time") > 0 && find(tab, "到期时间：" + date(System.currentTimeMillis() + 30 * 86400000L)) != null);
        assertEquals("天天洗车外饰预约成功", ShadowToast.getTextOfLatestToast());
        tab.findViewById(R.id.to_show).performClick();
        // Once started, the package row offers 显示日历.
        waitFor(100, () -> find(tab, "显示日历") != null);
    }

    @Test
    public void seeCancelAndMoveABooking() throws Exception {
        login();
        String o = order("3", true);
        book(o, 0, weekday(1));
        book(o, 0, weekday(2));
        final OrderManageActivity m = manage();
        click(m.getWindow().getDecorView(), "已预约");
        View tab = m.findViewById(R.id.listview);
        waitFor(100, () -> find(tab, date(weekday(2))) != null);
        // Moving the first booking to a third weekday replaces its day in the booked list.
        inRow(tab, date(weekday(1)), R.id.item_modify).performClick();
        CalendarView cal = calendar(null);
        pick(cal, weekday(3));
        cal.findViewById(R.id.sure).performClick();
        waitFor(100, () -> booked().contains("" + weekday(3) / 1000) && !booked().contains("" + weekday(1) / 1000));
        waitFor(100, () -> find(tab, date(weekday(3))) != null);
        inRow(tab, date(weekday(2)), R.id.item_quit).performClick();
        waitFor(100, () -> !booked().contains("" + weekday(2) / 1000));
        // Of the two bookings, one is moved and the other cancelled, so one booking stands. As in
        // bookWashDatesOnTheCalendar, one booking leaves order_num at 3.
        assertEquals(3, detail(o).getJSONArray("order_count_info").getJSONObject(0).getInt("order_num"));
    }

    @Test
    public void todaysBookingCannotBeCancelledOrMovedAfterFive() throws Exception {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        // Picks a GMT offset that makes the local hour 20, after the 17:00 limit. For example, at
        // 10:xx GMT, (20 - 10 + 36) % 24 - 12 = 10 gives GMT+10:00 and 20:xx local time. At 03:xx
        // GMT it gives -7, so GMT-07:00 and 20:xx on the previous local day. The offset stays
        // within -12..+11, and %+03d writes it signed with two digits.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", (20 - now.get(Calendar.HOUR_OF_DAY) + 36) % 24 - 12)));
        login();
        String o = order("3", true);
        // Books today, as seen in the shifted zone.
        book(o, 0, day(0));
        final OrderManageActivity m = manage();
        click(m.getWindow().getDecorView(), "已预约");
        View tab = m.findViewById(R.id.listview);
        waitFor(100, () -> find(tab, date(day(0))) != null);
        // A cancel or move that went through would show the calendar popup, so an unchanged latest
        // popup afterwards means none opened.
        PopupWindow before = popup();
        for (int id : new int[]{R.id.item_quit, R.id.item_modify}) {
            ShadowToast.reset();
            inRow(tab, date(day(0)), id).performClick();
            idle(500);
            // Both actions are refused with the same toast.
            assertEquals("超过17点后无法取消和修改今日预约", ShadowToast.getTextOfLatestToast());
        }
        // The booking for today is still stored.
        assertTrue(popup() == before && booked().contains("" + day(0) / 1000));
    }

    @Test
    public void confirmAFinishedWashThenRateIt() throws Exception {
        login();
        book(order("1", true), 0, weekday(1));
        // Marks the single booking as washed, so it waits for the user's confirmation.
        server.cleared(server.booked(mobile).get(0));
        final AppointmentAffirmActivity a = open(AppointmentAffirmActivity.class, new Intent().putExtra("currenttab", 0));
        waitFor(100, () -> texts(a).contains("确认完成"));
        assertTrue(texts(a).contains("清洗时间：" + date(weekday(1))) && texts(a).contains(date(System.currentTimeMillis())));
        click(a.getWindow().getDecorView(), "确认完成");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        waitFor(100, () -> !texts(a).contains("确认完成"));
        final AppointmentAffirmActivity b = open(AppointmentAffirmActivity.class, new Intent().putExtra("currenttab", 1));
        waitFor(100, () -> texts(b).contains("去评价"));
        click(b.getWindow().getDecorView(), "去评价");
        final AppraiseActivity r = open(AppraiseActivity.class, next(b));
        // The rating screen names the wash and its price.
        assertTrue(texts(r).contains("单次：外观清洗") && texts(r).contains("30.00"));
        ShadowToast.reset();
        r.findViewById(R.id.submit).performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) r.findViewById(R.id.comment_content)).setText("洗得很干净");
        ((RatingBar) r.findViewById(R.id.clear_ratingbar)).setRating(5);
        ((RatingBar) r.findViewById(R.id.service_ratingbar)).setRating(4);
        // a submit that fails offline can be sent again once the network is back
        offline(() -> {
            idle(100);
            r.findViewById(R.id.submit).performClick();
        });
        // After the failed offline submit, a second submit must finish the screen.
        idle(100);
        r.findViewById(R.id.submit).performClick();
        waitFor(100, r::isFinishing);
        // Rating leaves no wash waiting for a comment and sets the wash's reserve_status to 5.
        assertEquals(0, call("Home/Comment/getCommentingList", "page", "1").getJSONArray("result").length());
        assertEquals("5", call("Home/ReserveInfo/StaffClearedList", "page", "1").getJSONArray("result").getJSONObject(0).getString("reserve_status"));
        final AppointmentAffirmActivity done = open(AppointmentAffirmActivity.class, new Intent().putExtra("currenttab", 0));
        waitFor(100, () -> texts(done).contains("单次洗车"));
        assertFalse(texts(done).contains("确认完成") || texts(done).contains("去评价"));
    }

    @Test
    public void confirmTwoFinishedWashesBeforeEitherAnswers() throws Exception {
        login();
        book(order("1", true), 0, weekday(1));
        book(order("1", true), 0, weekday(2));
        for (String r : server.booked(mobile)) {
            server.cleared(r);
        }
        final AppointmentAffirmActivity a = open(AppointmentAffirmActivity.class, new Intent().putExtra("currenttab", 0));
        // Splitting with limit -1 yields one more part than there are matches, so 3 parts means
        // exactly two 确认完成 buttons. For example, "a确认完成b确认完成" splits into "a", "b" and "".
        waitFor(100, () -> texts(a).split("确认完成", -1).length == 3);
        ListView rows = visible(a.getWindow().getDecorView(), PullToRefreshListView.class).getRefreshableView();
        for (int i = 0; i < 2; i++) {
            // Confirms each row in turn without waiting for an answer. Both confirmations must
            // reach the server, leaving two washes to comment on.
            rows.getChildAt(rows.getHeaderViewsCount() + i).findViewById(R.id.order_sure).performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        }
        waitFor(100, () -> !texts(a).contains("确认完成"));
        assertEquals(2, call("Home/Comment/getCommentingList", "page", "1").getJSONArray("result").length());
    }

    @Test
    public void washRecordsLoadTheirNextPageOnAPullUp() throws Exception {
        login();
        // Builds a comma-separated list of days 1 through 11 after today, in seconds.
        String o = order("6", true), days = "" + day(1) / 1000;
        for (int i = 2; i <= 11; i++) {
            days += "," + day(i) / 1000;
        }
        // A single call books all 11 days on package 6's first count row.
        call("Home/ReserveInfo/AddReserveInfo", "order_id", o, "reserve_time1", days, "server_address_id", address,
                "order_count_id1", detail(o).getJSONArray("order_count_info").getJSONObject(0).getString("order_count_id"));
        for (String r : server.booked(mobile)) {
            server.cleared(r);
        }
        final AppointmentAffirmActivity a = open(AppointmentAffirmActivity.class, new Intent().putExtra("currenttab", 0));
        final PullToRefreshListView list = visible(a.getWindow().getDecorView(), PullToRefreshListView.class);
        final ListView rows = list.getRefreshableView();
        // The first page holds 10 rows, not counting the header and footer.
        waitFor(100, () -> rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 10 && !list.isRefreshing());
        // at the last row (the footer's loading row can't be selected), a drag upwards asks for the next page
        rows.setSelection(rows.getCount() - 2);
        idle(100);
        // The drag starts at the list's horizontal middle, 20 px above its bottom edge.
        float x = list.getWidth() / 2f, y = list.getHeight() - 20;
        long t = SystemClock.uptimeMillis();
        // Sends a down, ten moves of 50 px upward 20 ms apart, and an up 500 px above the start,
        // all at the same x.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - i * 50, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y - 500, 0));
        // The pull-up loads the 11th record.
        waitFor(100, () -> rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 11 && !list.isRefreshing());
    }

    @Test
    public void serviceHistoryOfACar() throws Exception {
        login();
        // Books count row 1 of a monthly package, which the texts below show is the interior wash.
        book(order("3", true), 1, weekday(1));
        String washed = server.booked(mobile).get(0);
        server.cleared(washed);
        final ServiceRecordActivity s = open(ServiceRecordActivity.class, null);
        waitFor(100, () -> texts(s).contains("月度洗车套餐"));
        String t = texts(s);
        // The record shows the order date, the plate, and the interior wash using one count.
        assertTrue(t.contains(date(System.currentTimeMillis())) && t.contains("川A12345") && t.contains("内饰清洁  -1"));
        // a record names its own wash, here the interior one, on the rating screen too
        call("Home/ReserveInfo/ChangeReserveStatus", "reserve_info_id", washed, "reserve_status", "4");
        final AppointmentAffirmActivity b = open(AppointmentAffirmActivity.class, new Intent().putExtra("currenttab", 1));
        waitFor(100, () -> texts(b).contains("去评价"));
        click(b.getWindow().getDecorView(), "去评价");
        assertEquals("内饰清洁", next(b).getStringExtra("package_count_type"));
    }

    @Test
    public void screensThatOpenByIntentDoWhatTheirCodeDoes() throws Exception {
        login();
        // car_type 1 loads the user's car, shown by its plate.
        NumBlockDate n = open(NumBlockDate.class, new Intent().putExtra("car_type", "1"));
        waitFor(100, () -> texts(n).contains("车牌：川A12345"));
        assertFalse(n.isFinishing());
        assertTrue(texts(open(SelectCoupon.class, null)).contains("选择优惠劵"));
        RechargeCarWashCardActivity r = open(RechargeCarWashCardActivity.class, null);
        idle(100);
        assertTrue(texts(r).contains("充值洗车卡") && texts(r).contains("套餐九"));
        TextView third = (TextView) find(r.getWindow().getDecorView(), "套餐三");
        third.performClick();
        // The view for 套餐三 is expected to carry tag "2" after the tap.
        assertEquals("2", third.getTag());
    }

    private void login() throws Exception {
        // 178 plus the last eight digits of nanoTime in microseconds, giving each login a new
        // number.
        mobile = "178" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
        // The token is read back from the app after logging in, so the app's session and call
        // share it.
        logIn(register(mobile, "secret1"), "secret1");
        token = WaterApplication.getThis().getUserInfo().getToken();
        // Adds the address with plate 川A12345 that every order and booking here uses.
        address = call("Home/ServerAddress/addServerAddress", "name", "王先生", "phone", mobile, "community_info_id", "1",
                "car_brand_model_id", "1", "car_info_plate", "川A12345", "car_info_park", "B2-17", "status", "2").getJSONObject("result").getString("server_address_id");
    }

    private String order(String pkg, boolean paid) throws Exception {
        return order(pkg, paid, "1");
    }

    private String order(String pkg, boolean paid, String num) throws Exception {
        // One item of the given package and quantity, sent with status 1, payment way 1 and no
        // coupon.
        JSONObject item = new JSONObject().put("package_id", pkg).put("server_address_id", address).put("order_package_num", num)
                .put("order_status", "1").put("order_payment_way", "1").put("user_coupon_id", "");
        String number = call("Home/Order/addOrder", "order", new JSONObject().put("order", new JSONArray().put(item)).toString())
                .getJSONObject("result").getString("order_number");
        if (paid) {
            // Paid orders are marked by their order number at the server.
            server.paid(number);
        }
        // addOrder returns a number, not an id. The id is taken from the first order on page 1,
        // which relies on the newest order being listed first.
        return call("Home/Order/OrderList", "page", "1").getJSONArray("result").getJSONObject(0).getString("order_id");
    }

    /** The bookings screen, once its first loads are done. */
    private static OrderManageActivity manage() throws Exception {
        OrderManageActivity m = open(OrderManageActivity.class, null);
        // Idles first so both lists have started loading before the wait checks that neither is
        // refreshing.
        idle(1000);
        waitFor(100, () -> !((PullToRefreshListView) m.findViewById(R.id.expandable_listview)).isRefreshing()
                && !((PullToRefreshListView) m.findViewById(R.id.listview)).isRefreshing());
        return m;
    }

    /** The bookings screen's package tab with the monthly package opened on its 外观清洗 row. */
    private static View monthlyPackageShown() throws Exception {
        View tab = manage().findViewById(R.id.expandable_listview);
        waitFor(100, () -> find(tab, "月度洗车套餐") != null);
        tab.findViewById(R.id.to_show).performClick();
        waitFor(100, () -> find(tab, "外观清洗") != null);
        return tab;
    }

    private void book(String orderId, int count, long day) throws Exception {
        // count selects the order's count row by index; the day is sent in seconds, the form that
        // booked() output is searched for.
        call("Home/ReserveInfo/AddReserveInfo", "order_id", orderId, "reserve_time1", "" + day / 1000, "server_address_id", address,
                "order_count_id1", detail(orderId).getJSONArray("order_count_info").getJSONObject(count).getString("order_count_id"));
    }

    private String booked() throws Exception {
        // Page 1 of the bookings as JSON text; tests look for a day's seconds in it.
        return call("Home/ReserveInfo/ReservedList", "page", "1").getJSONArray("result").toString();
    }

    private JSONObject detail(String orderId) throws Exception {
        return call("Home/Order/OrderDetail", "order_id", orderId).getJSONObject("result");
    }

    /** The logged-in user's call to a private path: the pairs, then its mobile and token. */
    private JSONObject call(String path, String... kv) throws Exception {
        return postOk(path, withMobileAndToken(mobile, token, kv));
    }

    private static String date(long ms) {
        // Uses the default zone, so dates follow any zone a test sets.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    private static long day(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, n);
        // Normalized by CalendarBean so the value equals what the calendar grid's items hold,
        // since pick matches by ==.
        return new CalendarBean(c.getTimeInMillis()).getMillisecond();
    }

    /** Midnight of the n-th day after today that is not a Saturday (the calendar greys those). */
    private static long weekday(int n) {
        int i = 0;
        // Days whose getWeek is 6 are not counted. For example, if tomorrow is such a day,
        // weekday(1) passes i = 1 without counting it and returns day(2).
        while (n > 0) {
            n -= new CalendarBean(day(++i)).getWeek() == 6 ? 0 : 1;
        }
        return day(i);
    }

    private static long saturday() {
        int i = 1;
        // Finds the first such day from tomorrow on.
        while (new CalendarBean(day(i)).getWeek() != 6) {
            i++;
        }
        return day(i);
    }

    private static PopupWindow popup() {
        // The latest PopupWindow any screen showed, or null if none has.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static CalendarView calendar(PopupWindow before) throws Exception {
        // Waits for a popup other than before; the calendar is that popup's content view.
        waitFor(100, () -> popup() != null && popup() != before);
        return (CalendarView) popup().getContentView();
    }

    private static void pick(CalendarView cal, long day) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        TextView month = cal.findViewById(R.id.nianyue);
        // Steps the shown month toward the wanted one, comparing months as year * 12 + month. The
        // label is read as year/month with a 1-based month, so a label Y/3 gives Y*12 + 2. A
        // wanted Calendar month of 4 (0-based) then takes two right_image clicks. The first pass
        // always runs because shown starts at -1. When the label already matches, that pass clicks
        // nianyue and the loop ends.
        for (int shown = -1, want = c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH); shown != want; ) {
            String[] ym = month.getText().toString().split("/");
            shown = Integer.parseInt(ym[0]) * 12 + Integer.parseInt(ym[1]) - 1;
            cal.findViewById(shown < want ? R.id.right_image : shown > want ? R.id.left_image : R.id.nianyue).performClick();
        }
        GridView grid = cal.findViewById(R.id.gridview_calendar);
        // Clicks every cell whose value equals day; empty cells give null and are skipped.
        for (int i = 0; i < grid.getCount(); i++) {
            CalendarBean b = (CalendarBean) grid.getItemAtPosition(i);
            if (b != null && b.getMillisecond() == day) {
                grid.performItemClick(null, i, i);
            }
        }
    }

    /** The view with this id in the row that shows this text. */
    private static View inRow(View root, String text, int id) {
        // Climbs from the text's view through its parents until one contains the id. The text must
        // be visible, or find returns null.
        View v = find(root, text);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    private static void click(View root, String text) {
        find(root, text).performClick();
    }

    private static View find(View v, String text) {
        // Hidden subtrees are skipped as a whole, so texts on other tabs or in collapsed rows are
        // not matched.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches on a substring; Button extends TextView, so button labels match too. The search
        // is depth-first, and the first match in child order wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    private static void refresh(PullToRefreshListView list) throws Exception {
        // Ends any refresh still running, then starts a new one and waits until it completes.
        list.onRefreshComplete();
        list.setRefreshing(true);
        waitFor(100, () -> !list.isRefreshing());
    }

    /**
     * Depth-first search for the first visible view of the given class, following the same rules
     * as find.
     */
    private static <T extends View> T visible(View v, Class<T> cls) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T f = visible(((ViewGroup) v).getChildAt(i), cls);
            if (f != null) {
                return f;
            }
        }
        return null;
    }
}
