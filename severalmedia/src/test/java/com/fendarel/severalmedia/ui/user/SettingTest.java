/*
 * Opens the settings from the mine tab, logged out or after logging in as account 13800000000, and
 * checks each row's screen or result. Account changes are checked end to end: after a change the
 * test logs out and logs in again with the new phone or password, and the id coming back as 1
 * shows the same account was changed.
 */
package com.fendarel.severalmedia.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fendarel.mvvmsmart.utils.SPUtils;
import com.fendarel.severalmedia.utils.Const;

import org.junit.Test;

/** Jobs 29–33: settings, change phone number and password, feedback, font size. */
public class SettingTest extends AccountTest {

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void fontSizeIsSavedAndApplied() throws Exception {
        mineTab();
        host.tap("setting_img");
        host.tap("字体大小");
        // The @99%,50% suffix taps near the right end of the font-size view, halfway down; the
        // value saved for that spot is 1.25.
        host.tap("fsv_font_size @99%,50%");
        host.tap("finish_page");
        // The default of 0f makes a missing saved value fail the check.
        assertEquals(1.25f, SPUtils.getInstance().getFloat(Const.CHANGE_FONT_SIZE, 0f), 0.001f);
        assertEquals("TabBarActivity", top());
        // finish_page returns to TabBarActivity, whose configuration already carries the saved
        // scale.
        assertEquals(1.25f, host.top().getResources().getConfiguration().fontScale, 0.001f);
    }

    @Test
    public void settingsCacheVersionAndLoggedOutEntries() throws Exception {
        mineTab();
        host.tap("setting_img");
        assertEquals("V1.0", text("version_setting"));
        host.tap("清除缓存");
        // After clearing, the cache size reads "0k".
        assertEquals("0k", text("clean_cache"));
        host.tap("检查更新");
        host.waitMs(1000);
        assertEquals("您已经是最新版本！", toast());
        // Logged out, the settings screen has no cancel-account row.
        assertNull(host.find("注销账号"));
        host.tap("账号与安全");
        // Logged out, the account-and-security row leaves the settings screen on top.
        assertEquals("SettingActivity", top());
        host.tap("用户协议");
        host.waitMs(1000);
        assertTrue(text("tv_secret_detail").contains("欢迎使用本应用"));
    }

    @Test
    public void cancelAccount() throws Exception {
        mineTab();
        login("13800000000", "abc12345");
        host.tap("setting_img");
        host.tap("注销账号");
        host.tap("rx_dialog_sure");
        host.waitMs(1000);
        assertEquals("TabBarActivity", top());
        assertEquals("", sp("data"));
        assertTrue(host.find("登录/注册").isShown());
        login("13800000000", "abc12345");
        // Logging in again with the same password is refused, so the account is gone on the server
        // as well as from the preferences.
        assertEquals("账号或密码错误", toast());
    }

    @Test
    public void changePhoneNumber() throws Exception {
        mineTab();
        login("13800000000", "abc12345");
        host.tap("setting_img");
        host.tap("账号与安全");
        host.tap("更换手机号");
        // Seven digits are refused before any code is sent.
        host.type("mobile", "1390000");
        host.tap("forget_send_button");
        assertEquals("手机号输入有误", toast());
        host.type("mobile", "13900000003");
        host.tap("forget_send_button");
        host.waitMs(1000);
        String code = smsCode("13900000003");
        host.type("code", code.equals("000000") ? "111111" : "000000");
        host.tap("确定");
        host.waitMs(1000);
        assertEquals("验证码错误", toast());
        host.type("code", code);
        host.tap("确定");
        host.waitMs(1000);
        assertEquals("手机号修改成功", toast());
        // Three backs lead from the change-phone screen back to the mine page, where the logout
        // row is.
        host.back();
        host.back();
        host.back();
        host.tap("退出登录");
        host.tap("rx_dialog_sure");
        // The new phone with the old password logs into the same account.
        login("13900000003", "abc12345");
        assertEquals("1", sp("id"));
    }

    @Test
    public void changePassword() throws Exception {
        mineTab();
        login("13800000000", "abc12345");
        host.tap("setting_img");
        host.tap("账号与安全");
        host.tap("修改密码");
        host.type("phone_number", "13800000000");
        host.tap("send_button");
        host.waitMs(1000);
        host.type("yzm", smsCode("13800000000"));
        host.tap("保存");
        // Saving with a code but no passwords asks for a password first.
        assertEquals("请填写密码", toast());
        host.type("password", "Xyz12345");
        host.type("new_password", "Xyz1234");
        host.tap("保存");
        assertEquals("两次密码输入不一致", toast());
        host.type("new_password", "Xyz12345");
        host.tap("保存");
        host.waitMs(1000);
        assertEquals("密码修改成功", toast());
        assertEquals("UpdateInformationActivity", top());
        // After the change the account screen is on top, so two backs reach the mine page.
        host.back();
        host.back();
        host.tap("退出登录");
        host.tap("rx_dialog_sure");
        login("13800000000", "Xyz12345");
        assertEquals("1", sp("id"));
    }

    /** The screen as the code has it: categories and a text field; its button has no handler. */
    @Test
    public void feedbackScreen() throws Exception {
        mineTab();
        host.tap("setting_img");
        host.tap("意见反馈");
        assertTrue(host.find("功能建议").isShown());
        host.type("et_help_content", "建议增加夜间模式");
        host.tap("help_btn");
        // Submitting feedback leaves the feedback screen on top.
        assertEquals("FeedBackActivity", top());
    }
}
