/*
 * Shows the industry-news screen. onCreate hides the system title bar, inflates the layout and
 * runs init, which builds a header with a centred title and a left back image. Tapping that image
 * or pressing Back finishes the activity. The network, message and event hooks required by
 * BaseActivity are left empty.
 */
package com.cymetix.action;

import android.os.Bundle;
import android.os.Message;
import android.view.Window;

import com.cymetix.activity.R;
import com.cymetix.base.BaseActivity;
import com.cymetix.view.HeaderLayout;
import com.cymetix.view.HeaderLayout.HeaderStyle;

/**
 * 行业资讯
 *
 */
public class HangYeZiXunMainActivity extends BaseActivity {

	private static final String tag="HangYeZiXunMainActivity";
	
	private HeaderLayout mHeaderLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//设置不显示系统title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Inflated only after the no-title request, because Android does not allow window features
		// to be requested once content has been set.
		setContentView(R.layout.activity_hang_ye_zi_xun_main);

		init();
	}
	
	private void init(){
		
		initViews();
		
		initEvents();
	}

	@Override
	protected void initViews() {
		
		mHeaderLayout = (HeaderLayout) findViewById(R.id.hangye_title);

		mHeaderLayout.init(HeaderStyle.LEFT_TITLE_STYLE);

		mHeaderLayout.setCenterTitle("行业资讯");

		mHeaderLayout.setLeftImage(R.drawable.pic_btnnext);

		mHeaderLayout.setOnLeftImageButtonClickListener(new BackListener());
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
