/*
 * Defines key strings, all under one dotted prefix, for location, account, nickname, timestamp,
 * call type, password, user and shop names, image info and a main-call flag.
 */
package com.cymetix.common;

public class Extra {
	public static final String EXTRA_LATITUDE="com.qingdian.latitude";
	/**
	 * Keys match by exact text, so sender and receiver must both use these constants, and changing
	 * a value loses anything stored under the old one.
	 */
	public static final String EXTRA_LONGITUDE="com.qingdian.longtitude";
	
	public static final String EXTRA_ACCOUNT="com.qingdian.account";
	public static final String EXTRA_NICKNAME="com.qingdian.nicakname";
	
	public static final String EXTRA_STAMPTIME="com.qingdian.recordtime";
	
	public static final String EXTRA_CALLTYPE="com.qingdian.waittype";
	
	public static final String EXTRA_PASSWORD="com.qingdian.password";
	
	public static final String EXTRA_USERNAME="com.qingdian.username";
	
	public static final String EXTRA_SHOPNAME="com.qingdian.shopname";
	
	public static final String EXTRA_IMAGE_INFO="com.qingdian.imageinfo";
	
	public static final String EXTRA_ISMAINCALL="com.qingdian.ismaincall";
}
