/*
 * Lists the user's favourited jobs in a pull-to-refresh list. initViews fetches the favourites for
 * the current user id and enables pulling at both ends. A completed request appends the parsed
 * jobs, refreshes the adapter, ends the refresh spinner and updates the time label. Pulling down
 * clears the list and fetches again, while pulling up only ends the refresh. Tapping a row passes
 * that job's fields to CompanyActivity.
 */
package com.cymetix.action;

import android.content.Intent;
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
import com.cymetix.adapter.GetFavoritesJobsAdapter;
import com.cymetix.base.BaseActivity;
import com.cymetix.entity.Constant;
import com.cymetix.entity.GetFavoritesJobs;
import com.cymetix.function.DataUtil;
import com.cymetix.function.ImageHelper;
import com.cymetix.function.onDataListener;
import com.cymetix.json.JsonGetFavoritesJobs;
import com.cymetix.view.HeaderLayout;
import com.cymetix.view.HeaderLayout.HeaderStyle;
import com.cymetix.zhiwei.CompanyActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 收藏的职位
 */
public class LikeZhiweiActivity extends BaseActivity implements View.OnClickListener,PullToRefreshBase.OnRefreshListener2<ListView>{
	
	private static final String tag="LikeZhiweiActivity";

	private long mfirstTime;

	private HeaderLayout mHeaderLayout;
	private PullToRefreshListView likezhiwei_list;
	
	/**
	 * Static and shared across instances. It is replaced with a fresh list on each initViews and
	 * is read by the adapter, the click handler and the pull-down reset.
	 */
	private static List<GetFavoritesJobs>data;
	private GetFavoritesJobsAdapter getFavoritesJobsAdapter;
	private List<GetFavoritesJobs>list;
	private ImageHelper mImageHelper; //图像助手
	private double count;
	private int p = 1;
	private int from = 1;
	/**
	 * Assigned in onCreate after init. This still comes before any row tap, because the click
	 * handler reads this field only when a row is clicked.
	 */
	private Intent intent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//设置不显示系统title
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_like_zhiwei);

		init();
		intent = new Intent();
}

	private void init(){
		
		initViews();
		
		initEvents();
}

	@Override
	public void onClick(View v) {

	}
	
	@Override
	protected void initViews() {
		
		mHeaderLayout = (HeaderLayout) findViewById(R.id.likezhiwei_title);
		
		mHeaderLayout.init(HeaderStyle.LEFT_TITLE_STYLE);
		
		mHeaderLayout.setCenterTitle("收藏的职位");

		mHeaderLayout.setLeftImage(R.drawable.pic_btnnext);
		//返回按钮
		mHeaderLayout.setOnLeftImageButtonClickListener(new BackListener());
		
		likezhiwei_list=(PullToRefreshListView)findViewById(R.id.like_refresh_list);
		
		getFavoritesJobs("getFavoritesJobs",String.valueOf(Constant.getUserInfo.getUid()));
		
		// BOTH lets the user pull from the top or the bottom, which routes to onPullDownToRefresh
		// and onPullUpToRefresh respectively.
		likezhiwei_list.setMode(PullToRefreshBase.Mode.BOTH);
		likezhiwei_list.setOnRefreshListener(this);
		setLastUpdateTime(likezhiwei_list);
		
		data = new ArrayList<GetFavoritesJobs>();
		
		getFavoritesJobsAdapter = new GetFavoritesJobsAdapter(this, data);
		
		mImageHelper = ImageHelper.getInstance(this);
		
		mImageHelper.setIsRound(true);
		likezhiwei_list.setAdapter(getFavoritesJobsAdapter);
		likezhiwei_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// The pull-to-refresh list counts its refresh header as row 0, so a tap on
				// position 1 maps to data index 0.
				intent.putExtra("zhiweiId", data.get(position-1).getOid());
				intent.putExtra("zhiweiTitle", data.get(position-1).getTitle());
				intent.putExtra("zhiweiSmin", data.get(position-1).getSalary_min());
				intent.putExtra("zhiweiSmax", data.get(position-1).getSalary_max());
				intent.putExtra("zhiweiJobyear", data.get(position-1).getJobyear());
				intent.putExtra("zhiweiEdu", data.get(position-1).getEdu());
				intent.putExtra("zhiweiCity", data.get(position-1).getCity());
				intent.putExtra("zhiweiCpname", data.get(position-1).getCompany_person_name());
				intent.putExtra("zhiweiCname", data.get(position-1).getCompany_name());
				intent.putExtra("zhiweiScope", data.get(position-1).getScope());
				intent.putExtra("company_person_logo", data.get(position-1).getCompany_logo());
				intent.putExtra("company_tel", data.get(position-1).getCompany_tel());
				intent.setClass(LikeZhiweiActivity.this, CompanyActivity.class);
				startActivity(intent);
			}
		});
	}
	
	/**
	 * 获取收藏的职位
	 */
	private void getFavoritesJobs(String function,String uid) {

		// POST form fields: "f" carries the function argument and "from" carries the user id
		// string.
		List<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>();
		paramList.add(new BasicNameValuePair("f", function));
		paramList.add(new BasicNameValuePair("from", uid));
		DataUtil.loadPost(new Handler(), paramList,
				"http://www.app-server.example/Api/http.php", new onDataListener() {
					@Override
					public void onCompleted(String result) {							
						// A null result still ends the refresh so the spinner does not stay up;
						// the list is left unchanged.
						if (result == null) {
							Log.e("POST_RESULT",
									String.valueOf(result));
							likezhiwei_list.onRefreshComplete();
						} else {
							Log.e("POST_RESULT",
									String.valueOf(result));
							// Parsed jobs are appended. A pull-down empties data first, so after a
							// refresh the list shows only the new reply.
							list = JsonGetFavoritesJobs.jsonGetFavoritesJobs(result);
							data.addAll(list);
							getFavoritesJobsAdapter.notifyDataSetChanged();
							likezhiwei_list.onRefreshComplete();
							setLastUpdateTime(likezhiwei_list);
							Log.e(tag, "data size="+data.size()+"myAdapter count=="+getFavoritesJobsAdapter.getCount());
						}
					}

				});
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
	
	// 布局下拉操作
		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			// Clearing data and notifying the adapter before the request empties the visible list
			// at once, so the appended reply replaces the old rows instead of adding to them.
			data.clear();
			getFavoritesJobsAdapter.notifyDataSetChanged();
			getFavoritesJobs("getFavoritesJobs",String.valueOf(Constant.getUserInfo.getUid()));
		}
		// 布局上拉操作
		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			// Nothing more is loaded on pull-up; this call only dismisses the refresh indicator
			// that the gesture started.
			likezhiwei_list.onRefreshComplete();
		}
}
