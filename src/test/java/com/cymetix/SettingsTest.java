/*
 * Robolectric tests that drive the settings screen, the password change screen and the feedback
 * screen against the in-memory job server. Each test signs in through the AppTestBase helpers and
 * opens one activity, then clicks or types into its views. It then checks the results: the next
 * activity started, the toasts, the stored shared preferences, and the server's own lists, which
 * are read by field name. Server state is the end check wherever a screen's effect is remote, such
 * as a password change, a logout or sent feedback.
 */
package com.cymetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.cymetix.activity.IdeaActivity;
import com.cymetix.activity.LoginActivity;
import com.cymetix.activity.MainActivity;
import com.cymetix.activity.R;
import com.cymetix.activity.TypeActivity;
import com.cymetix.entity.Constant;
import com.cymetix.geren.AboutActivity;
import com.cymetix.geren.CompanyGerenInfoActivity;
import com.cymetix.geren.GerenSetActivity;
import com.cymetix.geren.JianliActivity;
import com.cymetix.geren.SetActivity;
import com.cymetix.geren.SetPasswordActivity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Settings, the password change and feedback. */
public class SettingsTest extends AppTestBase {

	// ---- settings ----

	@Test
	public void settingsRowsOpenTheirScreens() {
		signIn(SEEKER, "0");
		SetActivity set = open(SetActivity.class);
		// The rows array and the screens array are parallel: the row at index i must start the
		// class at screens[i]. Reordering or adding an entry in only one array makes every later
		// assertion compare the wrong pair.
		int[] rows = { R.id.rel_setInfo, R.id.rel_setJianli, R.id.rel_qiehuan, R.id.rel_setPwd,
				R.id.rel_setIdea, R.id.rel_setAboutwe };
		Class<?>[] screens = { GerenSetActivity.class, JianliActivity.class, TypeActivity.class,
				SetPasswordActivity.class, IdeaActivity.class, AboutActivity.class };
		for (int i = 0; i < rows.length; i++) {
			click(set, rows[i]);
			assertEquals(screens[i], nextStarted(set));
		}
		// A seeker signed in with type "0" sees the personal info row, while the company info row
		// stays hidden; the company test checks the opposite case.
		assertEquals(View.GONE, set.findViewById(R.id.rel_company_setInfo).getVisibility());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void companySettingsThenExitLogsOutAndRestartsMain() {
		signIn(COMPANY, "1");
		// The first login id is kept so the wait below can see MainActivity's own sign-in replace
		// it. The logout later in this test must remove that newer id, not this one.
		final int firstLogin = Constant.checkUserLogin.getLogin_id();
		MainActivity main = open(MainActivity.class);
		// MainActivity signs in again with the stored account
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Constant.checkUserLogin.getLogin_id() != firstLogin;
			}
		});
		// This is the id that the exit must end on the server; it is read only after
		// MainActivity's re-login has finished.
		final int loginId = Constant.checkUserLogin.getLogin_id();
		SetActivity set = open(SetActivity.class);
		assertEquals(View.GONE, set.findViewById(R.id.rel_setInfo).getVisibility());
		click(set, R.id.rel_company_setInfo);
		assertEquals(CompanyGerenInfoActivity.class, nextStarted(set));
		click(set, R.id.rel_exit);
		// The exit row asks for confirmation first, so nothing is cleared until the dialog's
		// positive button is pressed.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Work that the dialog handler posts to the main looper must run before the preferences
		// and the started activity are checked.
		shadowOf(Looper.getMainLooper()).idle();
		// Exit clears the saved credentials to empty strings rather than removing them, so
		// getString returns "" here and not the null default.
		assertFalse(prefs("s_status").getBoolean("status", true));
		assertEquals("", prefs("s_status").getString("uname", null));
		assertEquals("", prefs("s_status").getString("upwd", null));
		assertEquals("0", prefs("T_TYPE").getString("type", ""));
		assertEquals(MainActivity.class, nextStarted(set));
		assertTrue(main.isFinishing() && set.isFinishing());
		// This is the server's live map, not a copy. The server's call method is synchronized on
		// the server instance, so reading the map under that same lock avoids racing a request in
		// flight.
		final Map<Integer, Integer> logins = (Map<Integer, Integer>) field(server, "logins");
		// The logout request finishes after the screen has already closed, so the test polls until
		// the server has dropped this login id.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				synchronized (server) {
					return !logins.containsKey(loginId);
				}
			}
		});
	}

	@Test
	public void settingsOpenWhenNoOtherScreenReadTheStoredStateYet() {
		// as when Android brings this screen back first in a new process
		SetActivity set = open(SetActivity.class);
		// No sign-in precedes this open, so the type label shown must come from the screen's own
		// fallback, which here is "牛人版".
		assertEquals("牛人版", text(set, R.id.set_type_text));
	}

	// ---- password ----

	private void setPasswords(SetPasswordActivity screen, String old, String new1, String new2) {
		type(screen, R.id.set_pwd_del, old);
		type(screen, R.id.set_pwd_new, new1);
		type(screen, R.id.set_pwd_news, new2);
		click(screen, R.id.repassword_btn);
	}

	@Test
	public void passwordChangeOpensLoginAndServerTakesNewPassword() throws Exception {
		signIn(SEEKER, "0");
		SetPasswordActivity screen = open(SetPasswordActivity.class);
		// PASSWORD is the seeded password, so the old password matches and the server accepts the
		// change.
		setPasswords(screen, PASSWORD, "654321", "654321");
		waitForToast("密码修改成功");
		assertEquals(LoginActivity.class, nextStarted(screen));
		// Logging in with the new password must succeed while the old one now fails, which proves
		// the server stored the change.
		assertTrue(loginOk(SEEKER, "654321"));
		assertFalse(loginOk(SEEKER, PASSWORD));
	}

	@Test
	public void passwordMismatchAndWrongOldAreRefused() throws Exception {
		signIn(SEEKER, "0");
		SetPasswordActivity screen = open(SetPasswordActivity.class);
		// The two new passwords differ by one digit, so the screen refuses them with the mismatch
		// toast.
		setPasswords(screen, PASSWORD, "654321", "654320");
		waitForToast("两次密码输入不一致");
		// The new passwords now match but the old one is wrong, so this refusal is the server's
		// "原密码错误" reply.
		setPasswords(screen, "wrong", "654321", "654321");
		waitForToast("原密码错误");
		// Neither refusal may open the login screen, so no activity was started at all.
		assertEquals(null, nextStarted(screen));
		// After both refusals the seeded password still works, so nothing was written on the
		// server.
		assertTrue(loginOk(SEEKER, PASSWORD));
	}

	// ---- feedback ----

	@SuppressWarnings("unchecked")
	@Test
	public void feedbackIsSentAndScreenCloses() {
		signIn(SEEKER, "0");
		IdeaActivity idea = open(IdeaActivity.class);
		type(idea, R.id.idea_edit_content, "列表加载有点慢");
		type(idea, R.id.idea_edit_emails, SEEKER);
		click(idea, R.id.idea_btn_suer);
		waitForToast("感谢您的反馈");
		assertTrue(idea.isFinishing());
		// The server keeps feedback in arrival order, and this test sends the only entry, so index
		// 0 is the one just sent.
		List<JSONObject> feedback = (List<JSONObject>) field(server, "feedback");
		assertEquals("列表加载有点慢", feedback.get(0).optString("contents"));
		// The uid is stored as the string the form sent; 101 is the seeded seeker's uid.
		assertEquals("101", feedback.get(0).optString("uid"));
	}

	@Test
	public void emptyFeedbackIsRefused() {
		signIn(SEEKER, "0");
		IdeaActivity idea = open(IdeaActivity.class);
		// Pressing submit with no content typed must leave the screen open after the refusal
		// toast.
		click(idea, R.id.idea_btn_suer);
		waitForToast("内容不能为空");
		assertFalse(idea.isFinishing());
	}
}
