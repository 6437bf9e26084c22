/*
 * Holds string keys for an account-removed flag, voice and video call message attributes, and two
 * list item names.
 */
package com.cymetix.easemob.content;

/**
 * 常量类
 *
 */
public class Constant{
	//账号被移除
	public static final String ACCOUNT_REMOVED = "account_removed";
	
	
	/*** 透传扩展属性 **/
    public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
	public final static String NEW_FRIENDS_USERNAME = "item_new_friends";
    public final static String GROUP_USERNAME = "item_groups";
	
}
