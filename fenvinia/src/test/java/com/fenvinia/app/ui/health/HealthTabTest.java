/*
 * Drives the health tab against the test server: its recommended articles, a house's accounts
 * under 订阅, and following and unfollowing an account both from the list and from the account's own
 * page. Each follow starts logged out, so a first tap on the follow button opens the login screen,
 * logIn finishes it, and a second tap on the same screen follows. The 我的 tab's empty marker 没有订阅信息
 * shows whether any account is followed.
 */
package com.fenvinia.app.ui.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class HealthTabTest extends HealthJobTest {

    /** Recommended articles, the houses' accounts, follow (login first) and unfollow, my followed accounts. */
    @Test
    public void followAndUnfollowFromTheHealthTab() throws Exception {
        startMain();
        host.tap("ll_health");
        host.waitMs(2000);
        assertNotNull("recommended articles", host.find("tv_title"));
        tapTab("我的");
        assertNotNull("my accounts: none yet", host.find("没有订阅信息"));
        tapTab("订阅");
        host.tap("医生");
        host.waitMs(2000);
        assertNotNull("a house's accounts", host.find("王医生谈心血管"));
        // Under 医生 the doctor accounts are listed and the hospital account is not; it appears once
        // 医院 is tapped.
        assertNull(host.find("市第一人民医院"));
        host.tap("医院");
        host.waitMs(2000);

        // Tapped while logged out, this opens the login screen instead of following, which is why
        // it is tapped again after logIn.
        host.tap("+订阅");
        logIn();
        assertEquals("MainActivity", top());
        host.tap("+订阅");
        host.waitMs(2000);
        assertEquals("订阅成功", toast());
        assertEquals("已订阅", text("tv_follow"));
        tapTab("我的");
        assertNull("event 107 reloads my accounts", host.find("没有订阅信息"));

        tapTab("订阅");
        // Tapping the followed button unfollows, and the 我的 tab shows its empty marker again.
        host.tap("已订阅");
        host.waitMs(2000);
        assertEquals("取消订阅成功", toast());
        assertEquals("+订阅", text("tv_follow"));
        tapTab("我的");
        assertNotNull(host.find("没有订阅信息"));
    }

    /** An account opens its page with its detail and articles, and is followed there. */
    @Test
    public void accountPageShowsDetailArticlesAndFollows() throws Exception {
        startMain();
        host.tap("ll_health");
        host.waitMs(2000);
        tapTab("订阅");
        host.tap("市第一人民医院");
        host.waitMs(2000);
        assertEquals("HealthAccountActivity", top());
        assertEquals("市第一人民医院", text("center_txt"));
        assertEquals("权威医疗资讯与就诊指南", text("tv_des"));
        assertNotNull("its articles", host.find("tv_title"));

        host.tap("tv_follow");
        logIn();
        assertEquals("HealthAccountActivity", top());
        host.tap("tv_follow");
        host.waitMs(2000);
        assertEquals("已订阅", text("tv_follow"));

        // Back lands on the health tab's list, whose row already shows the follow made on the
        // account page.
        host.back();
        assertEquals("event 107 marks it on the health tab", "已订阅", text("tv_follow"));
        tapTab("我的");
        assertNull(host.find("没有订阅信息"));
    }
}
