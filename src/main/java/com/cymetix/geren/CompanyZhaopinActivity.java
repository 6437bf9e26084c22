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
import com.cymetix.base.BaseActivity;
import com.cymetix.view.HeaderLayout;
import com.cymetix.view.HeaderLayout.HeaderStyle;
import com.cymetix.view.HeaderLayout.OnLeftImageButtonClickListener;

/**
 * Job list screen with a pull-to-refresh list and an edit button that opens AddZhiweiActivity.
 */
public class CompanyZhaopinActivity extends BaseActivity implements
		OnClickListener, OnRefreshListener2<ListView> {
	private HeaderLayout mHeaderLayout;
	private Button company_zhaopin_editbtn;
	private Intent intent;
	private PullToRefreshListView companyzp_refresh_list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_company_zhaopin);
		// One Intent is shared by every click on the edit button.
		intent = new Intent();
		init();
	}

	private void init() {
		initViews();
		initEvents();
	}

	@Override
	public void onClick(View v) {
		// Only company_zhaopin_editbtn is handled; clicks from any other view id are ignored.
		switch (v.getId()) {
		case R.id.company_zhaopin_editbtn:
			intent.setClass(CompanyZhaopinActivity.this,
					AddZhiweiActivity.class);
			startActivity(intent);
			break;
		}

	}

	/**
	 * Closes this screen.
	 */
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

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

	}
}
