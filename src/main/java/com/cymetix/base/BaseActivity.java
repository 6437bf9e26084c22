/*
 * Base for screens that react to connectivity. While a screen is resumed it sits in
 * XXBroadcastReceiver's static listener collection. onNetChange then shows a toast for NO_NETWORK
 * or calls the subclass's networkAvailable for HAVA_NETWOEK. Subclasses supply the view, event,
 * message and network hooks, and the helpers cover the pull-to-refresh time, an MD5 hash and phone
 * and e-mail checks.
 */
package com.cymetix.base;

import android.app.Activity;
import android.os.Message;
import android.widget.TabHost;
import android.widget.Toast;

import com.cymetix.broadcast.XXBroadcastReceiver;
import com.cymetix.utils.DateUtils;
import com.cymetix.utils.Properties;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.regex.Pattern;

/**
 * 所有界面的基类：监听网络变化，并提供几个通用方法
 */
public abstract class BaseActivity extends Activity implements XXBroadcastReceiver.EventHandler {

	/**
	 * MainActivity的TabHost，由MainActivity赋值
	 */
	public static TabHost mTabhost;

	@Override
	protected void onResume() {
		super.onResume();
		// 只有当前显示的界面接收网络变化
		XXBroadcastReceiver.mListeners.add(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Removing the screen on pause stops a hidden screen from getting changes and keeps the
		// collection from holding finished activities.
		XXBroadcastReceiver.mListeners.remove(this);
	}

	@Override
	public void onNetChange(int netWorkState) {
		if (netWorkState == XXBroadcastReceiver.NO_NETWORK) {
			Toast.makeText(this, "网络不可用，请检查网络连接", Toast.LENGTH_SHORT).show();
		} else if (netWorkState == XXBroadcastReceiver.HAVA_NETWOEK) {
			networkAvailable();
		}
	}

	/** 初始化控件 */
	protected abstract void initViews();

	/** 初始化事件 */
	protected abstract void initEvents();

	/** 网络恢复 */
	protected abstract void networkAvailable();

	/** 处理消息 */
	public abstract void processMessage(Message msg);

	/**
	 * 显示刷新时间
	 */
	protected void setLastUpdateTime(PullToRefreshBase<?> view) {
		DateUtils.setLastUpdateTime(view);
	}

	/**
	 * 32位小写md5
	 */
	public String md5(String str) {
		try {
			return Properties.md5(str);
		} catch (Exception e) {
			e.printStackTrace();
			// A failed hash returns an empty string instead of throwing.
			return "";
		}
	}

	/**
	 * 手机号：1开头的11位数字
	 */
	public boolean isMobileNO(String mobiles) {
		// 13800000000 matches. 12800000000 fails because the second digit must be 3–9, and a
		// 10-digit number fails on length.
		return Pattern.matches("^1[3-9]\\d{9}$", mobiles);
	}

	/**
	 * 邮箱格式
	 */
	public boolean isEmail(String email) {
		return Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
	}
}
