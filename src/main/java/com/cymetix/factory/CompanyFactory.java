/*
 * Declares a log tag and one static method taking a shop id.
 */
package com.cymetix.factory;

public class CompanyFactory {
	public final static String TAG = "CompanyFactory";

	public final static String getShopCategories(int shopId) {
		return getShopCategories(shopId);
	}
}
