/*
 * Shows the logged-in company user's profile and sends each row to an editor screen. initViews
 * finds the header, ten rows, their text views and the avatar, and makes this activity the click
 * listener for every row. initEvents fills the texts from three static holders in Constant:
 * checkUserLogin for the avatar, getUserInfo for name and gender, and getCompanyPro for company
 * fields. Because onResume calls initEvents again, values are re-read each time the screen
 * returns, and on first launch initEvents runs twice, once from onCreate and once from onResume.
 */
package com.cymetix.geren;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cymetix.activity.CompanyGerenItemActivity;
import com.cymetix.activity.CompanyLiangdianActivity;
import com.cymetix.activity.R;
import com.cymetix.base.BaseActivity;
import com.cymetix.entity.Constant;
import com.cymetix.function.BitmapUtil;
import com.cymetix.function.ImageHelper;
import com.cymetix.view.HeaderLayout;
import com.cymetix.view.HeaderLayout.HeaderStyle;
import com.cymetix.view.HeaderLayout.OnLeftImageButtonClickListener;

public class CompanyGerenInfoActivity extends BaseActivity implements
		OnClickListener {

	private HeaderLayout mHeaderLayout;
	/**
	 * Replaced by a fresh Intent on every row click, so extras from one click never carry into the
	 * next.
	 */
	private Intent intent;
	private RelativeLayout rel_companygereninfo_head;
	private RelativeLayout rel_companygereninfo_name;
	private RelativeLayout rel_companygereninfo_sex;
	private RelativeLayout rel_companygereninfo_info;
	private RelativeLayout rel_companygereninfo_jianchen;
	private RelativeLayout rel_companygereninfo_guimo;
	private RelativeLayout rel_companygereninfo_quanchen;
	private RelativeLayout rel_companygereninfo_address;
	private RelativeLayout rel_companygereninfo_liangdian;
	private RelativeLayout rel_companygereninfo_jieshao;

	private TextView text_companygereninfo_name;
	private TextView text_companygereninfo_sex;
	private TextView text_companygereninfo_jianchen;
	private TextView text_companygereninfo_guimo;
	private TextView text_companygereninfo_quanchen;
	private TextView text_companygereninfo_address;
	private TextView text_companygereninfo_liangdian;
	private TextView text_companygereninfo_jieshao;
	private ImageView img_companygereninfo_head;

	// 网络加载图片
	private Bitmap defaultBitmap;
	/**
	 * Loader used to fetch the avatar into img_companygereninfo_head, taken from
	 * ImageHelper.getInstance on each initEvents call.
	 */
	private ImageHelper mImageHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_company_geren_info);
		intent = new Intent();
		init();
	}

	private void init() {
		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.companygereninfo_title);
		mHeaderLayout.init(HeaderStyle.LEFT_TITLE_STYLE);
		mHeaderLayout.setCenterTitle("个人信息");
		mHeaderLayout.setLeftImage(R.drawable.pic_btnnext);
		mHeaderLayout.setOnLeftImageButtonClickListener(new BackListener());

		rel_companygereninfo_head = (RelativeLayout) findViewById(R.id.rel_companygereninfo_head);
		rel_companygereninfo_name = (RelativeLayout) findViewById(R.id.rel_companygereninfo_name);
		rel_companygereninfo_sex = (RelativeLayout) findViewById(R.id.rel_companygereninfo_sex);
		rel_companygereninfo_info = (RelativeLayout) findViewById(R.id.rel_companygereninfo_info);
		rel_companygereninfo_jianchen = (RelativeLayout) findViewById(R.id.rel_companygereninfo_jianchen);
		rel_companygereninfo_guimo = (RelativeLayout) findViewById(R.id.rel_companygereninfo_guimo);
		rel_companygereninfo_quanchen = (RelativeLayout) findViewById(R.id.rel_companygereninfo_quanchen);
		rel_companygereninfo_address = (RelativeLayout) findViewById(R.id.rel_companygereninfo_address);
		rel_companygereninfo_liangdian = (RelativeLayout) findViewById(R.id.rel_companygereninfo_liangdian);
		rel_companygereninfo_jieshao = (RelativeLayout) findViewById(R.id.rel_companygereninfo_jieshao);

		text_companygereninfo_name = (TextView) findViewById(R.id.text_companygereninfo_name);
		text_companygereninfo_sex = (TextView) findViewById(R.id.text_companygereninfo_sex);
		text_companygereninfo_jianchen = (TextView) findViewById(R.id.text_companygereninfo_jianchen);
		text_companygereninfo_guimo = (TextView) findViewById(R.id.text_companygereninfo_guimo);
		text_companygereninfo_quanchen = (TextView) findViewById(R.id.text_companygereninfo_quanchen);
		text_companygereninfo_address = (TextView) findViewById(R.id.text_companygereninfo_address);
		text_companygereninfo_liangdian = (TextView) findViewById(R.id.text_companygereninfo_liangdian);
		text_companygereninfo_jieshao = (TextView) findViewById(R.id.text_companygereninfo_jieshao);
		img_companygereninfo_head = (ImageView) findViewById(R.id.img_companygereninfo_head);

		// Every row, the head and info rows included, reports its taps to onClick(View) below.
		rel_companygereninfo_head.setOnClickListener(this);
		rel_companygereninfo_name.setOnClickListener(this);
		rel_companygereninfo_sex.setOnClickListener(this);
		rel_companygereninfo_info.setOnClickListener(this);
		rel_companygereninfo_jianchen.setOnClickListener(this);
		rel_companygereninfo_guimo.setOnClickListener(this);
		rel_companygereninfo_quanchen.setOnClickListener(this);
		rel_companygereninfo_address.setOnClickListener(this);
		rel_companygereninfo_liangdian.setOnClickListener(this);
		rel_companygereninfo_jieshao.setOnClickListener(this);
	}

	/**
	 * Finishes the activity from the header's left button, the same result as the default back
	 * key.
	 */
	public class BackListener implements OnLeftImageButtonClickListener {
		@Override
		public void onClick() {
			CompanyGerenInfoActivity.this.finish();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		intent = new Intent();
		// Rows with a plain text value open UpdateInfoActivity and differ only in the set_title
		// string; the address row, for example, sends set_title "公司地址". The info and liangdian
		// rows open their own activities with no extras. An id with no case, such as the head row,
		// starts nothing.
		switch (v.getId()) {
		case R.id.rel_companygereninfo_name:
			intent.putExtra("set_title", "姓名");
			intent.setClass(this, UpdateInfoActivity.class);
			startActivity(intent);
			break;
		case R.id.rel_companygereninfo_sex:
			intent.putExtra("set_title", "性别");
			intent.setClass(this, UpdateInfoActivity.class);
			startActivity(intent);
			break;
		case R.id.rel_companygereninfo_info:
			intent.setClass(this, CompanyGerenItemActivity.class);
			startActivity(intent);
			break;
		case R.id.rel_companygereninfo_jianchen:
			intent.putExtra("set_title", "公司简称");
			intent.setClass(this, UpdateInfoActivity.class);
			startActivity(intent);
			break;
		case R.id.rel_companygereninfo_guimo:
			intent.putExtra("set_title", "公司规模");
			intent.setClass(this, UpdateInfoActivity.class);
			startActivity(intent);
			break;
		case R.id.rel_companygereninfo_quanchen:
			intent.putExtra("set_title", "公司全称");
			intent.setClass(this, UpdateInfoActivity.class);
			startActivity(intent);
			break;
		case R.id.rel_companygereninfo_address:
			intent.putExtra("set_title", "公司地址");
			intent.setClass(this, UpdateInfoActivity.class);
			startActivity(intent);
			break;
		case R.id.rel_companygereninfo_liangdian:
			intent.setClass(this, CompanyLiangdianActivity.class);
			startActivity(intent);
			break;
		case R.id.rel_companygereninfo_jieshao:
			intent.putExtra("set_title", "公司介绍");
			intent.setClass(this, UpdateInfoActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void networkAvailable() {

	}

	@Override
	public void processMessage(Message msg) {

	}

	@Override
	protected void initEvents() {
		// 默认圆形头像
		defaultBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.company_image);
		// The resource is decoded and rounded again on every initEvents call, so each onResume
		// repeats this work. The rounded placeholder is put into the view before displayImage is
		// asked for the avatar.
		defaultBitmap = BitmapUtil.toRoundBitmap(defaultBitmap);
		img_companygereninfo_head.setImageBitmap(defaultBitmap);

		mImageHelper = ImageHelper.getInstance(this);
		// The round flag is set on the helper before displayImage, so it is in place for the
		// avatar request that follows.
		mImageHelper.setIsRound(true);
		// 加载用户头像
		mImageHelper.displayImage(Constant.checkUserLogin.getHead_img(),
				img_companygereninfo_head);

		// Constant.getUserInfo and Constant.getCompanyPro are used without null checks. Both must
		// be loaded before this screen opens, or initEvents throws a NullPointerException.
		text_companygereninfo_name.setText(Constant.getUserInfo.getReal_name());
		// Gender code 1 shows 男, 2 shows 女, and any other value, for example 0, shows 保密.
		if (Constant.getUserInfo.getGender() == 1) {
			text_companygereninfo_sex.setText("男");
		} else if (Constant.getUserInfo.getGender() == 2) {
			text_companygereninfo_sex.setText("女");
		} else {
			text_companygereninfo_sex.setText("保密");
		}

		// 公司简称
		text_companygereninfo_jianchen.setText(Constant.getCompanyPro
				.getCompany_name_short());
		// 规模
		text_companygereninfo_guimo.setText(Constant.getCompanyPro.getScope());
		// 全称
		text_companygereninfo_quanchen.setText(Constant.getCompanyPro
				.getCompany_name());
		// 地址
		text_companygereninfo_address.setText(Constant.getCompanyPro.getCity());
		// 亮点
		text_companygereninfo_liangdian.setText(Constant.getCompanyPro
				.getCom_tag_array());
		// 介绍
		text_companygereninfo_jieshao.setText(Constant.getCompanyPro
				.getCompany_about());
	}
	@Override
	protected void onResume() {
		// Reloads every text and the avatar from Constant each time the screen comes back to the
		// foreground, including after an editor screen it opened closes.
		super.onResume();
		// 刷新显示的信息
		initEvents();

	}

}
