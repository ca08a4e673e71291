/*
 * Drives the account screens end to end through the host: tapping views by id or label, typing,
 * waiting, and reading toasts, the top activity and the server's console. Each test starts the app
 * through startOnMine or logIn. It then tries a wrong input and checks the error toast, tries the
 * right input and checks which screen the app lands on. Captcha and SMS codes are read from the
 * console, and a wrong code is made by changing the real one.
 */
package com.fenvinia.app.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenvinia.app.config.RequestExtKt;
import com.fenvinia.app.config.RequestKt;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Logging in, binding, passwords, mobile, destroying the account and logging out. */
public class AccountTest extends AccountSteps {

    @Test
    public void passwordLoginNeedsTheTermsAndTheRightPassword() throws Exception {
        startOnMine();
        openLogin();
        host.type("et_account", "13800000000");
        host.type("et_pw", "abc12346");
        host.tap("tv_login");
        // This toast is read with no wait, so the terms check happens before any request.
        assertEquals("请先同意服务协议", toast());
        host.tap("tv_agree @8,50%");
        host.tap("tv_login");
        // Waits for the server's reply before reading the toast.
        host.waitMs(800);
        assertEquals("密码错误", toast());
        host.type("et_pw", "abc12345");
        host.tap("tv_login");
        host.waitMs(1500);
        assertEquals("MainActivity", topName());
        // The mine tab now shows the seeded user's name.
        assertEquals("芬维读者", text("tv_name"));
    }

    @Test
    public void smsLoginAfterTheCaptchaWithCountdownAndCode() throws Exception {
        startOnMine();
        openLogin();
        host.tap("tv_loginType");
        host.tap("tv_agree @8,50%");
        // Ten digits, one short, are refused before any request.
        host.type("et_account", "1390000000");
        host.tap("tb_sms");
        assertEquals("请输入正确手机号", toast());
        host.type("et_account", "13900000001");
        // Appending a character makes the captcha certainly wrong.
        host.type("et_imageCode", captcha() + "1");
        host.tap("tb_sms");
        host.waitMs(500);
        assertEquals("图形验证码错误", toast());
        host.type("et_imageCode", captcha());
        host.tap("tb_sms");
        host.waitMs(500);
        assertTrue(text("tb_sms").endsWith("s后重新获取"));
        assertFalse(host.find("tb_sms").isEnabled());
        // Advancing the main looper by 61 seconds runs past the countdown, so the button's normal
        // text comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("发送验证码", text("tb_sms"));
        String code = smsCode("13900000001");
        // A code that differs from the real one: 111111 if the real code happens to be 000000.
        host.type("et_smsCode", code.equals("000000") ? "111111" : "000000");
        host.tap("tv_login");
        host.waitMs(500);
        assertEquals("短信验证码错误", toast());
        host.type("et_smsCode", code);
        host.tap("tv_login");
        host.waitMs(1500);
        assertEquals("MainActivity", topName());
        // The name shown is not the seeded user's, so this number logged in as a different user.
        assertEquals("芬维用户0001", text("tv_name"));
    }

    @Test
    public void weChatLoginFailsHereAndAnUnboundIdBindsAMobile() throws Exception {
        startOnMine();
        openLogin();
        host.tap("tv_agree @8,50%");
        // The real WeChat sign-in fails here with an authorisation error toast.
        host.tap("iv_wxLogin");
        assertEquals("授权错误", toast());
        // what the WeChat sign-in hands onComplete on a phone that has WeChat
        Map<String, String> wx = new HashMap<>();
        wx.put("openid", "wx-openid-1");
        wx.put("screen_name", "微信读者");
        // Calls the view model directly with the callback data, bypassing the WeChat SDK.
        viewModel().threeLogin(SHARE_MEDIA.WEIXIN, wx);
        host.waitMs(800);
        // An openid with no bound account leads to the bind-mobile screen.
        assertEquals("BindMobileActivity", topName());
        loaded();
        host.type("et_account", "1380000000");
        host.tap("btn_sms");
        assertEquals("请输入正确手机号", toast());
        host.type("et_account", "13800000000");
        host.type("et_imageCode", captcha());
        host.tap("btn_sms");
        host.waitMs(500);
        host.type("et_smsCode", smsCode("13800000000"));
        host.tap("tv_save");
        host.waitMs(1500);
        assertEquals("MainActivity", topName());
        // The WeChat nickname is now stored on the logged-in user.
        assertEquals("微信读者", RequestKt.getUserInfo().getWxNickName());
    }

