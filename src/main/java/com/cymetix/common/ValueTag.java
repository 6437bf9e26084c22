/*
 * Collects key names for passing shop, product, table, order and page values, plus int codes for
 * date granularity and for address levels from all down to street.
 */
package com.cymetix.common;

public class ValueTag {
	//获得商户和订单列表时传递的值
	public static final String SHOP_ID             ="mShopID";
	public static final String SHOP_NAME           ="mShopName";
	public static final String PRODUCT_NAME        ="mProductName";
	public static final String PRODUCT_ID          ="mProductID";
	public static final String SHOP_LONGITUDE      ="mShopLOngitude";
	public static final String SHOP_LATITUDE       ="mShopLatitude";
	public static final String TABLE_ID            ="mTableID";
	public static final String ORDER               ="order";
	public static final String ORDERNO             ="orderNo";
	public static final String QIN_XUN_TAG         ="callByQinXunID";
	public static final String PAGE_SHOPS          ="shopList";
	/**
	 * These two values are escape sequences compared only as exact strings; keep them unchanged so
	 * any match against them still works.
	 */
	public static final String QIN_XUN_SELECTED    ="\ufffd\ufffd\u0476\ufffd\ufffd\ufffd\ufffd";
	public static final String TEL_SELECTED        ="\ufffd\u05bb\ufffd\ufffd\ufffd\ufffd\ufffd";
	/**
	 * Date codes run 1 to 5 and address codes 111 to 115, so values from the two sets never
	 * collide.
	 */
	public static final int    DATE_ALL            =1;
	public static final int    DATE_MONTH          =2;
	public static final int    DATE_DAY            =3;
	public static final int    DATE_TIME           =4;
	public static final int    DATE_HOURS          =5;
	//城市数据库的标记
	public static final String CITY_NAME           ="cityName";
	public static final String CITY_ID            ="cityID";
	public static final int    ADD_ALL             =111;
	public static final int    ADD_PROVINCE        =112;
	public static final int    ADD_CITY            =113;
	public static final int    ADD_CONTY           =114;
	public static final int    ADD_STREET          =115;
}
