/*
 * Shows a job posting's detail screen. It fills the job fields from the launching Intent's extras,
 * then posts form requests to one http.php endpoint: to load the company profile and its other
 * postings, to read and toggle the saved-job state, to submit a resume, and to fetch an encoded
 * chat id before opening the chat screen. Each request goes through DataUtil.loadPost with a new
 * Handler and an onDataListener callback that parses the JSON reply and writes fields such as
 * member_uid, hx_name and info, which later click handlers read. Header buttons switch between the
 * job panel and the company panel, dim the window before opening the share screen, or finish the
 * screen.
 */
package com.cymetix.zhiwei;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cymetix.activity.LoginActivity;
import com.cymetix.activity.R;
import com.cymetix.activity.SharepagerActivity;
import com.cymetix.adapter.GetCompanyProAdapter;
import com.cymetix.base.BaseActivity;
import com.cymetix.entity.Constant;
import com.cymetix.entity.GetCompanyAtjobs;
import com.cymetix.function.BitmapUtil;
import com.cymetix.function.DataUtil;
import com.cymetix.function.ImageHelper;
import com.cymetix.function.onDataListener;
import com.cymetix.json.JsonGetCompanyAtjobs;
import com.cymetix.liaotian.ChatActivity;
import com.cymetix.view.HeaderLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks for the contact, resume and favorite bars, and registers inner listener
 * classes for the header buttons.
 */
public class CompanyActivity extends BaseActivity implements View.OnClickListener {
	private HeaderLayout mHeaderLayout;
	private static final String TAG = "CompangActivity";
	private ImageView zhiwei_img, zhiwei_compang_img, company_btn_share,
			company_img_shoucang;;
	private ListView company_zhiwei_list;
	private Bundle bundle;
	private Button company_btn_lianxi;
	private List<GetCompanyAtjobs> list;
	private Intent intent, intent2;
	private Bitmap bitmap;
	/** 职位的对象 **/
	private static List<GetCompanyAtjobs> data;
	/** 获取公司发布职位适配器 **/
	private GetCompanyProAdapter getCompanyProAdapter;

