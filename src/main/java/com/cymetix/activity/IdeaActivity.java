/*
 * Collects feedback text and an email and posts them, with the user's uid, to a remote endpoint.
 * onClick checks that the content is not empty and then calls feedback, which builds the form
 * pairs and hands them to DataUtil.loadPost along with a callback. The callback parses the reply
 * as JSON, shows its info message and closes the screen only when status is true.
 */
package com.cymetix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.cymetix.base.BaseActivity;
import com.cymetix.entity.Constant;
import com.cymetix.function.DataUtil;
import com.cymetix.function.onDataListener;
import com.cymetix.view.HeaderLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class IdeaActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = "IdeaActivity";

	private HeaderLayout mHeaderLayout;

	private Button idea_btn_suer;
	private EditText idea_edit_content, idea_edit_emails;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_idea);
		init();
	}

	private void init() {
		initViews();
		initEvents();
	}

	/** ViewUI初始化 */
	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.idea_title);
		mHeaderLayout.init(HeaderLayout.HeaderStyle.LEFT_TITLE_STYLE);
		mHeaderLayout.setCenterTitle("意见反馈");
		mHeaderLayout.setLeftImage(R.drawable.pic_btnnext);
		mHeaderLayout.setOnLeftImageButtonClickListener(new BackListener());

		idea_btn_suer = (Button) findViewById(R.id.idea_btn_suer);
		idea_btn_suer.setOnClickListener(this);
		idea_edit_content = (EditText) findViewById(R.id.idea_edit_content);
		idea_edit_emails = (EditText) findViewById(R.id.idea_edit_emails);
	}

	@Override
	protected void initEvents() {

	}

	@Override
	protected void networkAvailable() {

	}

	@Override
	public void processMessage(Message msg) {

	}

	/**
	 * 意见反馈
	 * */
	private void feedback(String uid, String contents, String email) {
		// Four pairs go with the request: "f" carries the fixed value "feedback", followed by uid,
		// contents and email.
		List<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>();
		paramList.add(new BasicNameValuePair("f", "feedback"));
		paramList.add(new BasicNameValuePair("uid", uid));
		paramList.add(new BasicNameValuePair("contents", contents));
		paramList.add(new BasicNameValuePair("email", email));
		// The Handler is created on the thread running onClick, which is the UI thread, so it is
		// bound to that thread's Looper.
		DataUtil.loadPost(new Handler(), paramList,
				"http://www.recruit-service.example/Api/http.php", new onDataListener() {

					@Override
					public void onCompleted(String result) {
						// A null reply is only logged, as the text "null"; the user gets no
						// message and the screen stays open.
						if (result == null) {
							Log.e("POST_RESULT", result + "");
						} else {
							Log.e("POST_RESULT", result + "");
							try {
								// The reply must hold a boolean "status" and a string "info". Bad
								// JSON or a missing key goes to the catch, which tells the user.
								JSONObject json = new JSONObject(result);
								boolean status = json.getBoolean("status");
								String info = json.getString("info");
								// The server's info text is shown in both branches, but only
								// success closes the screen, so after a failure the typed text
								// stays for another try.
								if (status) {
									Toast.makeText(IdeaActivity.this, info,
											Toast.LENGTH_LONG).show();
									finish();
								} else {
									Toast.makeText(IdeaActivity.this, info,
											Toast.LENGTH_LONG).show();
								}
							} catch (JSONException e) {
								e.printStackTrace();
								// Shows a fixed message instead of info, since no server text
								// could be read.
								Toast.makeText(IdeaActivity.this, "未能确认反馈是否提交成功",
										Toast.LENGTH_LONG).show();
							}
						}
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.idea_btn_suer:
			String content = idea_edit_content.getText().toString();
			String emails = idea_edit_emails.getText().toString();
			// The equals check is what rejects empty text; whitespace such as "  " is not trimmed
			// and passes, and the email field is not checked at all.
			if (content != "" && !content.equals("")) {
				// The + "" turns the uid into a String; Constant.checkUserLogin must be non-null
				// here, or this throws NullPointerException.
				feedback(Constant.checkUserLogin.getUid() + "", content, emails);
			} else {
				Toast.makeText(this, "内容不能为空", Toast.LENGTH_LONG).show();
			}
			break;

		default:
			break;
		}
	}

	// 监听事件
	public class BackListener implements HeaderLayout.OnLeftImageButtonClickListener {

		@Override
		public void onClick() {
			IdeaActivity.this.finish();
		}
	}
}
