/*
 * Shows one person's profile page. Basic fields come from the launching intent's extras and fill
 * the views in initViews, while education and job history arrive later from GetUserInfoManager and
 * are drawn by showResume. The header's two center buttons swap between the profile panel and the
 * works panel. Its right image dims the window and opens the share page, and onResume restores
 * full opacity. The contact button posts the intent's mobile extra to an API; a JSON reply
 * carrying "str" opens ChatActivity with that value as "userId".
 */
package com.cymetix.zhiwei;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cymetix.activity.R;
import com.cymetix.activity.SharepagerActivity;
import com.cymetix.base.BaseActivity;
import com.cymetix.entity.Constant;
import com.cymetix.entity.GetUserInfo;
import com.cymetix.function.BitmapUtil;
import com.cymetix.function.DataUtil;
import com.cymetix.function.ImageHelper;
import com.cymetix.function.onDataListener;
import com.cymetix.liaotian.ChatActivity;
import com.cymetix.manager.GetUserInfoManager;
import com.cymetix.utils.DateUtils;
import com.cymetix.view.HeaderLayout;
import com.cymetix.view.HeaderLayout.HeaderStyle;
import com.cymetix.view.HeaderLayout.OnLeftCenterButtonClickListener;
import com.cymetix.view.HeaderLayout.OnLeftImageButtonClickListener;
import com.cymetix.view.HeaderLayout.OnRightCenterButtonClickListener;
import com.cymetix.view.HeaderLayout.OnRightImageButtonClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class NiuRenActivity extends BaseActivity implements OnClickListener {

	/**
	 * 牛人模块 牛人个人中心页面
	 */

	// 当前页面的tag名称
	private static final String tag = "NiuRenActivity";

	/**
	 * Window attributes captured in initViews; ShareListener lowers alpha to 0.7 and onResume sets
	 * it back to 1.0, so this must be assigned before either of them runs.
	 */
	public WindowManager.LayoutParams lp;

	// 获取前页面传过来的值
	private Intent intent;

	/**
	 * One outgoing Intent shared by ShareListener and the chat launch in Encrypt, so a "userId"
	 * extra added for chat stays on it when the share page is opened afterwards.
	 */
	private Intent intent2;

	private final int SUCCESS = 1;

	private final int ERROR = 1;

	// 统一头标题对象
	private HeaderLayout mHeaderLayout;

	// 个人简介页面的控件对象
	private LinearLayout niuren_jianjie_linear;
	private TextView niuren_name_text, niuren_years_text,
			niuren_xueli_text;

	private TextView niuren_zyname_text, niuren_location_text,
			niuren_salary_text, niuren_state_text;

	private TextView niuren_jobtitle_text, niuren_jobtime_text,
			 niuren_jianjie_text;
	
	private ImageView niuren_head_img;

	// 作品集页面的控件对象
	private RelativeLayout niuren_zuopin_rel;

	private TextView niuren_sex_text;

	private ImageHelper mImageHelper;

	private Bitmap defaultBitmap;

	private Button geren_btn_lianxi;

	private String mobile;

	private TextView niuren_edutime_text, niuren_info_text;
	
	private String mobileCode;
	
	class ShareListener implements OnRightImageButtonClickListener {
		@Override
		public void onClick() {
			// Dims this window while the share page sits on top; onResume undoes it once this
			// activity is back in front.
			lp.alpha = 0.7f;
			getWindow().setAttributes(lp);
			// 跳转到分享页面
			intent2.setClass(NiuRenActivity.this, SharepagerActivity.class);
			startActivity(intent2);
		}
	}

	class LeftCenterBtn implements OnLeftCenterButtonClickListener {
		@Override
		public void onClick() {
			// The two panels are switched as a pair so that exactly one of them is visible;
			// RightCenterBtn does the reverse.
			niuren_jianjie_linear.setVisibility(View.VISIBLE);
			niuren_zuopin_rel.setVisibility(View.GONE);
		}
	}

	class BackListener implements OnLeftImageButtonClickListener {
		@Override
		public void onClick() {
			NiuRenActivity.this.finish();
		}

	}

	class RightCenterBtn implements OnRightCenterButtonClickListener {
		@Override
		public void onClick() {
			niuren_jianjie_linear.setVisibility(View.GONE);
			niuren_zuopin_rel.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 不显示app的名称
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_niu_ren);

		// 获取前页面传过来的值
		intent = getIntent();
		intent2 = new Intent();
		mobile = intent.getStringExtra("niuren_mobile_text");
		
		mImageHelper = ImageHelper.getInstance(this);
		defaultBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.default_head_img);
		// Rounded once here and then used as the placeholder picture for the head image view.
		defaultBitmap = BitmapUtil.toRoundBitmap(defaultBitmap);

		String uid = intent.getStringExtra("uid");

		// 牛人的资料只用于显示，之后Constant.getUserInfo仍是登录用户的
		final GetUserInfo ownUserInfo = Constant.getUserInfo;
		// showResume writes to text views that initViews looks up, so this relies on the callback
		// arriving after init() below has run. It also reads Constant.getUserInfo, so it has to
		// run before the saved reference is put back.
		GetUserInfoManager.getUserInfo("getUserInfo", uid, "", "1", new onDataListener() {
			@Override
			public void onCompleted(String result) {
				showResume();
				Constant.getUserInfo = ownUserInfo;
			}
		});
		init();
	}

	private void init() {
		initViews();
		initEvents();
	}

	protected void initViews() {
		// 统一头布局
		mHeaderLayout = (HeaderLayout) findViewById(R.id.niuren_title);
		mHeaderLayout.init(HeaderStyle.MAIN_TITLE_STYLE);
		mHeaderLayout.setCenterBtnTitle("个人简介", "作品集");
		mHeaderLayout.setRightImage(R.drawable.pic_topshare);
		mHeaderLayout.setLeftImage(R.drawable.pic_btnnext);
		mHeaderLayout.setOnLeftImageButtonClickListener(new BackListener());
		mHeaderLayout.setOnRightImageButtonClickListener(new ShareListener());
		mHeaderLayout.setOnLeftCenterButtonClickListener(new LeftCenterBtn());
		mHeaderLayout
				.setOnRightCenterButtonClickListener(new RightCenterBtn());
		// 把自适应的linear布局和rel布局设置成成员变量
		niuren_jianjie_linear = (LinearLayout) findViewById(R.id.niuren_jianjie_linear);
		niuren_zuopin_rel = (RelativeLayout) findViewById(R.id.niuren_zuopin_rel);

		niuren_name_text = (TextView) findViewById(R.id.niuren_name_text);
		niuren_years_text = (TextView) findViewById(R.id.niuren_years_text);
		niuren_xueli_text = (TextView) findViewById(R.id.niuren_xueli_text);
		
		niuren_sex_text = (TextView) findViewById(R.id.niuren_sex_text);
		niuren_head_img = (ImageView) findViewById(R.id.niuren_head_img);

		niuren_zyname_text = (TextView) findViewById(R.id.niuren_zyname_text);
		niuren_location_text = (TextView) findViewById(R.id.niuren_location_text);
		niuren_salary_text = (TextView) findViewById(R.id.niuren_salary_text);
		niuren_state_text = (TextView) findViewById(R.id.niuren_state_text);
		
		niuren_edutime_text = (TextView) findViewById(R.id.niuren_edutime_text);
		niuren_info_text = (TextView) findViewById(R.id.niuren_info_text);
		
		niuren_jobtime_text = (TextView) findViewById(R.id.niuren_jobtime_text);
		
		niuren_jobtitle_text = (TextView) findViewById(R.id.niuren_jobtitle_text);
		niuren_jianjie_text = (TextView) findViewById(R.id.niuren_jianjie_text);
		
		lp = getWindow().getAttributes();

		niuren_name_text.setText(intent.getStringExtra("niuren_name_text"));
		// The extra is shown with a unit suffix, e.g. "3" becomes "3年".
		niuren_years_text.setText(intent.getStringExtra("niuren_years_text") + "年");
		niuren_xueli_text.setText(intent.getStringExtra("niuren_xueli_text"));
		
		niuren_zyname_text.setText(intent.getStringExtra("niuren_zyname_text"));
		niuren_location_text.setText(intent.getStringExtra("niuren_location_text"));
		niuren_salary_text.setText(intent.getStringExtra("niuren_salary_text"));
		niuren_state_text.setText(intent.getStringExtra("niuren_state_text"));
		// The placeholder goes in first, so the view shows the round default until displayImage
		// puts the loaded picture in.
		niuren_head_img.setImageBitmap(defaultBitmap);
		mImageHelper.displayImage(
				intent.getStringExtra("niuren_head_img"),
				niuren_head_img);

		String sex = intent.getStringExtra("niuren_sex_text");
		// Only the value "1" shows 男; every other value, including an empty one, shows 女.
		if (sex.equals("1") || sex == "1") {
			niuren_sex_text.setText("男");
		} else {
			niuren_sex_text.setText("女");
		}
		geren_btn_lianxi = (Button) findViewById(R.id.geren_btn_lianxi);
		geren_btn_lianxi.setOnClickListener(this);
	}

	// 该牛人的教育经历和最近的工作经历
	private void showResume() {
		// Every field here comes from Constant.getUserInfo, which at this point holds the
		// looked-up person's data rather than the logged-in user's.
		int eduT = Constant.getUserInfo.getEduTime_edu();
		niuren_edutime_text.setText("毕业时间："+DateUtils.getOrderDate2(eduT));
		// Joins the three education fields into a single line separated by "|".
		niuren_info_text.setText(Constant.getUserInfo.getEduEdu_name()+"|"+Constant.getUserInfo.getEduMajor()+"|"+Constant.getUserInfo.getEduEdu());
	
		niuren_jobtitle_text.setText(Constant.getUserInfo.getJobJob_name());
		int beginJobT = Constant.getUserInfo.getJobTime_begin();
		int endJobT = Constant.getUserInfo.getJobTime_end();
		// The job period is shown as "begin-end", with both ends formatted by the same
		// DateUtils.getOrderDate2 call used for the graduation time.
		niuren_jobtime_text.setText(DateUtils.getOrderDate2(beginJobT) + "-"
				+ DateUtils.getOrderDate2(endJobT));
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
	protected void onResume() {
		super.onResume();
		// Brings the window back to full opacity after ShareListener dimmed it before opening the
		// share page.
		lp.alpha = 1.0f;
		getWindow().setAttributes(lp);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.geren_btn_lianxi:
			// Re-reads the extra on each click rather than using the value stored in onCreate.
			mobile = intent.getStringExtra("niuren_mobile_text");
			// An empty number shows a "this user does not support chat" toast and makes no network
			// call.
			if(mobile == "" || mobile.equals("")){
				Toast.makeText(this, "该用户不支持聊天", Toast.LENGTH_LONG).show();
			}else{
				Encrypt("Encrypt",mobile,"encode");
			}
			break;
		default:
			break;
		}
	}
