/*
 * Holds app-wide settings: HTTP API base addresses, shop-type codes, image cache switches and the
 * target width for scaling images.
 */
package com.cymetix.common;

public class Constants {
	public static final String SERVER_BASIC_URL="http://www.app-host.example/Api/http.php";//基地址（按照开发环境对应更改）
	public static final String SERVER_BASIC_URL2="http://192.168.0.111:8081/shishangApi/http.html";//基地址（按照开发环境对应更改）
	/**
	 * Shop types start at 1, so an unset int field, which is 0, matches neither type.
	 */
	public static final int    SHOP_TYPE_GENERAL        =1;//普通店铺
	public static final int    SHOP_TYPE_DISH           =2;//餐饮店铺
	public static final boolean PIC_MEMCACHE   =true; // 图片开启内存缓存
	public static final boolean PIC_FILECACHE  =true; // 图片开启文件缓存
	public static final int PIC_TARGETWIDTH=250;//转化图片的大小，如果原图小于它就不转

	public static final String SERVER_IP = "";
}
