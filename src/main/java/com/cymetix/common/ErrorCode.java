/*
 * Gives names to numeric result codes for a missing user, a wrong password, bad parameters,
 * collection success or failure and a missing shop.
 */
package com.cymetix.common;

public class ErrorCode {
	public static final int USER_NOT_EXISTS    = 7;
	public static final int PASSWORD_ERROR     = 8;
	public static final int PARAMS_ERROR       = 13;
	public static final int COLLECTION_SUCCESS = 29;
	public static final int COLLECTION_FAILED  = 30;
	public static final int SHOP_NULL      = 38;//商铺不存在
}
