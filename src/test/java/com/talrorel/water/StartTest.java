/*
 * Runs two Robolectric checks on the app's screen flow. In the first, the splash screen must start
 * nothing after 2900 ms of idle time and must start MainActivity and be finishing after 200 ms
 * more. MainActivity must then show the four tab titles once its coupon text appears. In the
 * second, CouponActivity, opened in a fresh state, finishes at once and starts LoginActivity.
 */
package com.talrorel.water;

import android.content.Intent;

import com.talrorel.water.avtivity.CouponActivity;
import com.talrorel.water.avtivity.LoginActivity;
import com.talrorel.water.avtivity.MainActivity;
import com.talrorel.water.avtivity.StartActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {
    @Test
    public void splashOpensMainActivityWithItsTabs() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WaterApplication);
        StartActivity start = open(StartActivity.class, null);
        // The launch must fall after 2900 ms and by 3100 ms of idle time, so a change to the
        // splash delay outside that window fails here.
        idle(2900);
        assertNull(next(start));
        idle(200);
        Intent intent = next(start);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(start.isFinishing());
        final MainActivity main = open(MainActivity.class, intent);
        // Tabs are checked only after this text appears, so the check runs against a filled
        // screen.
        waitFor(() -> texts(main).contains("新用户注册送洗车券"));
        String texts = texts(main);
        for (String tab : new String[]{"首页", "爱车", "钱包", "我的"}) {
            // The tab title is the assertion message, so a failure names the missing tab.
            assertTrue(tab, texts.contains(tab));
        }
    }

    @Test
    public void screenBehindTheLoginSendsLoggedOutUserToLogin() {
        CouponActivity coupon = open(CouponActivity.class, null);
        assertTrue(coupon.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(coupon).getComponent().getClassName());
    }
}
