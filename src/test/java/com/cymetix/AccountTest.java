/*
 * Robolectric tests of choosing the user type, signing in and registering, run against the server
 * that AppTestBase starts for each test. They drive screens with typed text and clicks. They then
 * check the T_TYPE and s_status preferences, the screen started next, toasts, and records read
 * back from the server with direct posts. Replies arrive on the main looper, so each step that
 * needs the network goes through waitFor or waitForToast before asserting.
 */
package com.cymetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.cymetix.activity.LoginActivity;
import com.cymetix.activity.MainActivity;
import com.cymetix.activity.R;
import com.cymetix.activity.RegisterActivity;
import com.cymetix.activity.TypeActivity;
import com.cymetix.entity.Constant;
import com.cymetix.function.onDataListener;
import com.cymetix.geren.SetActivity;
import com.cymetix.json.JsonCheckUserLogin;
import com.cymetix.manager.LoginManager;
import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Choosing the type, signing in and registering. */
public class AccountTest extends AppTestBase {

	// ---- choose type ----

	@Test
	public void typeSignedInStoresTypeAndOpensFreshMain() {
		// Signed in with type "0", clicking img_findNiuren must store "1" and start MainActivity.
		// It must also finish the earlier main and settings screens and the type screen itself.
		signIn(COMPANY, "0");
		MainActivity main = open(MainActivity.class);
		SetActivity set = open(SetActivity.class);
		TypeActivity typeScreen = open(TypeActivity.class);
		click(typeScreen, R.id.img_findNiuren);
		assertEquals("1", prefs("T_TYPE").getString("type", ""));
		assertEquals(MainActivity.class, nextStarted(typeScreen));
		assertTrue(main.isFinishing() && set.isFinishing() && typeScreen.isFinishing());
	}

	@Test
	public void typeSignedOutOpensLogin() {
		// Signed out with type "1", img_findWord stores "0" and leads to LoginActivity instead of
		// MainActivity.
		setType("1");
		MainActivity main = open(MainActivity.class);
		TypeActivity typeScreen = open(TypeActivity.class);
		click(typeScreen, R.id.img_findWord);
		assertEquals("0", prefs("T_TYPE").getString("type", ""));
		assertEquals(LoginActivity.class, nextStarted(typeScreen));
		assertTrue(main.isFinishing() && typeScreen.isFinishing());
	}

	@Test
	public void typeAndRegisterOpenAsFirstScreens() {
		// no screen has opened s_status or T_TYPE before these
		open(TypeActivity.class);
		// Both screens must open with no preferences written, and RegisterActivity's type field is
		// then the empty string.
		assertEquals("", field(open(RegisterActivity.class), "type"));
	}

	// ---- sign in ----

	@Test
	public void signInStoresStatusAndOpensMain() {
		LoginActivity login = open(LoginActivity.class);
		type(login, R.id.login_et_account, SEEKER);
		type(login, R.id.login_et_password, PASSWORD);
		click(login, R.id.login_btn_login);
		// The screen finishes only after the server reply is handled, so waiting for isFinishing
		// also waits for the reply.
		waitFor(login::isFinishing);
		assertEquals(MainActivity.class, nextStarted(login));
		SharedPreferences status = prefs("s_status");
		assertTrue(status.getBoolean("status", false));
		assertEquals(SEEKER, status.getString("uname", ""));
		assertEquals(PASSWORD, status.getString("upwd", ""));
		// The reply is parsed into Constant.checkUserLogin; these are the uid and mobile the
		// server holds for the seeker account.
		assertEquals("101", Constant.checkUserLogin.getUid());
		assertEquals("13800000001", Constant.checkUserLogin.getMobile());
	}

	@Test
	public void checkUserLoginHandsOnTheReplyAndAFailedOneIsNoLogin() throws Exception {
		signIn(SEEKER, "0");
		final String[] reply = new String[1];
		// LoginManager is called directly with a wrong password to get the raw reply; the
		// one-element array lets the anonymous listener hand it out.
		LoginManager.checkUserLogin(SEEKER, "wrong", new onDataListener() {
			public void onCompleted(String result) {
				reply[0] = result;
			}
		});
		waitFor(() -> reply[0] != null);
		assertFalse(new JSONObject(reply[0]).getBoolean("status"));
		// A reply whose status is false must parse to null.
		assertNull(JsonCheckUserLogin.checkUserLogins(reply[0]));
	}

	@Test
	public void signInRefusesEmptyFieldAndWrongPasswordThenOffersRegister() {
		LoginActivity login = open(LoginActivity.class);
		type(login, R.id.login_et_account, SEEKER);
		click(login, R.id.login_btn_login);
		// The password field is still empty, so the first try gives the empty-fields toast; the
		// second reaches the wrong-password toast.
		waitForToast("账号和密码不能为空");
		type(login, R.id.login_et_password, "wrong");
		click(login, R.id.login_btn_login);
		waitForToast("用户名或密码错误");
		assertFalse(login.isFinishing());
		assertFalse(prefs("s_status").getBoolean("status", false));
		// A failed sign-in starts no screen and leaves status false.
		assertEquals(null, nextStarted(login));
		click(login, R.id.login_text_register);
		assertEquals(RegisterActivity.class, nextStarted(login));
	}

