// Stand-in for the easemob chat SDK (not served by any registry): a text message to one chat id.
package com.easemob.chat;

public class EMMessage {
	private final String to;
	private final String text;

	private EMMessage(String to, String text) {
		this.to = to;
		this.text = text;
	}

	public static EMMessage createTxtSendMessage(String content, String to) {
		return new EMMessage(to, content);
	}

	public String getTo() {
		return to;
	}

	public String getText() {
		return text;
	}
}
