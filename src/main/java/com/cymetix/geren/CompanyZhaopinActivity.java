/*
 * Lists the job posts of the logged-in company in a pull-to-refresh list, with a button that opens
 * AddZhiweiActivity. initViews binds one list, data, to the adapter and then loads it.
 * getCompanyPro parses the JSON array that CompanyManager returns and appends each element's jobs
 * to that same list. Pulling down clears the list and reloads it. Pulling up only stops the
 * indicator, so there is no paging.
 */
package com.cymetix.geren;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cymetix.activity.AddZhiweiActivity;
import com.cymetix.activity.R;
import com.cymetix.adapter.GetCompanyProAdapter;
import com.cymetix.base.BaseActivity;
import com.cymetix.entity.Constant;
import com.cymetix.entity.GetCompanyAtjobs;
import com.cymetix.function.onDataListener;
import com.cymetix.json.JsonGetCompanyAtjobs;
import com.cymetix.manager.CompanyManager;
import com.cymetix.view.HeaderLayout;
import com.cymetix.view.HeaderLayout.HeaderStyle;
import com.cymetix.view.HeaderLayout.OnLeftImageButtonClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CompanyZhaopinActivity extends BaseActivity implements
		OnClickListener, OnRefreshListener2<ListView> {
	private HeaderLayout mHeaderLayout;
	private Button company_zhaopin_editbtn;
	private Intent intent;
	private PullToRefreshListView companyzp_refresh_list;
	/** 公司发布的职位 **/
	private List<GetCompanyAtjobs> data;
	/**
	 * Wraps the same list instance as data. Rows change only by mutating that list and then
	 * calling notifyDataSetChanged, so the field must never be reassigned to a new list.
	 */
	private GetCompanyProAdapter getCompanyProAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_company_zhaopin);
		intent = new Intent();
		init();
	}

	private void init() {
		initViews();
		initEvents();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.company_zhaopin_editbtn:
			intent.setClass(CompanyZhaopinActivity.this,
					AddZhiweiActivity.class);
			startActivity(intent);
			break;
		}

	}

	public class BackListener implements OnLeftImageButtonClickListener {

		@Override
		public void onClick() {
			finish();
		}

	}

	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.company_zhaopin_header);
		mHeaderLayout.setCenterTitle("招聘职位");
		mHeaderLayout.init(HeaderStyle.LEFT_TITLE_STYLE);
		mHeaderLayout.setLeftImage(R.drawable.pic_btnnext);
		mHeaderLayout.setOnLeftImageButtonClickListener(new BackListener());
		companyzp_refresh_list = (PullToRefreshListView) findViewById(R.id.companyzp_refresh_list);
		company_zhaopin_editbtn = (Button) findViewById(R.id.company_zhaopin_editbtn);
		company_zhaopin_editbtn.setOnClickListener(this);
		// Both pull directions are enabled, but only pull-down triggers a reload.
		companyzp_refresh_list.setMode(PullToRefreshBase.Mode.BOTH);
		companyzp_refresh_list.setOnRefreshListener(this);
		// Must exist before the adapter is built and before getCompanyPro runs, because the
		// callback appends to it.
		data = new ArrayList<GetCompanyAtjobs>();
		getCompanyProAdapter = new GetCompanyProAdapter(this, data);
		companyzp_refresh_list.setAdapter(getCompanyProAdapter);
		getCompanyPro();
	}

	/**
	 * 获取登录公司发布的职位(getCompanyPro的atJobs)
	 */
	private void getCompanyPro() {
		CompanyManager.getCompanyPro("", Constant.checkUserLogin.getUid(), new onDataListener() {

			@Override
			public void onCompleted(String result) {
				// A null result skips parsing but still falls through to end the refresh, so the
				// spinner stops either way.
				if (result != null) {
					try {
						// Each element is re-serialised and passed to Jsonzhiwei, and the returned
						// jobs are appended. For example, two elements yielding 3 and 1 jobs give
						// 4 rows.
						JSONArray array = new JSONArray(result);
						for (int i = 0; i < array.length(); i++) {
							data.addAll(JsonGetCompanyAtjobs.Jsonzhiwei(array.getJSONObject(i).toString()));
						}
						getCompanyProAdapter.notifyDataSetChanged();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// Runs on every path, whether the result was null, parsed or failed.
				companyzp_refresh_list.onRefreshComplete();
				setLastUpdateTime(companyzp_refresh_list);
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
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Clearing first keeps each reload from appending a second copy of every job.
		data.clear();
		getCompanyPro();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Nothing is fetched here; the call only dismisses the pull-up indicator.
		companyzp_refresh_list.onRefreshComplete();
	}
}
