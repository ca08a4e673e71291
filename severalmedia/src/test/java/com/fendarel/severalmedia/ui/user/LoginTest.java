/*
 * Each test opens the mine tab through AccountTest.mineTab and then walks one login-related screen
 * by typing into and tapping ids and labels, reading the latest toast after each submit. Bad input
 * comes before good input, so each check message is seen once before the success path. SMS codes
 * come from smsCode for the mobile just used, and success is judged by the top activity and by the
 * id, data and likeName preferences a login writes.
 */
package com.fendarel.severalmedia.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

/** Jobs 20–27: logins, bind, register, forgot password, the policy pages. */
public class LoginTest extends AccountTest {

    @Test
    public void passwordLogin() throws Exception {
        mineTab();
        host.tap("登录/注册");
        // An empty submit shows the phone check first; the password is only checked once a phone
        // is typed.
        host.tap("登录");
        assertEquals("请输入手机号", toast());
        host.type("login_account", "13800000000");
        host.tap("登录");
        assertEquals("请输入密码", toast());
        host.type("login_psd", "abc1234");
        host.tap("登录");
        host.waitMs(1000);
        // abc1234 is one character short of the account's password abc12345.
        assertEquals("账号或密码错误", toast());
        host.back(); // the loading dialog stays after a refused login; the back key cancels it
        host.type("login_psd", "abc12345");
        host.tap("登录");
        host.waitMs(1500);
        assertEquals("登录成功", toast());
        assertEquals("TabBarActivity", top());
        // Account 13800000000 logs in as id 1, and data holds a non-empty token.
        assertEquals("1", sp("id"));
        assertFalse(sp("data").isEmpty());
    }

    @Test
    public void smsCodeLogin() throws Exception {
        mineTab();
        host.tap("登录/注册");
        host.tap("手机验证码登录");
        // Seven digits are refused before any request is sent.
        host.type("login_account", "1380000");
        host.tap("send_button");
        assertEquals("手机号输入有误", toast());
        host.type("login_account", "13800000000");
        host.tap("send_button");
        host.waitMs(1000);
        // After sending, the button is disabled and counts down, its text ending in "秒后重发".
        assertFalse(host.find("send_button").isEnabled());
        assertTrue(((TextView) host.find("send_button")).getText().toString().endsWith("秒后重发"));
        host.tap("登录");
        assertEquals("请输入验证码", toast());
        String code = smsCode("13800000000");
        // The wrong code is whichever of 000000 and 111111 differs from the real one, so the
        // refusal is certain whatever code the server sent.
        host.type("login_yzm", code.equals("000000") ? "111111" : "000000");
        host.tap("登录");
        host.waitMs(1000);
        assertEquals("验证码错误", toast());
        // As in passwordLogin, back cancels the loading dialog left after a refused login.
        host.back();
        host.type("login_yzm", code);
        host.tap("登录");
        host.waitMs(1500);
        assertEquals("TabBarActivity", top());
        assertEquals("1", sp("id"));
    }

    /** The sign-in stand-ins answer "not available": the code's onError does nothing, the screen stays. */
    @Test
    public void weChatAndQqSignInNotAvailable() throws Exception {
        mineTab();
        host.tap("登录/注册");
        host.tap("微信登录");
        host.tap("QQ登录");
        host.waitMs(500);
        assertEquals("LoginActivity", top());
        // An empty data preference means no token was stored.
        assertEquals("", sp("data"));
    }

