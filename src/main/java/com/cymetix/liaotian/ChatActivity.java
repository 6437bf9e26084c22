/*
 * Chat screen for the conversation with the id passed as the "userId" extra. onCreate looks the
 * conversation up in EMChatManager before init, so initViews can list the text of each stored
 * message. sendText creates and sends a text message, then appends it to the same list through the
 * adapter. The list changes only there and at creation.
 */
package com.cymetix.liaotian;

import java.util.ArrayList;
import java.util.List;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cymetix.activity.R;
import com.cymetix.base.BaseActivity;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

/**
 * 聊天界面：与 intent 中 "userId" 对应的会话
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {
	private Button chat_btn_back;
	private TextView chat_tv_title;
	private ListView chat_list;
	private EditText chat_et_content;
	private Button chat_btn_send;

	// 对方的聊天 id
	private String toChatUsername;
	/**
	 * Set in onCreate before init; initViews reads it, so this order must hold.
	 */
	private EMConversation conversation;
	private List<String> messages = new ArrayList<String>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_chat);
		// A missing extra gives null, which is then used as both the title and the conversation
		// id.
		toChatUsername = getIntent().getStringExtra("userId");
		conversation = EMChatManager.getInstance().getConversation(toChatUsername);
		init();
	}

	/**
	 * 
	 * init:(初始化). <br/>
	 */
	private void init() {
		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		chat_btn_back = (Button) findViewById(R.id.chat_btn_back);
		chat_tv_title = (TextView) findViewById(R.id.chat_tv_title);
		chat_list = (ListView) findViewById(R.id.chat_list);
		chat_et_content = (EditText) findViewById(R.id.chat_et_content);
		chat_btn_send = (Button) findViewById(R.id.chat_btn_send);

		chat_tv_title.setText(toChatUsername);
		// 显示会话中已有的消息
		for (EMMessage message : conversation.getAllMessages()) {
			messages.add(message.getText());
		}
		// ArrayAdapter keeps this same list, so adapter.add in sendText appends to messages as
		// well.
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, messages);
		chat_list.setAdapter(adapter);
	}

	@Override
	protected void initEvents() {
		chat_btn_back.setOnClickListener(this);
		chat_btn_send.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chat_btn_back:
			finish();
			break;
		case R.id.chat_btn_send:
			sendText(chat_et_content.getText().toString());
			break;
		}
	}

	/**
	 * 发送文字消息，空内容不发送
	 */
	private void sendText(String content) {
		// Only null or zero-length text is skipped; text made only of spaces is still sent.
		if (TextUtils.isEmpty(content)) {
			return;
		}
		EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
		EMChatManager.getInstance().sendMessage(message);
		// The row shows the typed text as soon as sendMessage returns.
		adapter.add(content);
		// Scrolls to the last row, the one just added.
		chat_list.setSelection(adapter.getCount() - 1);
		chat_et_content.setText("");
	}

	@Override
	public void processMessage(Message msg) {

	}

	@Override
	protected void networkAvailable() {

	}
}
