/*
 * Shows a screen built around a header bar. onCreate removes the window title, inflates the layout
 * and calls init, which runs initViews and then initEvents. initViews sets up the HeaderLayout in
 * left-title style with a back image whose BackListener closes the activity.
 */
package com.cymetix.action;

import android.os.Bundle;
import android.os.Message;
import android.view.Window;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cymetix.activity.R;
import com.cymetix.adapter.ActionAdapter;
import com.cymetix.base.BaseActivity;
import com.cymetix.entity.Action;
import com.cymetix.view.HeaderLayout;

import java.util.List;

public class PiPeiZhiweiActivity extends BaseActivity {
	private static final String tag = "PiPeiZhiweiActivity";
	
	private HeaderLayout mHeaderLayout;
	PullToRefreshListView action_refresh_list;
	private List<Action> list;
	private static List<Action> data;
	private ActionAdapter actionAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android throws if a window feature is requested
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pi_pei_zhiwei);
		init();
	}
	
	private void init() {
		initViews();
		initEvents();
	}
	
	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.pipeizhiwei_titile);
		mHeaderLayout.init(HeaderLayout.HeaderStyle.LEFT_TITLE_STYLE);
		mHeaderLayout.setCenterTitle("简历箱");
		mHeaderLayout.setLeftImage(R.drawable.pic_btnnext);
		mHeaderLayout.setOnLeftImageButtonClickListener(new BackListener());
	}
	
	@Override
	protected void networkAvailable() {

	}

	@Override
	protected void initEvents() {
		
	}
	
	@Override
	public void processMessage(Message msg) {

	}


	// 监听事件
	public class BackListener implements HeaderLayout.OnLeftImageButtonClickListener {

		@Override
		public void onClick() {
			// Qualified with the outer class because plain this here is the listener, which has no
			// finish method.
			PiPeiZhiweiActivity.this.finish();
		}
	}
}
