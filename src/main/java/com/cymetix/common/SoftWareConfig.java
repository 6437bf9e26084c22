/*
 * Holds connection settings for the chat server, relay server and the upload and verification
 * endpoints, plus two static fields, context and token, that can be changed at run time and are
 * shared by every reader.
 */
package com.cymetix.common;

import android.content.Context;

public class SoftWareConfig {
	public final static String SERVER_IP="203.0.113.10";
    public final static int SERVER_PORT=5222;
    public final static String DOMAIN="203.0.113.10";
    public final static String CLIENT="Smack";
    public static final int BLIND = 1;
    
    /**
     * context stays null until assigned, so any read before that yields null.
     */
    public static Context context;
    
    public static String token = "";
    //获取验证码的url地址
    public static final String VERIFY_POST_URL = "http://203.0.113.11:8080/uploadnow/sms.api";
  
    //上传文件的url地址
    public static final String UPLOAD_FILE_URL = "http://203.0.113.12:8080/upload/api";
    //具体url需加上 ？uid=x&ticket=x
    public static final String UPLOAD_POST_URL = "http://203.0.113.12:8080/upload/api/?uid=demo_user&ticket=TICKET_PLACEHOLDER";
    
    public static final String TURN_SERVER_IP="turn:203.0.113.13";
    public static final String TURN_ACCOUNT="turn";
    public static final String TURN_PASSWORD="TURN_PASSWORD_PLACEHOLDER";
}
