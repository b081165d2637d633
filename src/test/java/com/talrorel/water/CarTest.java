/*
 * Drives the car and service-address screens end to end under Robolectric. Each test registers and
 * logs in a new user against WaterServer, then seeds cars and addresses over HTTP through call and
 * address. It then opens activities and taps through forms, list rows, dialogs and popups,
 * checking both what the screens show and what the server stores. Screen lists are read through
 * the PullToRefreshListView's inner ListView, skipping its header rows. Activities are never
 * started on their own: each test takes the started intent with next and opens it itself, and
 * hands results back with receiveResult.
 */
package com.talrorel.water;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.avtivity.AddServiceAddress;
import com.talrorel.water.avtivity.CarListActivity;
import com.talrorel.water.avtivity.ChangeServiceAddress;
import com.talrorel.water.avtivity.MainActivity;
import com.talrorel.water.avtivity.ServiceAddressActivity;
import com.talrorel.water.model.returnbean.CarListBean;
import com.talrorel.water.model.returnbean.CarTypeListBean;
import com.talrorel.water.model.returnbean.ServerInfoEntity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CarTest extends AppTest {
    /**
     * Shared by every test in the class and bumped on each login, so two logins within the same
     * time window still get different numbers.
     */
    private static int users;

    /** Registers a fresh user through the stand-in's HTTP API and logs in through LoginActivity. */
    private static void login() throws Exception {
        // The number stays at eight digits while users is under 100: currentTimeMillis % 1000000
        // is at most 999999, and times 100 at most 99999900. For example, millis ending in 123456
        // with users 3 gives 12345603, so the mobile is 13612345603.
        String mobile = "136" + String.format("%08d", (System.currentTimeMillis() % 1000000) * 100 + users++);
        // register goes over HTTP with the SMS code read back from the server, while logIn goes
        // through the UI. Afterwards WaterApplication holds the user, which call depends on.
        logIn(register(mobile, "secret1"), "secret1");
    }

    /** The logged-in user's call to a private path, as the app sends it. */
    private static String call(String path, String... kv) throws Exception {
        // asLoggedInUser reads mobile and token from WaterApplication, so call only works after
        // login(). It returns the raw text rather than parsed JSON, so tests can look for
        // substrings or parse it themselves.
        return postForText("Home/" + path, asLoggedInUser(kv));
    }

    /** Saves a car and its address for the logged-in user through addServerAddress (setup for a later job). */
    private static void address(String model, String plate, String community, String layer) throws Exception {
        // The contact name and phone are fixed, and model, plate, community and floor ids vary by
        // test. The answer is not checked, so a rejected save only shows up later as a missing row
        // or plate.
        call("ServerAddress/addServerAddress", "name", "王先生", "phone", "13911112222", "community_info_id", community,
                "community_layer_info_id", layer, "car_brand_model_id", model, "car_info_plate", plate, "car_info_park", "B1-007");
    }

    private static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static ListView rows(Activity a, int id) {
        // The refreshable view is the plain ListView inside the pull-to-refresh wrapper; its
        // header rows are why row and items shift by the header count.
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    private static View row(ListView rows, int i) {
        // getChildAt indexes laid-out children only, so i counts rows currently on screen, and
        // adding the header count skips past the header views.
        return rows.getChildAt(rows.getHeaderViewsCount() + i);
    }

    private static int items(ListView rows) {
        // Counts data rows only. For example, getCount 4 with one header and no footer gives 3.
        return rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount();
    }

    private static ServiceAddressActivity addresses(int type, String carType) throws Exception {
        // The type and car_type extras pick the list's mode. The tests use type 2 to manage
        // addresses, and type 1 with car_type "1" to pick an address, where rows can be marked
        // unusable and a tap returns a result.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceAddressActivity.class).putExtra("type", type).putExtra("car_type", carType);
        final ServiceAddressActivity list = open(ServiceAddressActivity.class, intent);
        // Lets delayed work posted during setup run before waiting. Waiting until refreshing stops
        // means the first answer has been bound to the list.
        idle(600);
        waitFor(() -> !((PullToRefreshListView) list.findViewById(R.id.listview)).isRefreshing());
        return list;
    }

    private static PopupWindow popup() {
        // This is the latest popup shown anywhere in the app, so callers compare it with one
        // fetched earlier to notice a new popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static CarListActivity brands(Intent intent) throws Exception {
        final CarListActivity cars = open(CarListActivity.class, intent);
        idle(600);
        // Returns only once brand rows have arrived, so callers can tap by position straight away.
        waitFor(() -> items(rows(cars, R.id.listview)) > 0);
        return cars;
    }

    /** Taps a brand, then the model at the given row of the dialog it opens. */
    private static void pick(CarListActivity cars, int brand, int model) throws Exception {
        // The position goes to ListView unchanged, so brand counts header rows too. That is why
        // getItemAtPosition(5) and pick(cars, 5, …) name the same brand in
        // pickBrandAndModelByLetter.
        rows(cars, R.id.listview).performItemClick(null, brand, brand);
        // Both checks are needed: the dialog must be showing, and its content's first child must
        // already be the model ListView. Without them the wait could grab an older dialog or one
        // whose list is not in place yet.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0) instanceof ListView);
        ListView models = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        models.performItemClick(null, model, model);
    }

    /** On the add form: brand and model through CarListActivity, then the car type from its popup. */
    private static void pickCar(AddServiceAddress add, int brand, int model, int type) throws Exception {
        // Remembers the popup shown before, so the wait below reacts to the type popup opened
        // after the car result. Otherwise it could pick up the province popup from earlier in the
        // same test.
        final PopupWindow before = popup();
        add.findViewById(R.id.car_type_rl).performClick();
        // The form's started intent is also passed as the request to receiveResult, so Robolectric
        // can match it to the request the form made.
        Intent carIntent = next(add);
        CarListActivity cars = brands(carIntent);
        pick(cars, brand, model);
        // Feeds the car chosen in CarListActivity back to the form's onActivityResult, which then
        // opens the car-type popup.
        shadowOf(add).receiveResult(carIntent, Activity.RESULT_OK, shadowOf(cars).getResultIntent());
        waitFor(() -> popup() != before);
        ListView types = (ListView) popup().getContentView();
        // The type popup must list exactly three types, and type picks one by its visible child
        // index.
        assertEquals(3, types.getAdapter().getCount());
        types.getChildAt(type).performClick();
    }

    /** On the add form: a community, then a floor; returns the choices both dialogs offered. */
    private static String pickCommunity(AddServiceAddress add, int community, int floor) throws Exception {
        // Clears earlier dialogs so the wait only sees the community dialog opened by the next
        // click.
        ShadowAlertDialog.reset();
        add.findViewById(R.id.community_rl).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        String offered = Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(community);
        // Clicking a community opens the floor dialog, which becomes the latest, so offered ends
        // up as two lists side by side, for example "[a, b, c][x, y]".
        offered += Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(floor);
        return offered;
    }

    @Test
    public void myCarsTabListsTheCarsAndRefreshesAfterAdding() throws Exception {
        login();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = c.get();
        main.findViewById(R.id.main_tab_car).performClick();
        waitFor(() -> main.findViewById(R.id.car_msg_listview) != null);
        final ListView list = rows(main, R.id.car_msg_listview);
        // Waits for the tab's empty view to show its first child. Tapping that child must lead to
        // AddServiceAddress.
        waitFor(() -> list.getEmptyView() != null && ((ViewGroup) list.getEmptyView()).getChildAt(0).getVisibility() == View.VISIBLE);
        ((ViewGroup) list.getEmptyView()).getChildAt(0).performClick();
        assertEquals(AddServiceAddress.class.getName(), next(main).getComponent().getClassName());
        address("4", "川A10001", "1", "1");
        // The address was saved over HTTP behind the UI's back, so the activity is cycled through
        // pause to resume to make the tab load again.
        c.pause().stop().restart().start().resume();
        waitFor(() -> texts(main).contains("车牌：川A10001"));
        assertTrue(texts(main).contains("品牌：宝马\n型号：宝马X5"));
        main.findViewById(R.id.title_add).performClick();
        assertEquals(AddServiceAddress.class.getName(), next(main).getComponent().getClassName());
        address("9", "川A10002", "2", "3");
        c.pause().stop().restart().start().resume();
        waitFor(() -> texts(main).contains("车牌：川A10002"));
        // once the last car is deleted, a pull-down empties the tab
        JSONArray cars = new JSONObject(call("ServerAddress/getServerAddress")).getJSONArray("result");
        for (int i = 0; i < cars.length(); i++) {
            call("ServerAddress/DelServerAddressBystatus", "server_address_id", cars.getJSONObject(i).getString("server_address_id"));
        }
        ((PullToRefreshListView) main.findViewById(R.id.car_msg_listview)).setRefreshing(true);
        // setRefreshing(true) starts the same reload a pull-down would, and the wait passes once
        // no data rows remain.
        waitFor(() -> items(list) == 0);
    }

    @Test
    public void addCarAndAddressThroughTheForm() throws Exception {
        login();
        // Opens the list in manage mode with no car type. The add button's intent is then opened
        // by hand, since Robolectric does not start it.
        final ServiceAddressActivity list = addresses(2, null);
        list.findViewById(R.id.title_add).performClick();
        Intent addIntent = next(list);
        final AddServiceAddress add = open(AddServiceAddress.class, addIntent);
        set(add, R.id.surname, "王");
        ((RadioButton) add.findViewById(R.id.man)).setChecked(true);
        set(add, R.id.phone, "13900001111");
        add.findViewById(R.id.car_province).performClick();
        ((GridView) popup().getContentView()).performItemClick(null, 0, 0);
        // Chooses the brand at list position 2, model row 1 and the third car type.
        pickCar(add, 2, 1, 2);
        // Checks the items of both dialogs: all communities first, then the floors of the
        // community at index 1.
        assertEquals("[锦江区-锦江花园, 高新区-天府新城, 青羊区-青羊名苑][地下一层, 地面停车场]", pickCommunity(add, 1, 1));
        ((RadioButton) add.findViewById(R.id.car_berth_fixation)).setChecked(true);
        set(add, R.id.car_num, "A12345");
        set(add, R.id.address_car_detail, "B2-018");
        // The form must show the chosen car, province, plate, community and floor in this order.
        assertTrue(texts(add).contains("宝马X5(SUV)\n京\nA12345\n小区：\n高新区-天府新城\n地面停车场"));
        add.findViewById(R.id.submit).performClick();
        waitFor(() -> add.isFinishing());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // Hands the form's result back to the list, which must reload and show the new row.
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, null);
        waitFor(() -> texts(list).contains("王先生\n13900001111\n宝马X5 京A12345\n天府新城"));
        // The server side must have stored the floor the user picked.
        assertTrue(call("ServerAddress/getServerAddress").contains("\"layer_name\":\"地面停车场\""));
    }

    @Test
    public void addFormShowsItsOwnChecks() throws Exception {
        login();
        final AddServiceAddress add = open(AddServiceAddress.class, null);
        // The messages are listed in the order the form checks its fields. Each submit stops at
        // the first failing field, and one field is filled per round.
        String[] messages = {"请填写姓氏", "请选择称呼", "请填写电话号码", "请填写正确的电话号码", "请选择车辆信息", "请填写车牌号", "请选择小区",
                "请选择停放位置", "请填写停放车子的详细位子"};
        for (int i = 0; i < messages.length; i++) {
            add.findViewById(R.id.submit).performClick();
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            if (i == 0) set(add, R.id.surname, "王");
            if (i == 1) ((RadioButton) add.findViewById(R.id.woman)).setChecked(true);
            // A ten-digit phone passes the empty check but must raise the "correct number"
            // message. The next round sets eleven digits.
            if (i == 2) set(add, R.id.phone, "1390000111");
            if (i == 3) set(add, R.id.phone, "13900001111");
            if (i == 4) pickCar(add, 1, 0, 0);
            if (i == 5) set(add, R.id.car_num, "A12345");
            if (i == 6) pickCommunity(add, 0, 0);
            if (i == 7) ((RadioButton) add.findViewById(R.id.car_berth_no_fixation)).setChecked(true);
        }
        // The detail field is never filled, so the last submit fails too and the form must stay
        // open.
        assertFalse(add.isFinishing());
    }

    @Test
    public void pickBrandAndModelByLetter() throws Exception {
        login();
        final CarListActivity cars = brands(null);
        View nav = cars.findViewById(R.id.navigation);
        // The touch lands in the middle of the sixth of 26 equal bands of the index bar. The list
        // is then expected to jump to position 5.
        float y = nav.getHeight() * 5.5f / 26;
        long t = SystemClock.uptimeMillis();
        nav.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        nav.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, y, 0));
        idle(100);
        ListView list = rows(cars, R.id.listview);
        assertEquals(5, list.getSelectedItemPosition());
        assertEquals("丰田", ((CarTypeListBean.ResultEntity) list.getItemAtPosition(5)).getCar_brand_name());
        pick(cars, 5, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(cars).getResultCode());
        CarListBean.ResultEntity car = (CarListBean.ResultEntity) shadowOf(cars).getResultIntent().getSerializableExtra("car");
        // The result extra "car" carries the model name, the model id and the car type id, joined
        // here with spaces for one comparison.
        assertEquals("埃尔法 10 2", car.getCar_brand_model_name() + " " + car.getCar_brand_model_id() + " " + car.getCar_type_id());
    }

    @Test
    public void editAnAddress() throws Exception {
        login();
        address("4", "川A20001", "2", "4");
        final ServiceAddressActivity list = addresses(2, null);
        // Taps the edit button of the first row. The intent it starts carries the whole entity
        // under "data".
        row(rows(list, R.id.listview), 0).findViewById(R.id.change_address).performClick();
        Intent intent = next(list);
        assertEquals("川A20001", ((ServerInfoEntity) intent.getSerializableExtra("data")).getCar_info().getCar_info_plate());
        final ChangeServiceAddress change = open(ChangeServiceAddress.class, intent);
        waitFor(() -> texts(change).contains("川A20001"));
        // The edit screen builds the full region path of the saved community and puts the floor
        // name on the next line.
        assertTrue(texts(change), texts(change).contains("四川省-成都市-高新区-天府新城\n地面停车场"));
        // address() saved the name 王先生, and the edit form is expected to check the matching title
        // button.
        assertTrue(((RadioButton) change.findViewById(R.id.man)).isChecked());
        set(change, R.id.surname, "李");
        ((RadioButton) change.findViewById(R.id.woman)).setChecked(true);
        change.findViewById(R.id.submit).performClick();
        waitFor(() -> change.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        String stored = call("ServerAddress/getServerAddress");
        // The stored name is the new surname joined with the title, and the floor id 4 from setup
        // must be unchanged.
        assertTrue(stored, stored.contains("\"name\":\"李女士\"") && stored.contains("\"community_layer_info_id\":\"4\""));
    }

    @Test
    public void deleteAnAddressFromItsRow() throws Exception {
        login();
        address("4", "川A30001", "1", "1");
        address("9", "川A30002", "1", "2");
        address("4", "川A30003", "1", "1");
        final ServiceAddressActivity list = addresses(2, null);
        final ListView rows = rows(list, R.id.listview);
        assertEquals(3, items(rows));
        // two rows deleted before the first answer arrives
        row(rows, 0).findViewById(R.id.delete).performClick();
        // No answer has been handled yet because the looper is paused, so row 1 is still the
        // second of the three saved addresses when it is tapped.
        row(rows, 1).findViewById(R.id.delete).performClick();
        waitFor(() -> items(rows) == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(list).contains("川A30003"));
        String stored = call("ServerAddress/getServerAddress");
        assertTrue(stored, stored.contains("川A30003") && !stored.contains("川A30001") && !stored.contains("川A30002"));
    }

    @Test
    public void aPullDownAfterTheLastAddressWentEmptiesTheList() throws Exception {
        login();
        // Type 2 runs first, then type 1; each round starts with no addresses because the round
        // before deleted its only one.
        for (int type : new int[]{2, 1}) {
            address("4", "川A5000" + type, "1", "1");
            ServiceAddressActivity list = addresses(type, "1");
            final ListView rows = rows(list, R.id.listview);
            assertEquals(1, items(rows));
            // The first data item sits right after the header rows, so the header count is used as
            // its position.
            String id = ((ServerInfoEntity) rows.getItemAtPosition(rows.getHeaderViewsCount())).getServer_address_id();
            call("ServerAddress/DelServerAddressBystatus", "server_address_id", id);
            ((PullToRefreshListView) list.findViewById(R.id.listview)).setRefreshing(true);
            // The list must empty even though the server now returns no rows at all.
            waitFor(() -> items(rows) == 0);
        }
    }

    @Test
    public void pickAnAddressThatServesThePackage() throws Exception {
        login();
        address("4", "川A40001", "1", "1");
        address("9", "川A40002", "1", "2");
        final ServiceAddressActivity list = addresses(1, "1");
        ListView rows = rows(list, R.id.listview);
        // With car_type "1", the first row (model 4) is marked unusable and tapping it must not
        // close the list. The second row (model 9) returns its entity under "bean".
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.bukeyong).getVisibility());
        row(rows, 0).findViewById(R.id.item_ll).performClick();
        assertFalse(list.isFinishing());
        row(rows, 1).findViewById(R.id.item_ll).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        ServerInfoEntity bean = (ServerInfoEntity) shadowOf(list).getResultIntent().getSerializableExtra("bean");
        assertEquals("川A40002", bean.getCar_info().getCar_info_plate());
    }
}