/**
 * post获取加密手机号
 * @param function
 * @param mobile
 * @param type
 */
	private void Encrypt(String function, String mobile, String type) {
		// Form fields for one POST: "f" takes the function argument, "str" carries the number and
		// "type" is passed through; onClick calls this with "Encrypt" and "encode".
		List<BasicNameValuePair> postList = new ArrayList<BasicNameValuePair>();
		postList.add(new BasicNameValuePair("f", function));
		postList.add(new BasicNameValuePair("str", mobile));
		postList.add(new BasicNameValuePair("type", type));

		DataUtil.loadPost(new Handler(), postList, "http://api.example/Api/http.php", new onDataListener() {
					@Override
					public void onCompleted(String result) {
						// On a null result nothing is parsed and the user gets no feedback; only a
						// log line is written.
						if (result == null) {
							Log.e("POST_RESULT", result + "");
							return;
						}
						Log.e("POST_RESULT", result + "");
						try {
							JSONObject resultObject = new JSONObject(result);
							// The value from the reply's "str" field becomes the chat target's
							// "userId". A reply without "str" throws JSONException and ends in the
							// toast below instead.
							mobileCode = resultObject.getString("str");
							intent2.putExtra("userId",mobileCode);
							Toast.makeText(NiuRenActivity.this, mobileCode, Toast.LENGTH_LONG).show();
							intent2.setClass(NiuRenActivity.this, ChatActivity.class);
							startActivity(intent2);
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(NiuRenActivity.this, "该用户不支持聊天", Toast.LENGTH_LONG).show();
						}
						
					}
		});
	
	}
}
