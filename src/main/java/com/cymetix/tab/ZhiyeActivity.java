/*
 * Shows a pull-to-refresh list of user resumes fetched page by page from a POST API, and opens a
 * detail screen for a tapped row. mdata is the adapter's backing list: each completed load appends
 * one parsed page, and a pull-down clears it and reloads page 1. A pull-up asks for the next page
 * only while p times ten is below the count taken from the latest response. The header search icon
 * opens SearchActivity, and the back key has to be pressed twice within two seconds to finish.
 */
package com.cymetix.tab;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cymetix.activity.R;
import com.cymetix.adapter.GetUserResumeListAdapter;
import com.cymetix.base.BaseActivity;
import com.cymetix.entity.GetUserResumeList;
import com.cymetix.factory.CommonFactory;
import com.cymetix.function.DataUtil;
import com.cymetix.function.ImageHelper;
import com.cymetix.function.onDataListener;
import com.cymetix.json.JsonGetUserResumeList;
import com.cymetix.view.HeaderLayout;
import com.cymetix.zhiwei.NiuRenActivity;
import com.cymetix.zhiwei.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 职业Activity
 */
public class ZhiyeActivity extends BaseActivity implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener2 {
	private static final String Tag = "ZhiyeActivity";
	private ImageHelper mImageHelper;
	private Intent intent;

	/**
	 * 按两次返回键退出
	 */
	private long mfirstTime;

	private HeaderLayout mHeaderLayout;
	/**
	 * Holds only the page parsed from the latest response, while mdata accumulates every page.
	 */
	private static List<GetUserResumeList> list;
	PullToRefreshListView zhiye_refresh_list;
	private GetUserResumeListAdapter getUserResumeListAdapter;
	/**
	 * Shared with the adapter, so any change to it must be followed by notifyDataSetChanged for
	 * the list to redraw.
	 */
	private List<GetUserResumeList> mdata;