    @Test
    public void findPasswordBySmsThenLogInWithIt() throws Exception {
        startOnMine();
        openLogin();
        host.tap("tv_findPW");
        loaded();
        // the code is the find-password one, which an unregistered number can't have
        host.type("et_account", "13900000123");
        host.type("et_imageCode", captcha());
        host.tap("btn_sms");
        host.waitMs(500);
        assertEquals("该手机号未注册", toast());
        // The captcha field keeps the code already typed; only the number changes.
        host.type("et_account", "13800000000");
        host.tap("btn_sms");
        host.waitMs(500);
        host.type("et_smsCode", smsCode("13800000000"));
        host.type("et_pwd", "new12345");
        host.type("et_pwdAgain", "new12346");
        host.tap("tv_next");
        // The mismatch is caught before any request, so there is no wait.
        assertEquals("密码不一致", toast());
        host.type("et_pwdAgain", "new12345");
        host.tap("tv_next");
        host.waitMs(800);
        // Success returns to the login screen, where the new password is then used.
        assertEquals("LoginActivity", topName());
        host.type("et_account", "13800000000");
        host.type("et_pw", "new12345");
        host.tap("tv_agree @8,50%");
        host.tap("tv_login");
        host.waitMs(1500);
        assertEquals("MainActivity", topName());
    }

    @Test
    public void changePasswordThenLogOutInSettingsAndBackInWithIt() throws Exception {
        logIn();
        host.tap("iv_setting");
        host.tap("rl_account");
        host.tap("rl_pwd");
        host.type("et_pwd", "x1234567");
        host.type("et_pwdAgain", "x1234568");
        host.tap("tv_save");
        assertEquals("密码不一致", toast());
        host.type("et_pwdAgain", "x1234567");
        host.tap("tv_save");
        host.waitMs(800);
        assertEquals("SecurityActivity", topName());
        // Back leaves the security screen for settings, where the logout button is.
        host.back();
        host.tap("tv_logout");
        host.tap("确定");
        assertEquals("LoginActivity", topName());
        loaded();
        // Logging out clears the stored token.
        assertNull(RequestExtKt.getToken());
        host.type("et_account", "13800000000");
        host.type("et_pw", "x1234567");
        host.tap("tv_agree @8,50%");
        host.tap("tv_login");
        host.waitMs(1500);
        // The login screen closes and settings, still in the stack, is on top again.
        assertEquals("SettingActivity", topName());
    }

    @Test
    public void changeMobileReportsAndCloses() throws Exception {
        logIn();
        host.tap("iv_setting");
        host.tap("rl_account");
        host.tap("rl_mobile");
        loaded();
        host.type("et_account", "139000000");
        host.tap("btn_sms");
        assertEquals("请输入正确手机号", toast());
        host.type("et_account", "13900000009");
        host.type("et_imageCode", captcha());
        host.tap("btn_sms");
        host.waitMs(500);
        String code = smsCode("13900000009");
        host.type("et_smsCode", code.equals("000000") ? "111111" : "000000");
        host.tap("tv_save");
        host.waitMs(500);
        assertEquals("短信验证码错误", toast());
        host.type("et_smsCode", code);
        host.tap("tv_save");
        host.waitMs(800);
        assertEquals("修改成功", toast());
        assertEquals("SecurityActivity", topName());
        host.back();
        // Two backs reach the mine tab; its header opens the user's details.
        host.back();
        host.tap("iv_header");
        host.waitMs(800);
        assertEquals("13900000009", text("tv_mobile"));
    }

    @Test
    public void destroyAccountOnlyOnConfirm() throws Exception {
        logIn();
        host.tap("iv_setting");
        host.tap("rl_destroy");
        host.tap("btn_commit");
        host.tap("取消");
        assertEquals("AccountDestroyActivity", topName());
        host.tap("btn_commit");
        host.tap("确定");
        host.waitMs(800);
        assertEquals("SettingActivity", topName());
        host.back();
        // Back on the mine tab, now logged out, where tv_login opens the login screen again.
        openLogin();
        host.type("et_account", "13800000000");
        host.type("et_pw", "abc12345");
        host.tap("tv_agree @8,50%");
        host.tap("tv_login");
        host.waitMs(800);
        assertEquals("该手机号未注册", toast());
    }

    @Test
    public void logOutFromMineOnlyOnConfirm() throws Exception {
        logIn();
        host.tap("rl_logout");
        host.tap("取消");
        assertEquals("芬维读者", text("tv_name"));
        host.tap("rl_logout");
        host.tap("确定");
        assertEquals("LoginActivity", topName());
        loaded();
        assertNull(RequestExtKt.getToken());
        host.back();
        assertNotNull(host.find("tv_login"));
        assertNull(host.find("rl_logout"));
    }
}
