/*
 * Drives the mine page while logged out and then as account 13800000000, checking the values it
 * shows and the screen each entry opens. text reads a TextView by id; each entry is checked by the
 * top activity's name and left with back, so the next tap lands on the mine page again.
 */
package com.fendarel.severalmedia.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Jobs 19 (mine page) and 28 (profile, nickname, sex). */
public class MineTest extends AccountTest {

    private String text(String id) {
        return ((android.widget.TextView) host.find(id)).getText().toString();
    }

    @Test
    public void minePageShowsUserOpensEntriesAndLogsOut() throws Exception {
        mineTab();
        // While logged out, a personal entry sends the user to the login screen.
        host.tap("我的评论");
        assertEquals("LoginActivity", top());
        host.back();
        login("13800000000", "abc12345");
        assertEquals("示例用户", text("user_name"));
        // The points figure comes from the logged-in user's data.
        assertEquals("120", text("tv_integral_num"));
        host.tap("我的积分");
        assertEquals("功能开发中！", toast());
        host.tap("我的收藏");
        assertEquals("PersonalActivity", top());
        host.back();
        host.tap("setting_img");
        assertEquals("SettingActivity", top());
        host.back();
        host.tap("user_name");
        assertEquals("UserInfoActivity", top());
        host.back();

        host.tap("退出登录");
        host.tap("rx_dialog_sure");
        // Logging out clears the token and the id, shows the login entry again and removes the
        // logout row.
        assertEquals("", sp("data"));
        assertEquals("", sp("id"));
        assertTrue(host.find("登录/注册").isShown());
        assertNull(host.find("退出登录"));
    }

    @Test
    public void profileShowsUserAndEditsNickname() throws Exception {
        mineTab();
        login("13800000000", "abc12345");
        host.tap("user_name");
        assertEquals("示例用户", text("nickname"));
        assertEquals("13800000000", text("phone"));
        host.tap("性别");
        assertEquals("SelectSexActivity", top());
        host.back();

        host.tap("昵称");
        host.tap("保存");
        // Saving an empty nickname is refused.
        assertEquals("请输入昵称", toast());
        host.type("nickname_ed", "新昵称");
        host.tap("保存");
        host.waitMs(1000);
        assertEquals("UserInfoActivity", top());
        host.back();
        host.waitMs(1000);
        // Back on the mine page, the name shown and the stored likeName both carry the saved
        // nickname.
        assertEquals("新昵称", text("user_name"));
        assertEquals("新昵称", sp("likeName"));
    }
}