	// ---- register ----

	/** Types the phone, sends for a code and returns the code the app got from the server. */
	private String requestCode(final RegisterActivity register, String mobile) {
		type(register, R.id.register_et_account, mobile);
		click(register, R.id.register_sendYan);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The code arrives asynchronously, so codeNum stays null until the reply is
				// handled.
				return field(register, "codeNum") != null;
			}
		});
		return (String) field(register, "codeNum");
	}

	private void chooseItem(int item) {
		// Picks by index from the most recent dialog, which is the picker the last click opened.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	@Test
	public void registerCreatesAccountAndChatAccount() throws Exception {
		// Type "1" set before opening makes the new account a company one; user_type checks this
		// at the end.
		setType("1");
		final String mobile = "13911112222", email = "new@example.com";
		final RegisterActivity register = open(RegisterActivity.class);
		String code = requestCode(register, mobile);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Once the code request succeeds, the send button shows a seconds countdown.
				return text(register, R.id.register_sendYan).matches("\\d+秒后重新获取");
			}
		});
		type(register, R.id.register_et_yanzhengma, code);
		type(register, R.id.register_password, "pw2015");
		// This e-mail belongs to an existing account, so the later submit is refused.
		type(register, R.id.register_edit_emails, SEEKER);
		click(register, R.id.register_btn_login);
		// The first click only checks the first part; it reveals linear_info and relabels the
		// button for finishing.
		assertEquals("完成", text(register, R.id.register_btn_login));
		assertEquals(View.VISIBLE, register.findViewById(R.id.linear_info).getVisibility());
		type(register, R.id.register_et_name, "新用户");
		click(register, R.id.register_et_xueli);
		chooseItem(1);
		click(register, R.id.register_ed_year);
		assertEquals("请选择工作经验", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		chooseItem(2);
		click(register, R.id.register_btn_login);
		// the server refuses the taken e-mail: back to the first part of the form and no chat account
		waitFor(() -> "下一步".equals(text(register, R.id.register_btn_login)));
		// Gives any chat account creation time to run before the test checks that none was made.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		// The chat id is the mobile encoded by the server's encrypt call.
		String chatId = new JSONObject(post("f", "encrypt", "str", mobile, "type", "encode")).getString("str");
		// The SDK's private accounts map must not hold that id after the refused registration.
		assertFalse(((Map<?, ?>) field(EMChatManager.getInstance(), "accounts")).containsKey(chatId));
		type(register, R.id.register_edit_emails, email);
		// Two clicks are needed: one passes the first part again, the next submits the whole form.
		click(register, R.id.register_btn_login);
		click(register, R.id.register_btn_login);
		waitForToast("注册成功");
		assertTrue(register.isFinishing());
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				// The account exists once its mobile and password sign in.
				return loginOk(mobile, "pw2015");
			}
		});
		JSONObject login = new JSONObject(post("f", "CheckUserLogin", "uname", email, "upwd", "pw2015"));
		// Signing in by e-mail shows the account kept the type chosen before registering.
		assertEquals(1, login.getJSONObject("data").getInt("user_type"));
		try {
			// Creating the same chat account again must fail with that error code, which shows
			// registration made it; success here means it was missing.
			EMChatManager.getInstance().createAccountOnServer(chatId, "x");
			throw new AssertionError("chat account was not created");
		} catch (EaseMobException e) {
			assertEquals(-1015, e.getErrorCode());
		}
	}

	@Test
	public void registerRefusesBadPhoneAndWrongCode() {
		setType("0");
		RegisterActivity register = open(RegisterActivity.class);
		type(register, R.id.register_et_account, "12345");
		click(register, R.id.register_sendYan);
		waitForToast("请输入正确的手机号");
		String code = requestCode(register, "13911113333");
		// An added digit makes the code wrong whatever it was.
		type(register, R.id.register_et_yanzhengma, code + "0");
		type(register, R.id.register_password, "pw2015");
		type(register, R.id.register_edit_emails, "other@example.com");
		click(register, R.id.register_btn_login);
		waitForToast("验证码错误");
		assertEquals("下一步", text(register, R.id.register_btn_login));
		// A wrong code keeps the form on its first part, with the second part hidden.
		assertEquals(View.GONE, register.findViewById(R.id.linear_info).getVisibility());
	}

	@Test
	public void countdownStopsWhenTheScreenIsLeft() throws Exception {
		setType("0");
		RegisterActivity register = open(RegisterActivity.class);
		requestCode(register, "13911114444");
		// After leaving the screen, the button text sampled twice, 1.5 seconds apart, must not
		// change; a running countdown would change it.
		register.onBackPressed();
		String[] shown = new String[2];
		for (int i = 0; i < 2; i++) {
			Thread.sleep(1500);
			shadowOf(Looper.getMainLooper()).idle();
			shown[i] = text(register, R.id.register_sendYan);
		}
		assertEquals(shown[0], shown[1]);
	}
}