	private TextView zhiwei_address_text, zhiwei_name_text, zhiwei_money_text,
			zhiwei_year_text, zhiwei_xueli_text, zhiwei_numberpeople_text,
			zhiwei_infoaddress_text, zhiwei_youhuo_miaoshu, zhiwei_people_name,
			zhiwei_companyname_text, zhiwei_companyjianjie_numeber,
			zhiwei_people_name2, zhiwei_companyname_text2,
			zhiwei_people_zhiwei, zhiwei_company_jieshao,
			zhiwei_companyjianjie_name, zhiwei_companyjianjie_address;
	/** 注册成功后的用户ID **/
	private String userid;
	/** 圆形图片 **/
	private ImageHelper imageHelper;
	// 保存登录的登录状态
	private SharedPreferences.Editor editor;
	// 保存登陆的状态
	private boolean status;
	private LinearLayout company_lin_lianxi, company_lin_toujl,
			company_linear_bom, company_linear_shoucang;
	/**
	 * Job id from the "zhiweiId" extra, defaulting to 0; every request sends it as the oid string,
	 * so a missing extra sends "0".
	 */
	private int zhiwei_id;
	/**
	 * member_uid and hx_name stay null until the getCompanyPro reply sets them, so the resume and
	 * chat clicks depend on that reply having arrived; hx_nameCode is set only by the Encrypt
	 * reply.
	 */
	private String member_uid, infoState, info, hx_name, hx_nameCode,
			head_img;
	private RelativeLayout zhiwei_company_info, zhiwei_info_rel;
	/**
	 * Copied from the collect reply's "status" flag; the shown code only logs it, and the icon is
	 * driven by info instead.
	 */
	private boolean shoucang_status;
	private String zhiwei_Uid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去除标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_company);

		// One Intent is reused for both the share screen and the chat screen, so a "userId" extra
		// put for chat stays on it for later share launches.
		intent2 = new Intent();
		// The login flag must be read before init(), because initViews uses status to decide
		// whether the bottom action bar is shown.
		SharedPreferences spf = getSharedPreferences("s_status",
				MODE_PRIVATE);
		editor = LoginActivity.editor;
		status = spf.getBoolean("status", false);
		Log.e(TAG, "status-----------" + status);

		// Turns on round images for the displayImage calls that load the contact logo.
		imageHelper = ImageHelper.getInstance(this);
		imageHelper.setIsRound(true);

		// The launching Intent must be stored before init(), since initViews reads all job extras
		// from it.
		intent = getIntent();

		init();

		zhiwei_id = intent.getIntExtra("zhiweiId", 0);
		zhiwei_Uid = intent.getStringExtra("zhiweiUid");
		/** 获取公司发布的职位 ***/
		getCompanyPro(zhiwei_id + "", zhiwei_Uid);
		/** 查看该职位是否收藏 ***/
		Log.e(TAG, "uid-------------" + Constant.checkUserLogin.getUid());
		// A "get" query that only reads the saved state; its reply sets the favorite icon and also
		// shows the server's info text as a toast when the screen opens.
		collectPosition("collectPosition", "get", zhiwei_id + "",
				Constant.checkUserLogin.getUid());
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.company_lin_lianxi: // 联系
			// hx_name comes from optString, which yields "" when the key is absent, so both the
			// null and the empty cases show the no-chat toast instead of calling Encrypt.
			if (hx_name != null && hx_name != "" && !hx_name.equals("")
					&& !hx_name.equals(null)) {
				// Asks the server to encode the chat username; the reply handler opens
				// ChatActivity with the encoded id.
				Encrypt("Encrypt", hx_name, "encode");
			} else {
				Toast.makeText(this, "该用户暂不支持聊天", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.company_lin_toujl: // 发起投简历
			// Sends the logged-in user, this job id and the company's member_uid taken from the
			// getCompanyPro reply.
			userResumePost("userResumePost", Constant.checkUserLogin.getUid(),
					zhiwei_id + "", member_uid);
			break;
		case R.id.company_linear_shoucang: // 收藏
			// Reads the icon's current background to tell hollow (pic_collection02) from solid.
			// Both branches send the same "set" request and flip the icon at once, and the reply
			// handler then sets the icon again from the server's info text.
			if (company_img_shoucang.getBackground().getConstantState().equals(
					getDrawable(R.drawable.pic_collection02).getConstantState())) { // 判断收藏图标为空心或者实心
				collectPosition("collectPosition", "set", zhiwei_id + "",
						Constant.checkUserLogin.getUid());
				company_img_shoucang.setBackgroundResource(R.drawable.pic_collection01);
			} else {
				collectPosition("collectPosition", "set", zhiwei_id + "",
						Constant.checkUserLogin.getUid());
				company_img_shoucang.setBackgroundResource(R.drawable.pic_collection02);
			}
			break;
		}
	}

	/** 从该页退出时的布局变化回来 ***/
	public WindowManager.LayoutParams lp;

	@Override
	protected void onResume() {
		super.onResume();
		// lp is the window attributes object captured in initViews; resetting alpha to 1 undoes
		// the 0.7 dimming that ShareListener applies before opening the share screen.
		lp.alpha = 1f;
		getWindow().setAttributes(lp);
	}

	/**
	 * 功 能:初始化函数
	 */
	private void init() {
		initViews();
		initEvents();
	}

	/**
	 * 功 能:控件的初始化函数
	 */
	@Override
	protected void initViews() {
		// The header gets two center tabs (job list, company profile), a share image on the right
		// and a back image on the left.
		mHeaderLayout = (HeaderLayout) findViewById(R.id.company_info_title);
		mHeaderLayout
				.init(HeaderLayout.HeaderStyle.MAIN_TITLE_STYLE);
		mHeaderLayout.setCenterBtnTitle("招聘职位",
				"公司简介");
		mHeaderLayout
				.setRightImage(R.drawable.pic_topshare);
		mHeaderLayout
				.setLeftImage(R.drawable.pic_btnnext);
		
		zhiwei_company_info = (RelativeLayout) findViewById(R.id.zhiwei_company_info);
		zhiwei_info_rel = (RelativeLayout) findViewById(R.id.zhiwei_info_rel);

		mHeaderLayout
				.setOnLeftImageButtonClickListener(new BackListener());
		mHeaderLayout
				.setOnRightImageButtonClickListener(new ShareListener());
		mHeaderLayout
				.setOnLeftCenterButtonClickListener(new LeftCenterBtn());
		mHeaderLayout
				.setOnRightCenterButtonClickListener(new RightCenterBtn());

		zhiwei_img = (ImageView) findViewById(R.id.zhiwei_img);
		zhiwei_name_text = (TextView) findViewById(R.id.zhiwei_name_text);
		zhiwei_money_text = (TextView) findViewById(R.id.zhiwei_money_text);
		zhiwei_year_text = (TextView) findViewById(R.id.zhiwei_year_text);
		zhiwei_xueli_text = (TextView) findViewById(R.id.zhiwei_xueli_text);
		zhiwei_address_text = (TextView) findViewById(R.id.zhiwei_address_text);
		zhiwei_numberpeople_text = (TextView) findViewById(R.id.zhiwei_numberpeople_text);
		zhiwei_infoaddress_text = (TextView) findViewById(R.id.zhiwei_infoaddress_text);
		zhiwei_youhuo_miaoshu = (TextView) findViewById(R.id.zhiwei_youhuo_miaoshu);
		zhiwei_companyname_text = (TextView) findViewById(R.id.zhiwei_companyname_text);
		company_linear_bom = (LinearLayout) findViewById(R.id.company_linear_bom);
		company_img_shoucang = (ImageView) findViewById(R.id.company_img_shoucang);
		company_linear_shoucang = (LinearLayout) findViewById(R.id.company_linear_shoucang);
		company_linear_shoucang.setOnClickListener(this);
		company_lin_lianxi = (LinearLayout) findViewById(R.id.company_lin_lianxi);
		company_lin_lianxi.setOnClickListener(this);
		company_lin_toujl = (LinearLayout) findViewById(R.id.company_lin_toujl);
		company_lin_toujl.setOnClickListener(this);

		zhiwei_people_name2 = (TextView) findViewById(R.id.zhiwei_people_name2);
		zhiwei_compang_img = (ImageView) findViewById(R.id.zhiwei_compang_img);
		zhiwei_companyname_text2 = (TextView) findViewById(R.id.zhiwei_companyname_text2);
		zhiwei_people_zhiwei = (TextView) findViewById(R.id.zhiwei_people_zhiwei);
		zhiwei_company_jieshao = (TextView) findViewById(R.id.zhiwei_company_jieshao);
		zhiwei_companyjianjie_numeber = (TextView) findViewById(R.id.zhiwei_companyjianjie_numeber);
		zhiwei_companyjianjie_name = (TextView) findViewById(R.id.zhiwei_companyjianjie_name);
		zhiwei_companyjianjie_address = (TextView) findViewById(R.id.zhiwei_companyjianjie_address);

		// A fresh list is created each time and handed to the adapter; getCompanyPro later appends
		// to this same list and calls notifyDataSetChanged, so rows appear without a new adapter.
		data = new ArrayList<GetCompanyAtjobs>();
		getCompanyProAdapter = new GetCompanyProAdapter(this, data);
		company_zhiwei_list = (ListView) findViewById(R.id.company_zhiwei_list);
		company_zhiwei_list.setAdapter(getCompanyProAdapter);

		zhiwei_name_text.setText(intent.getStringExtra("zhiweiTitle"));
		// Builds the salary range from two int extras, e.g. smin 8 and smax 15 give "8K~15K";
		// missing extras give "0K~0K".
		zhiwei_money_text.setText(intent.getIntExtra("zhiweiSmin", 0) + "K~"
				+ intent.getIntExtra("zhiweiSmax", 0) + "K");
		zhiwei_year_text.setText(intent.getStringExtra("zhiweiJobyear"));
		zhiwei_xueli_text.setText(intent.getStringExtra("zhiweiEdu"));
		zhiwei_address_text.setText(intent.getStringExtra("zhiweiCity"));
		zhiwei_companyjianjie_address.setText(intent
				.getStringExtra("zhiweiCity"));
		zhiwei_numberpeople_text.setText(intent.getStringExtra("zhiweiScope"));
		zhiwei_companyname_text.setText(intent.getStringExtra("zhiweiCname"));
		zhiwei_infoaddress_text.setText(intent.getStringExtra("zhiweiAddress"));
		zhiwei_youhuo_miaoshu.setText(intent.getStringExtra("zhiweiOfferT"));

		Log.e(TAG,
				"zhiweiOfferT-----------"
						+ intent.getStringExtra("zhiweiOfferT"));

		Log.i(TAG, "company_person_logo------------"
				+ intent.getStringExtra("company_person_logo"));
		// With a non-empty logo URL, both avatars load it through the round ImageHelper; otherwise
		// the bundled company_image is decoded, rounded with BitmapUtil and set on both views.
		if (intent.getStringExtra("company_person_logo") != ""
				&& !intent.getStringExtra("company_person_logo").equals("")) {
			String imageUri = intent.getStringExtra("company_person_logo");
			imageHelper.displayImage(imageUri, zhiwei_img);
			imageHelper.displayImage(imageUri, zhiwei_compang_img);
		} else {
			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.company_image);
			bitmap = BitmapUtil.toRoundBitmap(bitmap);
			zhiwei_img.setImageBitmap(bitmap);
			zhiwei_compang_img.setImageBitmap(bitmap);
		}
		zhiwei_people_name = (TextView) findViewById(R.id.zhiwei_people_name);
		zhiwei_people_name.setText(intent.getStringExtra("zhiweiCpname"));
		company_btn_lianxi = (Button) findViewById(R.id.company_btn_lianxi);
		company_btn_lianxi.setOnClickListener(this);

		// 获取当前Activity所在的窗体
		lp = getWindow().getAttributes();

		// When the stored login flag is false, the contact, resume and favorite bar is removed
		// from the layout.
		if (!status) {
			company_linear_bom.setVisibility(View.GONE);
		} else {
			company_linear_bom.setVisibility(View.VISIBLE);
		}

	}

	@Override
	protected void initEvents() {
	}

	/**
	 * 功 能:加入收藏的网络请求
	 * 
	 * @param f
	 *            接口参数
	 * @param type
	 *            操作
	 * @param oid
	 *            職位ID
	 * @param uid
	 *            個人ID
	 * @return 是否收藏
	 */
	private String collectPosition(String f, String type, String oid, String uid) {
		// Form fields: f names the server action, type is "get" or "set", oid is the job id and
		// uid is the user id.
		List<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>();
		paramList.add(new BasicNameValuePair("f", f));
		paramList.add(new BasicNameValuePair("type", type));
		paramList.add(new BasicNameValuePair("oid", oid));
		paramList.add(new BasicNameValuePair("uid", uid));

		DataUtil.loadPost(new Handler(), paramList, "http://www.portal.example/Api/http.php",
				new onDataListener() {

					@Override
					public void onCompleted(String result) {
						if (result == null) {
							Log.e(TAG, "POST_RESULT-------------" + result);
						} else {
							Log.e(TAG, "POST_RESULT--------------" + result);
							try {
								JSONObject object = new JSONObject(result);
								// getBoolean throws JSONException if "status" is missing; the
								// catch below then skips the icon update and the toast.
								shoucang_status = object.getBoolean("status");
								info = object.optString("info");

								// Any info text except exactly "未收藏" gives the solid icon
								// pic_collection01; that exact text gives the hollow
								// pic_collection02.
								if (info != "未收藏" && !info.equals("未收藏")) { // 判断收藏图标为空心或者实心
									company_img_shoucang
											.setBackgroundResource(R.drawable.pic_collection01);
								} else {
									company_img_shoucang
											.setBackgroundResource(R.drawable.pic_collection02);
								}
								// Shows the server's info text for every reply, both the initial
								// "get" and each toggle.
								Toast.makeText(CompanyActivity.this, info + "",
										Toast.LENGTH_LONG).show();

								Log.e(TAG, "shoucang_status---------"
										+ shoucang_status);
								Log.e(TAG, "info---------" + info);

							} catch (JSONException e) {
								e.printStackTrace();
								System.out.println(e);// 抓取异常
							}
						}
					}
				});
		// Returns whatever the info field holds when this method returns; the callback above also
		// writes that field when a reply is parsed.
		return info;
	}

	/**
	 * 功 能:获取公司发布的职位信息
	 * 
	 * @param oid
	 *            职位Id
	 */
	private void getCompanyPro(String oid, String uid) {
		List<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>();
		paramList.add(new BasicNameValuePair("f", "getCompanyPro"));
		paramList.add(new BasicNameValuePair("oid", oid));
		paramList.add(new BasicNameValuePair("uid", uid));

		DataUtil.loadPost(new Handler(), paramList, "http://www.portal.example/Api/http.php",
				new onDataListener() {

					@Override
					public void onCompleted(String result) {
						if (result == null) {
							Log.e(TAG, "POST_RESULT" + result);
						} else {
							Log.e(TAG, "POST_RESULT" + result);
							try {
								// The reply is a JSON array. Each element's jobs are parsed and
								// appended to data, and the company header fields, member_uid and
								// hx_name are overwritten per element, so with several elements
								// the last one wins.
								JSONArray array = new JSONArray(result);
								for (int i = 0; i < array.length(); i++) {
									JSONObject object = array.getJSONObject(i);
									/** 解析獲取到的JSON數據賦值 **/
									list = JsonGetCompanyAtjobs.Jsonzhiwei(object.toString());
									data.addAll(list);
									member_uid = object.optString("uid"); // 公司企業ID
									hx_name = object.optString("hx_uname"); // 在環信上的username
									zhiwei_people_name2.setText(object
											.optString("company_person_name")); // 聯系人
									zhiwei_companyname_text2.setText(object
											.optString("company_name_short")); // 公司簡單名(公司名)
									zhiwei_people_zhiwei.setText(object
											.optString("company_jobname")); // 聯系人的職位
									zhiwei_company_jieshao.setText(object
											.optString("company_about")); // 公司介紹
									// Unlike the optString calls around it, getString throws when
									// "scope" is absent; that ends the loop in the catch block and
									// skips notifyDataSetChanged, even though earlier elements
									// were already added to data.
									zhiwei_companyjianjie_numeber
											.setText(object.getString("scope")); // 公司規模
									zhiwei_companyjianjie_name.setText(object
											.optString("company_name")); // 公司名

									// "atJobs" is required in the same way; its titles are only
									// printed, and the list rows come from JsonGetCompanyAtjobs
									// instead.
									JSONArray array2 = object
											.getJSONArray("atJobs");

									Log.e(TAG, "hx_name-----------------"
											+ hx_name);

									for (int j = 0; j < array2.length(); j++) {

										JSONObject object2 = array2
												.getJSONObject(j);

										System.out
												.println("zhiweiname-------------"
														+ object2
																.getString("title"));
									}
								}
								// The adapter is notified once, after every element has been
								// appended.
								getCompanyProAdapter.notifyDataSetChanged();

							} catch (JSONException e) {
								e.printStackTrace();
								System.out.println(e);// 抓取异常
							}
						}
					}
				});
	}

	/**
	 * 功能：发起投简历答网络请求
	 */
	private void userResumePost(String f, String uid, String oid,
			String member_uid) {
		List<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>();
		paramList.add(new BasicNameValuePair("f", f));
		paramList.add(new BasicNameValuePair("uid", uid));
		paramList.add(new BasicNameValuePair("oid", oid));
		paramList.add(new BasicNameValuePair("member_uid", member_uid));
		DataUtil.loadPost(new Handler(), paramList, "http://www.portal.example/Api/http.php",
				new onDataListener() {

					@Override
					public void onCompleted(String result) {
						if (result == null) {
							Log.e(TAG, "POST_RESULT-------------" + result);
						} else {
							try {
								// The reply must be an object with "info" and a "data" array. The
								// id reads only check each element, and a missing key throws and
								// skips the toast.
								JSONObject object = new JSONObject(result);
								String info = object.getString("info");
								JSONArray array = object.getJSONArray("data");
								for (int i = 0; i < array.length(); i++) {
									JSONObject object2 = array
											.getJSONObject(i);
									object2.getInt("id");
								}

								
									// Shows the server's info text as the only feedback for the
									// resume post.
									Toast.makeText(CompanyActivity.this, info,
											Toast.LENGTH_LONG).show();
							} catch (JSONException e) {
								e.printStackTrace();
								System.out.println(e);// 抓取异常
							}
						}

					}
				});
	}

	// 右上角分享的点击事件
	class ShareListener implements
			HeaderLayout.OnRightImageButtonClickListener {

		/**
		 * Dims the whole window to 70% opacity while the share screen is open; onResume restores
		 * full opacity when this screen comes back.
		 */
		@Override
		public void onClick() {
			// 让整个屏幕的透明度变成70%
			lp.alpha = 0.7f;
			getWindow().setAttributes(lp);
			// Uses the shared intent2, so any "userId" extra from an earlier chat launch is passed
			// along too.
			intent2.setClass(CompanyActivity.this, SharepagerActivity.class);
			startActivity(intent2);
		}

	}

	// 返回接口
	class BackListener implements
			HeaderLayout.OnLeftImageButtonClickListener {

		@Override
		public void onClick() {
			finish();
		}

	}

	// 切换职位的点击事件
	class LeftCenterBtn implements
			HeaderLayout.OnLeftCenterButtonClickListener {

		@Override
		public void onClick() {
			// The job tab shows the job detail panel and hides the company panel.
			zhiwei_info_rel.setVisibility(View.VISIBLE);
			zhiwei_company_info.setVisibility(View.GONE);
		}

	}

	// 切换公司的点击事件
	class RightCenterBtn implements
			HeaderLayout.OnRightCenterButtonClickListener {

		@Override
		public void onClick() {
			// The company tab does the opposite, showing the profile filled by getCompanyPro.
			zhiwei_info_rel.setVisibility(View.GONE);
			zhiwei_company_info.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void processMessage(Message msg) {

	}

	@Override
	protected void networkAvailable() {

	}

	/**
	 * Posts the string and the operation type (here "encode"). The reply's "str" value is sent as
	 * the "userId" extra to ChatActivity; if the reply can't be parsed or lacks "str", the no-chat
	 * toast is shown instead.
	 */
	private void Encrypt(String f, String str, String type) {
		List<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>();
		paramList.add(new BasicNameValuePair("f", f));
		paramList.add(new BasicNameValuePair("str", str));
		paramList.add(new BasicNameValuePair("type", type));
		DataUtil.loadPost(new Handler(), paramList, "http://www.portal.example/Api/http.php",
				new onDataListener() {
					@Override
					public void onCompleted(String result) {

						if (result == null) {
							Log.e("POST_RESULT", result + "");
						} else {
							Log.e("POST_RESULT", result + "");
							try {
								JSONObject object = new JSONObject(result);

								// getString throws when "str" is absent, which sends control to
								// the toast in the catch block and skips the chat launch.
								hx_nameCode = object.getString("str");
								Log.e(TAG, "hx_nameCode-------------------"
										+ hx_nameCode);
								intent2.putExtra("userId", hx_nameCode);
								intent2.setClass(CompanyActivity.this,
										ChatActivity.class);
								startActivity(intent2);
							} catch (JSONException e) {
								e.printStackTrace();
								Toast.makeText(CompanyActivity.this, "该用户暂不支持聊天", Toast.LENGTH_LONG).show();
							}

						}
					}
				});
	}
}
