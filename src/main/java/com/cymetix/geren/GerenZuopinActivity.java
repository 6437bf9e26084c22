/*
 * Shows the logged-in user's case records in a pull-to-refresh list and opens ZuopinActivity when
 * a record or the add button is tapped. initViews sends the first POST request through
 * getUserCase. The request's callback appends the parsed records to the static data list, notifies
 * the adapter and ends the refresh indicator. That callback reads data and getUserCaseAdapter,
 * which initViews assigns only after the request is sent, so it depends on the callback not
 * running before initViews returns. Pull-down clears the list and fetches again, while pull-up
 * only stops the indicator.
 */
package com.cymetix.geren;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cymetix.activity.R;
import com.cymetix.adapter.GetUserCaseAdapter;
import com.cymetix.base.BaseActivity;
import com.cymetix.entity.Constant;
import com.cymetix.entity.GetUserCase;
import com.cymetix.function.DataUtil;
import com.cymetix.function.ImageHelper;
import com.cymetix.function.onDataListener;
import com.cymetix.json.JsonGetUserCase;
import com.cymetix.view.HeaderLayout;
import com.cymetix.view.HeaderLayout.HeaderStyle;
import com.cymetix.view.HeaderLayout.OnLeftImageButtonClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GerenZuopinActivity extends BaseActivity implements OnClickListener,OnRefreshListener2<ListView> {

	private static final String TAG = "GerenZuopinActivity";
	private HeaderLayout mHeaderLayout;
	private Intent intent;
	private ImageHelper mImageHelper;
	private Button geren_zuopin_addbtn;
	/**
	 * Holds the batch parsed from the latest response; it is only a staging step before the batch
	 * is appended to data.
	 */
	private List<GetUserCase> list;
	private PullToRefreshListView geren_zuopin_listview;
	/**
	 * Static, so every instance of this activity shares it. Each initViews replaces it with a new
	 * list, which backs the adapter and the position lookups in onItemClick.
	 */
	private static List<GetUserCase> data;

	private GetUserCaseAdapter getUserCaseAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_geren_zuopin);
		// Reused for every item tap. The putExtra calls in onItemClick overwrite the same two keys
		// each time, so no stale title or pic_url is left behind.
		intent = new Intent();
		init();
	}

	private void init() {
		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.geren_zuopin_header);
		mHeaderLayout.init(HeaderStyle.LEFT_TITLE_STYLE);
		mHeaderLayout.setCenterTitle("我的作品集");
		mHeaderLayout.setLeftImage(R.drawable.pic_btnnext);
		mHeaderLayout.setOnLeftImageButtonClickListener(new onBackListener());
		geren_zuopin_addbtn = (Button) findViewById(R.id.geren_zuopin_addbtn);
		geren_zuopin_addbtn.setOnClickListener(this);
		geren_zuopin_listview = (PullToRefreshListView) findViewById(R.id.geren_zuopin_listview);
		getUserCase("getUserCase", Constant.checkUserLogin.getUid()+"");
		// BOTH enables both pull directions, which reach onPullDownToRefresh and onPullUpToRefresh
		// through the listener registered on the next line.
		geren_zuopin_listview.setMode(Mode.BOTH);
		geren_zuopin_listview.setOnRefreshListener(this);
		setLastUpdateTime(geren_zuopin_listview);
		data = new ArrayList<GetUserCase>();
		getUserCaseAdapter = new GetUserCaseAdapter(this, data);
		mImageHelper = ImageHelper.getInstance(this);
		geren_zuopin_listview.setAdapter(getUserCaseAdapter);
		geren_zuopin_listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Positions are one higher than data indices because the list's refresh header
				// takes position 0. Tapping the first record gives position 1, which reads
				// data.get(0).
				intent.putExtra("title", data.get(position - 1).getTitle());
				intent.putExtra("pic_url", data.get(position - 1).getPic_url());
				intent.setClass(GerenZuopinActivity.this, ZuopinActivity.class);
				startActivity(intent);
			}
		});
	}
	
	/**
	 * Posts the form fields f and uid. On a non-null result, the callback parses the records,
	 * appends them, refreshes the adapter and ends the pull indicator. On a null result it only
	 * logs, leaving the list and the indicator unchanged.
	 */
	private void getUserCase(final String f, final String uid) {
		List<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>();
		paramList.add(new BasicNameValuePair("f", f));
		paramList.add(new BasicNameValuePair("uid", uid));
		DataUtil.loadPost(new Handler(),
				paramList,
				"http://www.app-server.example/Api/http.php",
				new onDataListener() {

					@Override
					public void onCompleted(String result) {
						if (result == null) {
							Log.e("POST_RESULT", result+"");
							
						} else {
							Log.e("POST_RESULT", result+"");
							list = JsonGetUserCase.JsongetUserCase(result);
							// Appends rather than replaces, so a caller that wants a fresh list
							// must clear data first, as onPullDownToRefresh does.
							data.addAll(list);
							getUserCaseAdapter.notifyDataSetChanged();
							geren_zuopin_listview.onRefreshComplete();
							setLastUpdateTime(geren_zuopin_listview);
		
							
							Log.e(TAG, "data size="+data.size()+"myAdapter count=="+getUserCaseAdapter.getCount());
						}
		
					}
				});

	}
	@Override
	protected void initEvents() {

	}

	@Override
	protected void networkAvailable() {

	}

	@Override
	public void processMessage(Message msg) {

	}

	class onBackListener implements OnLeftImageButtonClickListener {

		@Override
		public void onClick() {
			GerenZuopinActivity.this.finish();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.geren_zuopin_addbtn:
			// Unlike an item tap, this starts ZuopinActivity with no title or pic_url extras.
			startActivity(new Intent(this, ZuopinActivity.class));
			break;

		default:
			break;
		}
	}



	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Clearing here is required because the callback only appends. Without it, each pull-down
		// would add a duplicate copy of every record.
		data.clear();
		getUserCase("getUserCase", Constant.checkUserLogin.getUid()+"");
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// No further page is requested; the pull-up gesture only dismisses its indicator.
		geren_zuopin_listview.onRefreshComplete();
	}

}
