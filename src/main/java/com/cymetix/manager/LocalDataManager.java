/*
 * Wraps one private SharedPreferences file as typed getters and setters covering login state, user
 * identity, session shop and contact, tab name and several app flags. Each setter opens an editor,
 * writes one key and commits. Each getter returns a fixed default when the key is absent. Every
 * instance reads and writes the same named file, so values persist across launches and are shared
 * by all instances.
 */
package com.cymetix.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalDataManager {
	public static final String DATA_FILE_NAME = "cymetix.data.local";
	private SharedPreferences sp;
	/**
	 * Replaced by a fresh editor in every setter, so no write depends on an earlier one.
	 */
	private SharedPreferences.Editor editor;

	public LocalDataManager(Context context) {
		sp = context.getSharedPreferences(DATA_FILE_NAME,
				Context.MODE_PRIVATE);
	}


	// 设置用户是否已注册
	public void setIsRegister(boolean isRegister) {
		editor = sp.edit();
		editor.putBoolean("isRegister", isRegister);
		// commit() writes to disk before returning, on the calling thread. Its success result is
		// not checked here.
		editor.commit();
	}

	// 获取用户是否已注册
	public boolean getIsRegister() {
		// Defaults to false until setIsRegister has run.
		return sp.getBoolean("isRegister", false);
	}

	// 设置用户是否已登录
	public void setIsLogined(boolean isLogin) {
		editor = sp.edit();
		editor.putBoolean("isLogin", isLogin);
		editor.commit();
	}

	// 获取用户是否已登录
	public boolean getIsLogined() {
		return sp.getBoolean("isLogin", false);
	}

	// 设置用户会话的店铺
	public void setTempShop(String shopUserName) {
		editor = sp.edit();
		editor.putString("shop", shopUserName);
		editor.commit();
	}
	
	// 获取用户会话的店铺
	public String getTempShop() {
		return sp.getString("shop", "");
	}

	// 设置用户会话的店铺的别名
	public void setTempShopNickname(String shopNickname) {
		editor = sp.edit();
		editor.putString("shopName", shopNickname);
		editor.commit();
	}
	/**
	 * Reads the "contact" key that setTempContact writes, defaulting to an empty string.
	 */
	public String getTempContact() {
		return sp.getString("contact", "");
	}

	
	// 设置联系人
	public void setTempContact(String contact) {
		editor = sp.edit();
		editor.putString("contact", contact);
		editor.commit();
	}
	
	// 获取用户会话的店铺的别名
	public String getTempShopNickName() {
		// Reads the "shopName" key that setTempShopNickname writes.
		return sp.getString("shopName", "");
	}

	// 设置用户ID
	public void setUserId(int userId) {
		editor = sp.edit();
		editor.putInt("userID", userId);
		editor.commit();
	}


	// 获取用户ID
	public int getUserId() {
		// Defaults to 0 when never set, while clearAllUserData writes -1. So 0 means never stored
		// and -1 means cleared.
		return sp.getInt("userID", 0);
	}

	// 设置用户名
	public void setName(String name) {
		editor = sp.edit();
		editor.putString("name", name);
		editor.commit();
	}


	// 获取用户名
	public String getName() {
		return sp.getString("name", "");
	}

	// 设置密码
	public void setPassword(String psd) {
		editor = sp.edit();
		editor.putString("password", psd);
		editor.commit();
	}


	// 获取密码
	public String getPassword() {
		return sp.getString("password", "");
	}


	// 设置用户头像
	public void setAvatar(String avatarUrl) {
		editor = sp.edit();
		editor.putString("avatar", avatarUrl);
		editor.commit();
	}


	// 获取用户头像
	public String getAvatar() {
		return sp.getString("avatar", "");
	}

	// 设置用户电话
	public void setPhone(String phone) {
		editor = sp.edit();
		editor.putString("phone", phone);
		editor.commit();
	}
	
	//设置绑定的电话号码
	public void setBindPhone(String phone) {
		editor = sp.edit();
		editor.putString("bindPhone", phone);
		editor.commit();
	}
	//获取绑定的电话号码
		public String getBIndPhone() {
			// "bindPhone" is a separate key from the "phone" key that setPhone and getPhone use.
			return sp.getString("bindPhone", "");
		}
	
public String getTabname() {
		return sp.getString("tab", "");
	}
	public void setTabname(String tabhome) {
		editor = sp.edit();
		editor.putString("tab", tabhome);
		editor.commit();
	}
	// 获取用户电话
	public String getPhone() {
		return sp.getString("phone", "");
	}
	
	// 设置当前城市（固定写入重庆）
	public void setCurrentCityName(String cytName) {
		editor = sp.edit();
		editor.putString("cityName", "重庆");
		editor.commit();
	}
	
	// 获取当前城市
		public String getCurrentCityString() {
			// The default equals the value setCurrentCityName stores, so this returns the same
			// city whether or not the setter ran.
			return sp.getString("cityName", "重庆");
		}
	
	// 清除所有用户数据
	public void clearAllUserData() {
		// Only id, name, password, phone and avatar are reset, each with its own commit. Login and
		// register flags, bindPhone, shop, contact, tab and the other flags keep their values.
		setUserId(-1);
		setName("");
		setPassword("");
		setPhone("");
		setAvatar("");
	}
	
	
	public void setAutoLogin(boolean isAutoLogin) {
		editor = sp.edit();
		editor.putBoolean("isAutoLogin", isAutoLogin);
		editor.commit();
	}
	
	public boolean isAutoLogin() {
		// Defaults to true, so auto-login is on until setAutoLogin(false) is stored.
		return sp.getBoolean("isAutoLogin", true);
	}
	
	public void setImportContact(boolean isimport){
		editor = sp.edit();
		editor.putBoolean("importContact", isimport);
		editor.commit();
	}
	
	public boolean isImportContact(){
		return sp.getBoolean("importContact", false);
	}
	
	
	
	
	
	public void setIsFirstIn(boolean isFirstIn) {
		editor = sp.edit();
		editor.putBoolean("isFirstIn", isFirstIn);
		editor.commit();
	}

	
	public boolean IsFirstIn() {
		// Defaults to true, so a fresh install reads true until setIsFirstIn(false) is stored.
		return sp.getBoolean("isFirstIn", true);
	}
	
	
	public boolean isPushServiceOpen() {
		// Defaults to false when the key has never been written.
		return sp.getBoolean("pushOpen", false);
	}
	
	public void setPushServiceOpen(boolean b) {
		editor = sp.edit();
		editor.putBoolean("pushOpen", b);
		editor.commit();
	}
	
	public boolean isMainAlive() {
		return sp.getBoolean("mainAlive", false);
	}
	
	public void setIsMainAlive(boolean b) {
		editor = sp.edit();
		editor.putBoolean("mainAlive", b);
		editor.commit();
	}
}
