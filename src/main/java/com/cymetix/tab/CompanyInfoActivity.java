/*
 * Profile screen for a company user. initViews fills the name and head image from the logged-in
 * user held in Constant.checkUserLogin and asks CompanyManager for the company profile. It also
 * registers this activity as the click listener for the settings and share buttons and two rows.
 * The share click dims the window to half opacity before opening the share page, and onResume
 * restores full opacity, both through the lp read in onCreate.
 */
package com.cymetix.tab;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cymetix.activity.R;
import com.cymetix.activity.SharepagerActivity;
import com.cymetix.base.BaseActivity;
import com.cymetix.entity.Constant;
import com.cymetix.function.BitmapUtil;
import com.cymetix.function.ImageHelper;
import com.cymetix.manager.CompanyManager;
import com.cymetix.geren.CompanyInfoPagerActivity;
import com.cymetix.geren.CompanyZhaopinActivity;
import com.cymetix.geren.SetActivity;

/**
 * @ClassName: CompanyInfoActivity
 * @Description: 企业用户个人信息界面
 */

public class CompanyInfoActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageButton company_info_setbtn;
	private TextView text_name, company_info_cnametext, company_info_znametext;
	private RelativeLayout company_info_relInformation, company_info_relziliao;
	private Intent intent;
	private ImageView company_info_headimg;
	private ImageHelper mImageHelper;
	private Bitmap defaultBitmap;

	// 设置背景透明
	public WindowManager.LayoutParams lp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_info);
		// Read once here; onClick and onResume both change alpha on this same object.
		lp = this.getWindow().getAttributes();
		init();
	}

	@Override
	public void onClick(View v) {
		intent = new Intent();
		switch (v.getId()) {
		case R.id.company_info_sharebtn:
			// Half opacity stays on until the next onResume, for example when returning from the
			// share page.
			lp.alpha = 0.5f;
			this.getWindow().setAttributes(lp);
			intent.setClass(getApplication(), SharepagerActivity.class);
			startActivity(intent);
			break;
		case R.id.company_info_setbtn:
			// Only the settings screen receives the type=niuren extra.
			intent.putExtra("type", "niuren");
			intent.setClass(this, SetActivity.class);
			startActivity(intent);
			break;
		case R.id.company_info_relziliao:
			intent.setClass(this, CompanyInfoPagerActivity.class);
			startActivity(intent);
			break;
		case R.id.company_info_relInformation:
			intent.setClass(this, CompanyZhaopinActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also runs on first display, so the window always starts at full opacity.
		lp.alpha = 1.0f;
		this.getWindow().setAttributes(lp);

	}

	private void init() {
		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		company_info_setbtn = (ImageButton) findViewById(R.id.company_info_setbtn);
		company_info_relziliao = (RelativeLayout) findViewById(R.id.company_info_relziliao);
		company_info_relInformation = (RelativeLayout) findViewById(R.id.company_info_relInformation);
		text_name = (TextView) findViewById(R.id.text_name);
		company_info_cnametext = (TextView) findViewById(R.id.company_info_cnametext);
		company_info_znametext = (TextView) findViewById(R.id.company_info_znametext);
		// Constant.checkUserLogin must be set before this screen opens, or this line throws.
		text_name.setText(Constant.checkUserLogin.getReal_name());
		// 获取公司资料
		CompanyManager.getCompanyPro("", Constant.checkUserLogin.getUid());
		company_info_setbtn.setOnClickListener(this);
		findViewById(R.id.company_info_sharebtn).setOnClickListener(this);
		company_info_relziliao.setOnClickListener(this);
		company_info_relInformation.setOnClickListener(this);

		company_info_headimg = (ImageView) findViewById(R.id.company_info_headimg);
		mImageHelper = ImageHelper.getInstance(this);
		mImageHelper.setIsRound(true);
		// The round default picture shows at once; displayImage below may then replace it with the
		// user's head image.
		defaultBitmap = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.person_image);
		defaultBitmap = BitmapUtil.toRoundBitmap(defaultBitmap);
		company_info_headimg.setImageBitmap(defaultBitmap);
		mImageHelper.displayImage(Constant.checkUserLogin.getHead_img(),
				company_info_headimg);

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
	public void onBackPressed() {
		// Back switches the tab host to the ZhiyeActivity tab without calling super. It finishes
		// only when this screen was launched with a "tag" string extra.
		mTabhost.setCurrentTabByTag(ZhiyeActivity.class.getName());
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().getString("tag") != null) {
			finish();
		}
	}

}
