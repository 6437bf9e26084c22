/*
 * Callbacks that receive Smack XMPP messages for signal open, signal close and general signal
 * replies.
 */
package com.cymetix.service;

import org.jivesoftware.smack.packet.Message;

public interface ICoreServiceCallBack {
	/**
	 * 打开信号回执信息
	 */
	public void OpenSignal(Message message);
	/**
	 * 关闭信号回执信息
	 */
	public void CloseSignal(Message message);
	
	public void SignalMSG(Message message);

}