    /** Reached when WeChat login answers false; the sign-in stand-in never gets there, so started by intent. */
    @Test
    public void bindWeChatAccount() throws Exception {
        mineTab();
        // The openid extra is what the bind screen needs to start.
        host.start("BindAccountInfoActivity", new Intent().putExtra("openid", "wx-openid-1"));
        host.type("nickname", "微信用户");
        host.type("phone_number", "13900000002");
        host.tap("send_button");
        host.waitMs(1000);
        host.type("yzm", smsCode("13900000002"));
        host.type("password", "Abc12345");
        // Mismatched passwords are caught before the strength rule is checked.
        host.type("password_again", "Abc12346");
        host.tap("绑定");
        assertEquals("两次密码输入不一致", toast());
        host.type("password", "abc12345");
        host.type("password_again", "abc12345");
        host.tap("绑定");
        // abc12345 has no uppercase letter.
        assertEquals("必须包含大小写字母、数字且长度在8~16之间", toast());
        host.type("password", "Abc12345");
        host.type("password_again", "Abc12345");
        host.tap("绑定");
        host.waitMs(1500);
        assertEquals("登录成功", toast());
        assertEquals("TabBarActivity", top());
        // Once bound, the nickname typed on this screen becomes the stored and shown user name.
        assertEquals("微信用户", sp("likeName"));
        assertEquals("微信用户", ((TextView) host.find("user_name")).getText().toString());
    }

    @Test
    public void registerThenLogin() throws Exception {
        mineTab();
        host.tap("登录/注册");
        host.tap("注册");
        host.type("nickname", "新人");
        host.type("phone_number", "13900000001");
        host.tap("send_button");
        host.waitMs(1000);
        String code = smsCode("13900000001");
        // A wrong code is typed first, the same way as in smsCodeLogin.
        host.type("yzm", code.equals("000000") ? "111111" : "000000");
        host.type("password", "Abc12345");
        host.tap("注册");
        // The agreement box is checked before the password rule.
        assertEquals("请阅读并勾选协议", toast());
        host.tap("cb_register_agree");
        // abcdefgh has no uppercase letter or digit.
        host.type("password", "abcdefgh");
        host.tap("注册");
        assertEquals("必须包含大小写字母、数字且长度在8~16之间", toast());
        host.type("password", "Abc12345");
        host.tap("注册");
        host.waitMs(1000);
        assertEquals("手机号或邮箱已被占用", toast()); // the code's fixed text for any refusal, here a wrong code
        host.type("yzm", code);
        host.tap("注册");
        host.waitMs(1000);
        assertEquals("注册成功", toast());
        // Registering returns to the login screen; back leaves it so that login can start again
        // from the mine tab.
        assertEquals("LoginActivity", top());
        host.back();
        login("13900000001", "Abc12345");
        assertEquals("新人", ((TextView) host.find("user_name")).getText().toString());
    }

    @Test
    public void forgotPasswordThenLogin() throws Exception {
        mineTab();
        host.tap("登录/注册");
        host.tap("忘记密码");
        host.type("phone_number", "13800000000");
        host.tap("send_button");
        host.waitMs(1000);
        host.type("yzm", smsCode("13800000000"));
        host.type("password", "Xyz12345");
        // Xyz1234 is one character short of Xyz12345.
        host.type("password_again", "Xyz1234");
        host.tap("确定");
        assertEquals("两次密码输入不一致", toast());
        host.type("password_again", "Xyz12345");
        host.tap("确定");
        host.waitMs(1000);
        assertEquals("LoginActivity", top());
        host.back();
        // Logging in with the new password proves the reset took effect on account id 1.
        login("13800000000", "Xyz12345");
        assertEquals("1", sp("id"));
    }

    @Test
    public void policyPagesFromRegister() throws Exception {
        mineTab();
        host.tap("登录/注册");
        host.tap("注册");
        host.tap("《用户协议》");
        host.waitMs(1000);
        // Both policy pages are one screen with a title and tv_secret_detail, filled with
        // different text.
        assertEquals("用户协议", ((TextView) host.find("title")).getText().toString());
        assertTrue(((TextView) host.find("tv_secret_detail")).getText().toString().contains("欢迎使用本应用"));
        host.back();
        host.tap("《隐私政策》");
        host.waitMs(1000);
        assertEquals("隐私政策", ((TextView) host.find("title")).getText().toString());
        assertTrue(((TextView) host.find("tv_secret_detail")).getText().toString().contains("收集必要的信息"));
    }
}
