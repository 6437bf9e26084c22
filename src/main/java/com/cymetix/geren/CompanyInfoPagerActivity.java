/*
 * Shows the logged-in company's profile as four text fields, with a button that opens
 * CompanyGerenInfoActivity for editing. initViews asks CompanyManager.getCompanyPro for the
 * profile of the user in Constant.checkUserLogin, passing no listener. It then reads the shared
 * Constant.getCompanyPro object straight away, so the fields show whatever that object holds at
 * that moment. No callback updates them later.
 */
package com.cymetix.geren;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cymetix.activity.R;
import com.cymetix.base.BaseActivity;
import com.cymetix.entity.Constant;
import com.cymetix.manager.CompanyManager;
import com.cymetix.view.HeaderLayout;
import com.cymetix.view.HeaderLayout.HeaderStyle;
import com.cymetix.view.HeaderLayout.OnLeftImageButtonClickListener;

public class CompanyInfoPagerActivity extends BaseActivity {
	private HeaderLayout mHeaderLayout;
	private TextView company_info_jieshao, company_info_people,
			company_info_cpname, company_info_address;
	private Button company_info_editbtn;
	private Intent intent;
	private static final String tag = "CompanyInfoPagerActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_company_info_pager);
		// Created once and reused by every edit-button click. Only its target class is ever set,
		// so repeated clicks start the same screen.
		intent = new Intent();
		init();
	}

	private void init() {
		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.company_info_header);
		mHeaderLayout.init(HeaderStyle.LEFT_TITLE_STYLE);
		mHeaderLayout.setCenterTitle("公司资料");
		mHeaderLayout.setLeftImage(R.drawable.pic_btnnext);
		mHeaderLayout.setOnLeftImageButtonClickListener(new BackListener());
		// Fire-and-forget request with no listener; nothing in this class waits for or handles its
		// result.
		CompanyManager.getCompanyPro("", Constant.checkUserLogin.getUid());
		company_info_jieshao = (TextView) findViewById(R.id.company_info_jieshao);
		company_info_people = (TextView) findViewById(R.id.company_info_people);
		company_info_cpname = (TextView) findViewById(R.id.company_info_cpname);
		company_info_address = (TextView) findViewById(R.id.company_info_address);
		// Reads the shared Constant.getCompanyPro synchronously, right after the request above was
		// issued. If that object is null at this point, this line throws.
		company_info_jieshao.setText(Constant.getCompanyPro
				.getCompany_about());
		company_info_people.setText(Constant.getCompanyPro.getScope());
		company_info_cpname.setText(Constant.getCompanyPro.getCompany_name());
		company_info_address.setText(Constant.getCompanyPro.getCity());
		company_info_editbtn = (Button) findViewById(R.id.company_info_editbtn);

		company_info_editbtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				intent.setClass(CompanyInfoPagerActivity.this,
						CompanyGerenInfoActivity.class);
				startActivity(intent);
			}
		});

	}

	@Override
	protected void initEvents() {

	}

	public class BackListener implements OnLeftImageButtonClickListener {

		@Override
		public void onClick() {
			// The header's left image button only closes this screen; no result is returned to the
			// caller.
			finish();
		}

	}

	@Override
	protected void networkAvailable() {

	}

	@Override
	public void processMessage(Message msg) {

	}
}