	/**
	 * One-based page number sent as the "p" parameter; count is the server's total and the only
	 * stop condition for paging.
	 */
	private int p = 1;
	private int count;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhiye);
		init();
	}

	private void init() {
		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.zhiye_title);
		mHeaderLayout.init(HeaderLayout.HeaderStyle.DEFAULT_TITLE_IMG_STYLE);
		mHeaderLayout.setCenterTitle("市场总监");
		mHeaderLayout.setRightImage(R.drawable.pic_search_positionicon);
		mHeaderLayout.setOnCenterTextClickListener(new onShowPopu());
		mHeaderLayout.setOnRightImageButtonClickListener(new onSearchListener());

		zhiye_refresh_list = (PullToRefreshListView) findViewById(R.id.zhiye_refresh_list);

		// 下拉刷新模式
		zhiye_refresh_list.setMode(PullToRefreshBase.Mode.BOTH);
		zhiye_refresh_list.setOnRefreshListener(this);
		setLastUpdateTime(zhiye_refresh_list);

		mdata = new ArrayList<GetUserResumeList>();
		getUserResumeListAdapter = new GetUserResumeListAdapter(this, mdata);
		zhiye_refresh_list.setAdapter(getUserResumeListAdapter);

		// Loads page 1 with no filters as soon as the views exist; each null value is added to the
		// parameter list as it is.
		getAllZhiye("getUserResumeList", p + "", null, null, null, null, null,
				null, null);
		zhiye_refresh_list
				.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						intent = new Intent();
						// The pull-to-refresh list places a header row at position 0, so position
						// - 1 is the matching index in mdata.
						intent.putExtra("uid", mdata.get(position - 1).getUid()
								+ "");
						intent.putExtra("niuren_name_text", mdata.get(
								position - 1).getReal_name());
						intent.putExtra("niuren_mobile_text", mdata.get(
								position - 1).getMobile());
						intent.putExtra("niuren_years_text", mdata.get(
								position - 1).getJob_year());
						intent.putExtra("niuren_xueli_text", mdata
								.get(position - 1).getEdu());
						intent.putExtra("niuren_sex_text", mdata.get(
								position - 1).getGender());
						intent.putExtra("niuren_head_img", mdata.get(
								position - 1).getHead_img());
						intent.putExtra("niuren_zyname_text", mdata.get(
								position - 1).getJob_objective());
						intent.putExtra("niuren_location_text",
								mdata.get(position - 1).getCity());
						intent.putExtra("niuren_salary_text", mdata.get(
								position - 1).getSalary());
						intent.putExtra("niuren_state_text", mdata.get(
								position - 1).getSelf_status());
						intent.putExtra("niuren_mobile_text", mdata.get(
								position - 1).getMobile());
						intent.setClass(ZhiyeActivity.this, NiuRenActivity.class);
						startActivity(intent);
					}
				});
	}
	
	

	/**
	 * Builds the nine POST parameters in a fixed order and hands them to DataUtil.loadPost; the
	 * listener then merges the result into mdata and ends the refresh animation.
	 */
	public void getAllZhiye(String f, String p,String uid,String salary,
			String province,String city,String jobyear,String edu,String objective) {
		List<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>();
		paramList.add(new BasicNameValuePair("f", f));
		paramList.add(new BasicNameValuePair("p", p));
		paramList.add(new BasicNameValuePair("uid", uid)); 
		paramList.add(new BasicNameValuePair("salary", salary));
		paramList.add(new BasicNameValuePair("province", province));
		paramList.add(new BasicNameValuePair("city", city));
		paramList.add(new BasicNameValuePair("jobyear", jobyear));
		paramList.add(new BasicNameValuePair("edu", edu));
		paramList.add(new BasicNameValuePair("objective", objective));
		DataUtil.loadPost(new Handler(), paramList, "http://www.service-host.example/Api/http.php", new onDataListener() {

			@Override
			public void onCompleted(String result) {
				// On a null result mdata and count stay as they were, and only the spinner is
				// stopped.
				if (result == null) {
					Log.e("POST_RESULT", result + "");
					zhiye_refresh_list.onRefreshComplete();
				} else {
					Log.e("POST_RESULT", result + "");
					list = JsonGetUserResumeList.jsonGetUserResumeList(result);
					// Appends rather than replaces, so pulled-up pages stack; a pull-down empties
					// mdata before it requests page 1 again.
					mdata.addAll(list);
					getUserResumeListAdapter.notifyDataSetChanged();
					zhiye_refresh_list.onRefreshComplete();
					setLastUpdateTime(zhiye_refresh_list);
					// An empty page sets count to 0, so the next pull-up fails p * 10 < 0 and
					// shows the no-more-data toast.
					count = list.isEmpty() ? 0 : list.get(0).getCount(); // 总共有多少个用户
					String job_year = list.isEmpty() ? "" : list.get(0).getJob_year();
					Log.e(Tag, "count------------"+count);
					Log.e(Tag, "job_year----------"+job_year);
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the location client through the factory when this screen is destroyed.
		CommonFactory.closeLocationClient(this);
	}

	@Override
	public void onBackPressed() {
		final long msceondTime = System.currentTimeMillis();
		// mfirstTime starts at 0, so the first press always shows the toast; a second press within
		// 2000 ms, for example 1500 ms later, finishes the activity.
		if (msceondTime - mfirstTime > 2000) {
			Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
			mfirstTime = msceondTime;
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Handler for taps on the header title; its onClick does nothing.
	 */
	public class onShowPopu implements HeaderLayout.OnCenterTextClickListener {

		@Override
		public void onClick() {
		}
	}

	public class onSearchListener implements HeaderLayout.OnRightImageButtonClickListener {

		@Override
		public void onClick() {
			intent = new Intent();
			// Passes the type extra "niuren" to SearchActivity.
			intent.putExtra("type", "niuren");
			intent.setClass(ZhiyeActivity.this, SearchActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Clearing and notifying before the fetch removes the old rows at once; resetting p makes
		// the next pull-up continue from page 2.
		mdata.clear();
		getUserResumeListAdapter.notifyDataSetChanged();
		p = 1;
		getAllZhiye("getUserResumeList", p + "", null, null, null, null, null,
				null, null);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// This assumes ten users per page. With count 25, pages 2 and 3 are fetched and the next
		// pull-up shows the toast.
		if (p * 10 < count) {
			p++;
			getAllZhiye("getUserResumeList", p + "", null, null, null, null,
					null, null, null);
		} else {
			Toast.makeText(this, "当前没有更多数据了", Toast.LENGTH_LONG).show();
			// No request runs on this branch, so the pull-up indicator has to be dismissed here.
			zhiye_refresh_list.onRefreshComplete();
		}
	}

}
