// Stand-in for the easemob chat SDK (not served by any registry): a chat service kept in memory in
// this process. Accounts are name -> password; conversations are kept by chat id and hold messages.
package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;

import com.easemob.exceptions.EaseMobException;

public class EMChatManager {
	// error code of the SDK for a name that is taken
	private static final int USER_ALREADY_EXIST = -1015;

	private static EMChatManager instance = null;

	private final Map<String, String> accounts = new HashMap<String, String>();
	private final Map<String, EMConversation> conversations = new HashMap<String, EMConversation>();

	public static synchronized EMChatManager getInstance() {
		if (instance == null) {
			instance = new EMChatManager();
		}
		return instance;
	}

	/**
	 * 注册账号，名字已存在时抛出 -1015
	 */
	public synchronized void createAccountOnServer(String username, String password)
			throws EaseMobException {
		if (accounts.containsKey(username)) {
			throw new EaseMobException(USER_ALREADY_EXIST, "user already exists: " + username);
		}
		accounts.put(username, password);
	}

	/**
	 * 会话都在内存中，无需加载
	 */
	public void loadAllConversations() {
	}

	/**
	 * 取得与 username 的会话，没有时新建
	 */
	public synchronized EMConversation getConversation(String username) {
		EMConversation conversation = conversations.get(username);
		if (conversation == null) {
			conversation = new EMConversation(username);
			conversations.put(username, conversation);
		}
		return conversation;
	}

	/**
	 * 发送消息：存入接收方的会话
	 */
	public synchronized void sendMessage(EMMessage message) {
		getConversation(message.getTo()).addMessage(message);
	}
}
