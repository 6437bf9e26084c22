/*
 * Personal center screen whose layout depends on a login flag. onCreate reads the boolean status
 * from the s_status preferences, and initViews then requests member info. If the flag is false, it
 * shows a 登录/注册 link that opens TypeActivity and hides the profile areas; otherwise it fills name,
 * experience, city and head image from Constant.checkUserLogin. The settings, resume and gallery
 * clicks check the same flag and show a login toast instead of opening their screens when it is
 * false. The share button dims the window, and onResume restores it through lp.
 */
package com.cymetix.tab;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cymetix.activity.LoginActivity;
import com.cymetix.activity.R;
import com.cymetix.activity.SharepagerActivity;
import com.cymetix.activity.TypeActivity;
import com.cymetix.base.BaseActivity;
import com.cymetix.entity.Constant;
import com.cymetix.function.BitmapUtil;
import com.cymetix.function.ImageHelper;
import com.cymetix.geren.GerenZuopinActivity;
import com.cymetix.geren.JianliActivity;
import com.cymetix.geren.SetActivity;
import com.cymetix.manager.GetUserInfoManager;

/**
 * @ClassName: GerenActivity
 * @Description: 个人中心界面
 */

public class GerenActivity extends BaseActivity implements View.OnClickListener {
	private static final String tag = "GerenActivity";
	private ImageButton geren_btn_share, btn_set;
	private RelativeLayout linner_jianli, linner_photogallery, img_head_rel;
	private ImageView geren_head_img, img_renzheng;
	/**
	 * One Intent shared by all clicks; each branch sets its own class before starting.
	 */
	Intent intent;
	private LinearLayout linner_info;
	private SharedPreferences.Editor editor;
	private TextView text_name, text_zhiye, text_address, text_jingyan;
	private ImageHelper mImageHelper;
	private Bitmap defaultBitmap;

	// 设置背景透明
	public WindowManager.LayoutParams lp;

	private boolean status;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_geren);
		intent = new Intent();
		SharedPreferences spf = this.getSharedPreferences("s_status",
				MODE_PRIVATE);
		editor = LoginActivity.editor;
		// Defaults to false when the key is absent, so a missing flag means logged out. It is read
		// only here, so a later login is seen only when this activity is created again.
		status = spf.getBoolean("status", false);
		Log.e(tag, "status-----------" + status);
		init();
	}

	/**
	 * The head image is also registered with this listener but matches no case, so tapping it does
	 * nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.geren_btn_share:
			lp.alpha = 0.5f;
			GerenActivity.this.getWindow().setAttributes(lp);
			intent.setClass(getApplication(), SharepagerActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_set:
			if (status == false) {
				Toast.makeText(this, "请先登录", Toast.LENGTH_LONG).show();
			} else {
				intent.setClass(this, SetActivity.class);
				startActivityForResult(intent, 1);
			}
			break;
		case R.id.linner_jianli:
			if (status == false) {
				Toast.makeText(this, "请先登录", Toast.LENGTH_LONG).show();
			} else {
				intent.setClass(this, JianliActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.linner_photogallery:
			if (status == false) {
				Toast.makeText(this, "请先登录", Toast.LENGTH_LONG).show();
			} else {
				intent.setClass(this, GerenZuopinActivity.class);
				startActivity(intent);
			}
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// lp was fetched in initViews during onCreate, so it is set by the time this first runs.
		// Full opacity undoes the share-button dimming.
		lp.alpha = 1.0f;
		GerenActivity.this.getWindow().setAttributes(lp);
	}

	private void init() {
		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		// Sent before any view lookup and regardless of the login flag, so Constant.checkUserLogin
		// must be non-null even when logged out.
		GetUserInfoManager.getUserInfo("getUserInfo",
				Constant.checkUserLogin.getUid(),"","1");// 获取会员信息
		btn_set = (ImageButton) findViewById(R.id.btn_set);
		geren_btn_share = (ImageButton) findViewById(R.id.geren_btn_share);
		linner_jianli = (RelativeLayout) findViewById(R.id.linner_jianli);
		linner_photogallery = (RelativeLayout) findViewById(R.id.linner_photogallery);

		linner_info = (LinearLayout) findViewById(R.id.linner_info);

		text_name = (TextView) findViewById(R.id.text_name);
		text_jingyan = (TextView) findViewById(R.id.text_jingyan);
		text_address = (TextView) findViewById(R.id.text_address);
		text_zhiye = (TextView) findViewById(R.id.text_zhiye);
		img_head_rel = (RelativeLayout) findViewById(R.id.img_head_rel);
		img_renzheng = (ImageView) findViewById(R.id.img_renzheng);
		linner_jianli.setOnClickListener(this);
		linner_photogallery.setOnClickListener(this);
		btn_set.setOnClickListener(this);
		geren_btn_share.setOnClickListener(this);
		geren_head_img = (ImageView) findViewById(R.id.geren_head_img);
		geren_head_img.setOnClickListener(this);
		// 背景透明
		lp = this.getWindow().getAttributes();

		mImageHelper = ImageHelper.getInstance(this);
		mImageHelper.setIsRound(true);
		defaultBitmap = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.person_image);
		defaultBitmap = BitmapUtil.toRoundBitmap(defaultBitmap);
		geren_head_img.setImageBitmap(defaultBitmap);

		// Logged-out branch: the name text becomes a link, and the head, info and certification
		// views are hidden but keep their space, since INVISIBLE is used rather than GONE.
		if (status == false) {
			text_name.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					intent.setClass(GerenActivity.this, TypeActivity.class);
					startActivity(intent);
					// Finishes after launching TypeActivity, so going back from there does not
					// return to this screen.
					finish();
				}
			});
			text_name.setText("登录/注册");
			img_head_rel.setVisibility(View.INVISIBLE);
			linner_info.setVisibility(View.INVISIBLE);
			img_renzheng.setVisibility(View.INVISIBLE);
		} else {
			// Logged-in branch reads every shown field from Constant.checkUserLogin. The head
			// image starts as the round default, and displayImage may replace it.
			text_name.setText(Constant.checkUserLogin.getReal_name());
			text_jingyan.setText(Constant.checkUserLogin.getJobyear());
			text_address.setText(Constant.checkUserLogin.getCity());
			linner_info.setVisibility(View.VISIBLE);
			text_name.setBackgroundResource(R.color.transparent);
			mImageHelper.displayImage(Constant.checkUserLogin.getHead_img(),
					geren_head_img);
			img_head_rel.setVisibility(View.VISIBLE);
			linner_info.setVisibility(View.VISIBLE);
			img_renzheng.setVisibility(View.VISIBLE);
		}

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
		// Back stays in the tab host, switching to the ZhiweiActivity tab, and finishes only when
		// the launch intent carried a "tag" string extra.
		mTabhost.setCurrentTabByTag(ZhiweiActivity.class.getName());
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().getString("tag") != null) {
			finish();
		}
	}
}
