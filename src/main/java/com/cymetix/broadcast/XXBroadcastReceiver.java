/*
 * Receives system broadcasts. On a connectivity change, while the static mListeners list is
 * non-empty, it tells each listener NO_NETWORK if NetWorkUtils reports no connection, and sends
 * nothing when a connection exists. Any exception thrown while handling is caught and its stack
 * trace printed.
 */
package com.cymetix.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;

import com.cymetix.utils.NetWorkUtils;

import java.util.ArrayList;

public class XXBroadcastReceiver extends BroadcastReceiver {
	public static  final  int NO_NETWORK=0;
	public static  final  int HAVA_NETWOEK=1;
	/**
	 * Static, so registered listeners are shared by every receiver instance and outlive any single
	 * one.
	 */
	public static ArrayList<EventHandler> mListeners = new ArrayList<EventHandler>();
	public interface EventHandler {
		public void onNetChange(int netWorkState);
	}
    public static final String BOOT_COMPLETED_ACTION="com.sampleapp.action.BOOT_COMPLETED";
    @Override
    public void onReceive(Context context, Intent intent) {
      try {
          String action=intent.getAction();
          //网络发生切换且当前无网络时通知监听者
          if(TextUtils.equals(action, ConnectivityManager.CONNECTIVITY_ACTION) && mListeners.size() > 0 ){
        	for(EventHandler e :  mListeners)
        	{
        		if(NetWorkUtils.getConnectState()==NetWorkUtils.NetWorkState.NONE)
        		{
        			e.onNetChange(NO_NETWORK);
        			Log.i("TAG", "tag");
        		}
        	}
          }
        
      } catch (Exception e) {
          e.printStackTrace();
      }
    }
}
