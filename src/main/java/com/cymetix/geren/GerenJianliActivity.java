/*
 * Résumé screen that only sets up a header titled 个人简历, whose left image button closes the
 * activity. The remaining BaseActivity hooks are empty.
 */
package com.cymetix.geren;

import android.os.Bundle;
import android.os.Message;
import android.view.Window;

import com.cymetix.activity.R;
import com.cymetix.base.BaseActivity;
import com.cymetix.view.HeaderLayout;
import com.cymetix.view.HeaderLayout.HeaderStyle;
import com.cymetix.view.HeaderLayout.OnLeftImageButtonClickListener;

public class GerenJianliActivity extends BaseActivity {
	private HeaderLayout mHeaderLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_geren_jianli);
		init();
	}

	private void init() {
		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.geren_jianli_header);
		// The title is set before init(...) here, the reverse of the order in EduActivity; keep
		// this in mind when changing what HeaderLayout.init does.
		mHeaderLayout.setCenterTitle("个人简历");
		mHeaderLayout.init(HeaderStyle.LEFT_TITLE_STYLE);
		mHeaderLayout.setLeftImage(R.drawable.pic_btnnext);
		mHeaderLayout.setOnLeftImageButtonClickListener(new onBackListener());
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
	class onBackListener implements OnLeftImageButtonClickListener{

		@Override
		public void onClick() {
			// Closes the screen without returning a result.
			finish();
		}
		
	}

}
