/*
 * Builds a job-posting form from eight tappable rows, each paired with a TextView, plus a confirm
 * button, and every row and the button report clicks to this activity's onClick. On confirm,
 * onClick reads the text shown in the row TextViews and adds the company email and uid of the
 * logged-in user held in Constant.checkUserLogin. It then hands everything to
 * SaveCompanyOfferManager.SaveCompanyOffer. The header's back image finishes the activity.
 */
package com.cymetix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cymetix.base.BaseActivity;
import com.cymetix.entity.Constant;
import com.cymetix.manager.SaveCompanyOfferManager;
import com.cymetix.view.HeaderLayout;

public class AddZhiweiActivity extends BaseActivity implements View.OnClickListener {
	private static final String tag = "AddZhiweiActivity";

	private HeaderLayout mHeaderLayout;

	private String content, address;

	private Intent intent;
	private Button addzhiwei_zhaopin_surebtn;
	private RelativeLayout addzhiwei_rel_type, addzhiwei_rel_name,
			addzhiwei_rel_money, addzhiwei_rel_job, addzhiwei_rel_xueli,
			addzhiwei_rel_city, addzhiwei_rel_info, addzhiwei_rel_address;
	private TextView addzhiwei_text_type, addzhiwei_text_name,
			addzhiwei_text_money, addzhiwei_text_job, addzhiwei_text_xueli,
			addzhiwei_text_city, addzhiwei_text_info, addzhiwei_text_address;

	/**
	 * The three ids and the two salary bounds are sent as decimal strings on save; an int field
	 * left unassigned keeps Java's default 0 and goes out as "0".
	 */
	private int iid1;
	private int iid2;
	private int iid3;
	private int salary_min;
	private int salary_max;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_zhiwei);
		intent = new Intent();
		init();
	}

	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.addzhiwei_header);
		mHeaderLayout.setCenterTitle("招聘职位");
		mHeaderLayout.init(HeaderLayout.HeaderStyle.LEFT_TITLE_STYLE);
		mHeaderLayout.setLeftImage(R.drawable.pic_btnnext);
		mHeaderLayout.setOnLeftImageButtonClickListener(new BackListener());

		addzhiwei_rel_type = (RelativeLayout) findViewById(R.id.addzhiwei_rel_type);
		addzhiwei_rel_name = (RelativeLayout) findViewById(R.id.addzhiwei_rel_name);
		addzhiwei_rel_money = (RelativeLayout) findViewById(R.id.addzhiwei_rel_money);
		addzhiwei_rel_job = (RelativeLayout) findViewById(R.id.addzhiwei_rel_job);
		addzhiwei_rel_xueli = (RelativeLayout) findViewById(R.id.addzhiwei_rel_xueli);
		addzhiwei_rel_city = (RelativeLayout) findViewById(R.id.addzhiwei_rel_city);
		addzhiwei_rel_info = (RelativeLayout) findViewById(R.id.addzhiwei_rel_info);
		addzhiwei_rel_address = (RelativeLayout) findViewById(R.id.addzhiwei_rel_address);
		// All eight rows share this activity as their listener, so onClick tells them apart by
		// view id.
		addzhiwei_rel_type.setOnClickListener(this);
		addzhiwei_rel_name.setOnClickListener(this);
		addzhiwei_rel_money.setOnClickListener(this);
		addzhiwei_rel_job.setOnClickListener(this);
		addzhiwei_rel_xueli.setOnClickListener(this);
		addzhiwei_rel_city.setOnClickListener(this);
		addzhiwei_rel_info.setOnClickListener(this);
		addzhiwei_rel_address.setOnClickListener(this);

		addzhiwei_text_type = (TextView) findViewById(R.id.addzhiwei_text_type);
		addzhiwei_text_name = (TextView) findViewById(R.id.addzhiwei_text_name);
		addzhiwei_text_money = (TextView) findViewById(R.id.addzhiwei_text_money);
		addzhiwei_text_job = (TextView) findViewById(R.id.addzhiwei_text_job);
		addzhiwei_text_xueli = (TextView) findViewById(R.id.addzhiwei_text_xueli);
		addzhiwei_text_city = (TextView) findViewById(R.id.addzhiwei_text_city);
		addzhiwei_text_info = (TextView) findViewById(R.id.addzhiwei_text_info);
		addzhiwei_text_address = (TextView) findViewById(R.id.addzhiwei_text_address);
		addzhiwei_zhaopin_surebtn = (Button) findViewById(R.id.addzhiwei_zhaopin_surebtn);
		addzhiwei_zhaopin_surebtn.setOnClickListener(this);
	}

	private void init() {
		initViews();
		initEvents();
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
	public void onClick(View v) {
		// Row clicks match no case and fall to default, so only the confirm button acts here.
		switch (v.getId()) {
		case R.id.addzhiwei_zhaopin_surebtn:
			// 获取职位名称
			String addzhiwei_text_nameStr = addzhiwei_text_name.getText().toString();
			// Company, date and phone go out as empty strings rather than being read from the
			// form.
			String company = "";
			/** 所在地区 **/
			String city = addzhiwei_text_city.getText().toString();
			/** 职位类别 **/
			String job = addzhiwei_text_job.getText().toString();
			/** 学位要求 **/
			String degree = addzhiwei_text_xueli.getText().toString();
			/** 上班地点 **/
			String address = addzhiwei_text_address.getText().toString();
			String date = "";
			String phone = "";
			/** 邮箱 **/
			String email = Constant.checkUserLogin.getCompany_email();
			/** 职位描述 **/
			String description = addzhiwei_text_info.getText().toString();

			// Every argument is a String, so the order is kept only by position: swapping city and
			// job, for example, still compiles but saves the wrong data. The two literal empty
			// strings fill the seventh and last slots, and the int fields become text through +
			// "", so 0 becomes "0".
			SaveCompanyOfferManager.SaveCompanyOffer(addzhiwei_text_nameStr, company,
					iid1 + "", iid2 + "", iid3 + "", phone, "", salary_min
							+ "", salary_max + "", date, city, job, degree,
					address, email, description, Constant.checkUserLogin
							.getUid(), "");

			// The activity stays open after the save call and reads no result from it.
			break;

		default:
			break;
		}
	}

	// 监听事件
	public class BackListener implements HeaderLayout.OnLeftImageButtonClickListener {

		@Override
		public void onClick() {
			// Uses the outer reference because this inside the listener is not the activity.
			AddZhiweiActivity.this.finish();
		}
	}
}
