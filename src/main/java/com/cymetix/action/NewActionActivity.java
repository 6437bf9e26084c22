/*
 * Shows the latest activities in a pull-to-refresh list and opens a tapped entry's link in
 * whichever app handles viewing that URI. initViews sets up the header and list, binds the adapter
 * to the static data list, then requests the activities. The callback appends the parsed entries,
 * refreshes the adapter, ends the refresh and updates the time label through DateUtils. Pulling
 * down clears and reloads the list, while pulling up only ends the refresh.
 */
package com.cymetix.action;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cymetix.activity.R;
import com.cymetix.adapter.ActionAdapter;
import com.cymetix.base.BaseActivity;
import com.cymetix.entity.Action;
import com.cymetix.function.DataUtil;
import com.cymetix.function.onDataListener;
import com.cymetix.json.JsonAction;
import com.cymetix.utils.DateUtils;
import com.cymetix.view.HeaderLayout;
import com.cymetix.view.HeaderLayout.HeaderStyle;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 最新活动
 *
 */
public class NewActionActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>{
	
	public static final String TAG="NewActionActivity";

	private HeaderLayout mHeaderLayout;
	PullToRefreshListView action_refresh_list;
	private ActionAdapter actionAdapter;
	private List<Action>list;
	
	/**
	 * Static and shared across instances. initViews reassigns it to an empty list before the
	 * adapter is built around it and before the first request is sent.
	 */
	private static List<Action>data;
	Intent intent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//设置不显示系统title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_new_action);
		intent = new Intent();
		init();
	}

	private void init(){
		
		initViews();
		
		initEvents();
	}
	
	@Override
	protected void initViews() {
		
		mHeaderLayout = (HeaderLayout) findViewById(R.id.newaction_title);
		
		mHeaderLayout.init(HeaderStyle.LEFT_TITLE_STYLE);
		
		mHeaderLayout.setCenterTitle("最新活动");

		mHeaderLayout.setLeftImage(R.drawable.pic_btnnext);
		//返回按钮
		mHeaderLayout.setOnLeftImageButtonClickListener(new BackListener());
		
		action_refresh_list=(PullToRefreshListView)findViewById(R.id.action_refresh_list);
		
		action_refresh_list.setMode(PullToRefreshBase.Mode.BOTH);
		action_refresh_list.setOnRefreshListener(this);
		DateUtils.setLastUpdateTime(action_refresh_list);
		
		data = new ArrayList<Action>();
		
		actionAdapter = new ActionAdapter(this, data);
		
		action_refresh_list.setAdapter(actionAdapter);
		// Called after the adapter is set, so the first reply fills a list that is already bound
		// to the view.
		getActivity();
		action_refresh_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				
				// The index is position minus one because the pull-to-refresh list counts its
				// header row. The entry's link_url is parsed exactly as given.
				Uri uri= Uri.parse(data.get(position -1).getLink_url());
				// Replaces the intent created in onCreate with a view intent for this URI, so the
				// system picks an app to open it.
				intent= new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
	}
	
	/**
	 * 获取最新活动
	 */
	private void getActivity() {

		List<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>();
		// Only the function name is posted; this request carries no user id.
		paramList.add(new BasicNameValuePair("f", "getActivity"));
		DataUtil.loadPost(new Handler(), paramList,
				"http://www.app-server.example/Api/http.php", new onDataListener() {
					@Override
					public void onCompleted(String result) {							
						// On a null result the refresh still ends so the spinner does not remain
						// visible, and data is left untouched.
						if (result == null) {
							Log.e("POST_RESULT",
									String.valueOf(result));
							action_refresh_list.onRefreshComplete();
						} else {
							Log.e("POST_RESULT",
									String.valueOf(result));
							list = JsonAction.Jsonaction(result);
							data.addAll(list);
							actionAdapter.notifyDataSetChanged();
							action_refresh_list.onRefreshComplete();
							DateUtils.setLastUpdateTime(action_refresh_list);
							Log.e(TAG, "data size="+data.size()+"myAdapter count=="+actionAdapter.getCount());
						}
					}

				});
	}
	
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
			// Emptying data and notifying the adapter first means the appended reply replaces the
			// old rows rather than adding to them.
			data.clear();
			actionAdapter.notifyDataSetChanged();
			getActivity();
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
			// There is no paging: pull-up only dismisses the indicator.
			action_refresh_list.onRefreshComplete();
	}

	
	@Override
	protected void initEvents() {}
	
	@Override
	protected void networkAvailable() {
		
	}
	
	@Override
	public void processMessage(Message msg) {
		
	}
	
	public class BackListener implements HeaderLayout.OnLeftImageButtonClickListener{
		@Override
		public void onClick() {
			finish();
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		finish();
	}

}
