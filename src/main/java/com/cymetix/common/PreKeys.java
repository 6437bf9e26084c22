/*
 * Names the preference keys for the saved account, history, auto-login and notification display
 * options.
 */
package com.cymetix.common;

public class PreKeys {
	/**
	 * These fields are not final, so they are not compile-time constants and cannot serve as case
	 * labels in a switch.
	 */
	public static String PRE_ACCOUNT="qingdian.pre.account";
	public static String PRE_HISTORY="qingdian.pre.history";
	
	public static String IS_AUTOLOGIN="qingdian.pre.autologin";
	
	public static String IS_SOUND="qingdian.pre.sound";
	
	public static String IS_VARITE="qingdian.pre.varite";
	
	public static String IS_SHOW_MSG_CONTENT="qingdian.pre.showmsg";
	
	public static String IS_SHOW_ICON="qingdian.pre.showicon";

}
