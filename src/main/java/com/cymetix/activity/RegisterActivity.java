/*
 * Drives a two-step sign-up screen. The first panel takes a mobile number, an SMS code, a password
 * and an email, and the second takes name, education and work experience. The bottom button's
 * label ("下一步" or "完成") picks which step onClick runs, and registerNext relabels it and swaps the
 * panels once step one passes. Finishing posts the form to the server; on success this chains into
 * Encrypt, which fetches an encoded account name, and then into register, which creates a chat
 * account with the chat SDK and closes the screen. Static fields carry the entered values across
 * these asynchronous callbacks, and a background thread plus a Handler drive the resend countdown
 * on the code button.
 */
package com.cymetix.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;
import com.cymetix.base.BaseActivity;
import com.cymetix.base.BaseApplication;
import com.cymetix.function.DataUtil;
import com.cymetix.function.onDataListener;
import com.cymetix.view.HeaderLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * ClassName:RegisterActivity <br/>
 * Function: 注册 <br/>
 * Reason: 用户注册，根据类型注册类型
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener{
	private static final String tag = "RegisterActivity";
	private Button register_btn_login;
	private EditText register_et_account;
	private EditText register_password;
	private EditText register_et_yanzhengma;
	private EditText register_et_name;
	private EditText register_edit_emails;
	private EditText register_et_xueli;
	private EditText register_ed_year;
	private Button register_sendYan;
	/**
	 * Holds the code from the last verification response; registerNext compares the entered code
	 * with it case-insensitively, and it stays null until a response has set it.
	 */
	private String codeNum;
	private HeaderLayout mHeaderLayout;
	private LinearLayout linear_yanzheng;
	private LinearLayout linear_info;
	private Intent intent;
	/**
	 * Static so the later callbacks and register() can read the mobile number captured in onClick
	 * or registerNext; on success register() saves it as the app user name.
	 */
	public static String register_et_accountStr;
	public String register_btn_loginStr;
	public static String register_passwordStr;
	public static String register_et_yanzhengmaStr;
	public static String register_edit_emailsStr;
	/**
	 * Read from the T_TYPE preferences in onCreate: "0" or "1" as TypeActivity writes it, or empty
	 * if nothing was stored. It is sent as user_type.
	 */
	private String type;
	SharedPreferences spf;
	public static String register_et_nameStr;
	// 接收用户注册结果的状态标志
	private boolean status;
	//用户名加密之后的结果
	public static String register_et_accountCode;
	//密码加密之后的结果
	public static String register_passwordCode;
	/**
	 * Seconds left in the resend countdown. The click handler resets it to 60, MyThread loops
	 * while it is non-negative, and the Handler decrements it on the UI thread.
	 */
	int count = 60;  
	// 倒计时线程
	private Thread thread;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去除actionbar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_register);
		intent = new Intent();
		//得到用户的类型
		SharedPreferences spf= getSharedPreferences("T_TYPE", Context.MODE_PRIVATE);
		type=spf.getString("type", "");
		init();
	}

	/**
	 * 
	 * init:(初始化). <br/>
	 */
	private void init() {
		initViews();
		initEvents();
	}

	/**
	 * Receives one message per second from MyThread, shows the current count, then decrements it.
	 * Starting from 60, the first tick shows "60秒后重新获取"; the tick at 0 shows "重新获取" and leaves
	 * count at -1, which ends the thread's loop. Because that label matches an idle label in
	 * onClick, the button can send again.
	 */
	Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
	 		if(count>0){
				register_sendYan.setText(count+"秒后重新获取");
	 		}else{
	 			register_sendYan.setText("重新获取");
	 		}
	 			count--;
		};
	};

	@Override
	public void processMessage(android.os.Message msg) {
		
	}

	/**
	 * 
	 * onClick:(点击事件). <br/>
	 */
	@Override
	public void onClick(View v) {
	 
		switch (v.getId()) {
		case R.id.register_et_xueli:
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle("请选择学历");
			final String[] xueli = { "专科", "本科", "硕士", "博士", "其他" };
			// Index 5 is past the last item (indices 0–4), so no entry starts checked; choosing
			// one writes it into the field and closes the dialog.
			dialog.setSingleChoiceItems(xueli, 5,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int i) {
							register_et_xueli.setText(xueli[i]);
							dialog.dismiss();
						}
					});
			dialog.show();
			break;
		case R.id.register_ed_year:
			AlertDialog.Builder dialog2 = new AlertDialog.Builder(this);
			dialog2.setTitle("请选择工作经验");
			final String[] years = { "1年以下", "1~3年", "3~5年", "5~10年", "10年以上" };
			// Same pattern as the education picker: the five ranges are indexed 0–4 and the choice
			// goes straight into the field.
			dialog2.setSingleChoiceItems(years, 5,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int i) {
							register_ed_year.setText(years[i]);
							dialog.dismiss();
						}
					});
			dialog2.show();
			break;
		case R.id.register_sendYan:
			String register_sendYanString=register_sendYan.getText().toString();
			register_et_accountStr = register_et_account.getText().toString();
			register_passwordStr = register_password.getText().toString();
			// The number and password are stored into the statics before the number is validated,
			// so they are kept even when validation fails.
			if (!isMobileNO(register_et_accountStr)) {
				Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
			}else {
				// Only the idle labels trigger a send. During the countdown the label is
				// "N秒后重新获取", so a tap only shows the current label. The "6" passed below is the
				// code length, per getVerifiCode's doc.
				if(register_sendYanString=="发送验证码"||register_sendYanString.equals("发送验证码")||register_sendYanString=="重新获取"||register_sendYanString.equals("重新获取")){
					//开始倒计时(上一次的计时线程还在走时只重置秒数)
					count=60;
					// A new thread starts only when none is alive, so a re-tap while the old loop
					// still runs cannot add a second thread that decrements count.
					if(thread==null||!thread.isAlive()){
						thread=new Thread(new MyThread());
						thread.start();
					}
					//获取验证码
					getVerifiCode(register_et_accountStr, "6");
					Toast.makeText(this, "没走计时", Toast.LENGTH_LONG).show();
				}
			Toast.makeText(this, register_sendYan.getText().toString(), Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.register_btn_login:
			register_btn_loginStr = register_btn_login.getText().toString();
			// The label is the step state: "下一步" runs the first-step checks, "完成" submits the
			// profile, and any other label does nothing.
			if (register_btn_loginStr.equals("下一步") ||register_btn_loginStr == "下一步") {
				// 判断邮箱是否符合规范
				registerNext();
			} else {
				if (register_btn_loginStr.equals("完成")  || register_btn_loginStr == "完成") {
					// 提交注册
					registerSuer();
					}
			}

			break;
		}
	}
	/**
	 * 
	 * initViews:(初始化控件). <br/>
	 */
	@Override
	protected void initViews() {
		// Binds both panels. linear_yanzheng holds the first-step fields and linear_info the
		// profile fields; registerNext and a failed registerUser swap their visibility.
		mHeaderLayout = (HeaderLayout) findViewById(R.id.register_title);
		mHeaderLayout.init(HeaderLayout.HeaderStyle.LEFT_TITLE_STYLE);
		mHeaderLayout.setCenterTitle("注册");
		mHeaderLayout.setLeftImage(R.drawable.pic_btnnext);
		mHeaderLayout.setOnLeftImageButtonClickListener(new BackListener());
		register_password=(EditText)findViewById(R.id.register_password);
		register_et_account=(EditText)findViewById(R.id.register_et_account);
		register_btn_login=(Button)findViewById(R.id.register_btn_login);
		register_et_yanzhengma=(EditText)findViewById(R.id.register_et_yanzhengma);
		register_sendYan=(Button)findViewById(R.id.register_sendYan);
		// Only the initial label is recorded here; onClick rereads the label on every tap.
		register_btn_loginStr=register_btn_login.getText().toString();
		register_et_name=(EditText)findViewById(R.id.register_et_name);
		register_edit_emails=(EditText)findViewById(R.id.register_edit_emails);
		register_et_xueli=(EditText)findViewById(R.id.register_et_xueli);
		register_ed_year=(EditText)findViewById(R.id.register_ed_year);
		register_sendYan.setOnClickListener(this);
		register_ed_year.setOnClickListener(this);
		register_et_xueli.setOnClickListener(this);
		register_btn_login.setOnClickListener(this);
		register_et_xueli.setCursorVisible(false);
		linear_yanzheng=(LinearLayout)findViewById(R.id.linear_yanzheng);
		//加载用户信息，隐藏显示
		linear_info=(LinearLayout)findViewById(R.id.linear_info);
	}
	

	/**
	 * 
	 * registerNext:(判断验证码是否正确，邮箱是否可用). <br/>
	 */
	private void registerNext() {
		register_et_accountStr=register_et_account.getText().toString();
		register_passwordStr=register_password.getText().toString();
		register_et_yanzhengmaStr=register_et_yanzhengma.getText().toString();
		register_edit_emailsStr=register_edit_emails.getText().toString();
		// Checks run in order and stop at the first failure, each with its own toast: mobile
		// format, code, non-empty password, email format. With no code response yet, codeNum is
		// null and equalsIgnoreCase returns false, so the code check fails. Success shows the
		// profile panel and relabels the button "完成", so the next tap goes to registerSuer.
		if (!isMobileNO(register_et_accountStr)) {
			Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
		 }else if(!register_et_yanzhengmaStr.equalsIgnoreCase(codeNum)){
			 Toast.makeText(this, "验证码错误", Toast.LENGTH_LONG).show();
		 }else if (register_passwordStr==null||register_passwordStr.equals("")) {
			Toast.makeText(this, "密码不能为空",Toast.LENGTH_LONG).show();
		}else if(!isEmail(register_edit_emailsStr)){
			Toast.makeText(this, "请输入正确的邮箱格式", Toast.LENGTH_LONG).show();
		}else{	
			linear_yanzheng.setVisibility(View.GONE);
			linear_info.setVisibility(View.VISIBLE);
			register_btn_login.setText("完成");
		} 
	}

	/**
	 * 
	 * registerSuer:(提交注册). <br/>
	 */
	private void registerSuer() {
		//初始化填写页面的控件
		register_et_nameStr=register_et_name.getText().toString();
		// Name, education and experience must each be non-empty, checked in that order.
		// registerUser runs only when all three pass, and it gets the type read in onCreate.
		if (register_et_nameStr==null||register_et_nameStr.equals("")) {
			Toast.makeText(this, "姓名不能为空", Toast.LENGTH_LONG).show();
		}else if(register_et_xueli.getText().toString()==null||register_et_xueli.getText().toString().equals("")){
			Toast.makeText(this, "请选择学历", Toast.LENGTH_LONG).show();
		}else if (register_ed_year.getText().toString()==null||register_ed_year.getText().toString().equals("")) {
			Toast.makeText(this, "请选择工作经验", Toast.LENGTH_LONG).show();
		}else{
			registerUser(type);
		}
		
	}
	
	/**
	 * 
	 * Encrypt:(用户名加密). <br/>
	 *
	 * @param f
	 * @param str 对用户名进行加密
	 * @param type
	 */
	private void Encrypt(final String f, String str, String type) {
		// Posts f, str and type to the API; registration calls it with "encrypt", the mobile
		// number and "encode". The response's "str" field becomes the chat account name used by
		// register(). getString throws JSONException when the field is missing, which shows
		// Registration_failed with the message instead of continuing. A null response is only
		// logged, so the flow stops there.
		List<BasicNameValuePair> paramList2 = new ArrayList<BasicNameValuePair>();
		paramList2.add(new BasicNameValuePair("f", f));
		paramList2.add(new BasicNameValuePair("str", str));
		paramList2.add(new BasicNameValuePair("type", type));
		DataUtil.loadPost(new Handler(), paramList2, "http://www.recruit-portal.example/Api/http.php",
				new onDataListener() {
					@Override
					public void onCompleted(String result2) {
						if (result2 == null) {
							Log.e("POST_RESULT",""+result2);
						} else {
							Log.e("POST_RESULT", "" + result2);
							JSONObject jsonObject;
							try {
								jsonObject = new JSONObject(result2);
								 register_et_accountCode=jsonObject.getString("str");
								 //对密码加密
								 register_passwordCode=md5(md5(register_passwordStr));
								 register();
							} catch (JSONException e) {
								e.printStackTrace();
								Toast.makeText(getApplicationContext(),
										getResources().getString(R.string.Registration_failed) + e.getMessage(),
										Toast.LENGTH_SHORT).show();
							}
							
						}
					}
				});
	}
	
	/**
	 * 
	 * registerUser:(注册用户). <br/>
	 *
	 * @param type
	 */
	private void registerUser(final String type) {
		//初始化
		register_et_yanzhengmaStr = register_et_yanzhengma.getText().toString();
		// Rereads the code and email, then sends the mobile number and password captured in the
		// first step. The email goes out as uname.
		register_edit_emailsStr=register_edit_emails.getText().toString();
		
		//设置接收的参数
		List<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>();
		paramList.add(new BasicNameValuePair("f", "registerUser"));
		paramList.add(new BasicNameValuePair("uname", register_edit_emailsStr));
		paramList.add(new BasicNameValuePair("mobile", register_et_accountStr));
		paramList.add(new BasicNameValuePair("upwd", register_passwordStr));
		paramList.add(new BasicNameValuePair("user_type", type));
		paramList.add(new BasicNameValuePair("code", register_et_yanzhengmaStr));
		
		DataUtil.loadPost(new Handler(), paramList, "http://www.recruit-portal.example/Api/http.php",
				new onDataListener() {

					@Override
					public void onCompleted(String result) {
						if (result == null) {
							Log.e("POST_RESULT", "" + result);
						} else {
							Log.e("POST_RESULT", "" + result);
							JSONObject jsonObject;
							try {
								jsonObject = new JSONObject(result);
								// optBoolean yields false when "status" is absent or not
								// boolean-like, so such a response takes the failure branch and
								// returns the user to step one.
								status = jsonObject.optBoolean("status");
								String info = jsonObject.optString("info");
								Log.e(tag, "status---------"+status);
								Log.e(tag, "info-----------"+info);
								if (status) {
									// 注册成功，再注册聊天账号，成功后关闭页面
									Encrypt("encrypt",register_et_accountStr,"encode");
								} else {
									// 注册失败
									linear_yanzheng.setVisibility(View.VISIBLE);
									linear_info.setVisibility(View.GONE);
									register_btn_login.setText("下一步");
								}
							} catch (JSONException e) {
								// A malformed response is only printed, so the screen stays on the
								// profile step.
								System.out.println(e);
							}
							
						}
					}
				});

	}
	/**
	 * 
	 * ClassName:RegisterActivity <br/>
	 * Function: 每秒发送一次消息，刷新验证码倒计时，显示"重新获取"或离开页面后停止. <br/>
	 */
	public class MyThread implements Runnable{  
	  /**
	   * Posts one message per second while count is non-negative and the activity is not
	   * finishing, so leaving the screen ends the loop within about a second. An interrupt is
	   * printed and the loop continues.
	   */
	  public void run(){  
	       while(count>=0&&!isFinishing()){  
	        try {  
	         Thread.sleep(1000);  
	         Message msg = new Message();  
	         msg.what = 1;  
	         handler.sendMessage(msg);  
	        } catch (InterruptedException e) {  
	         e.printStackTrace();  
	        }  
	             
	       }  
	 }  
	} 
	

	/**
	 * 
	 * register:(真正注册的方法). <br/>
	 */
	public void register() {
		// The strings are resolved here as final locals so the worker thread and its UI callbacks
		// can use them.
		final String st5 = getResources().getString(
				R.string.Is_the_registered);
		final String st6 = getResources().getString(
				R.string.Registered_successfully);
		 final String username = register_et_accountCode;
		final String password = register_passwordStr;
		
		// An empty encoded name or password returns before the progress dialog appears, so the
		// user sees no message.
		if (TextUtils.isEmpty(username)) {
			return;
		}
		if (TextUtils.isEmpty(password)) {
			return;
		}

		final ProgressDialog pd = new ProgressDialog(this);
		pd.setMessage(st5);
		pd.show();

		final String st7 = getResources().getString(
				R.string.network_anomalies);
		final String st8 = getResources().getString(
				R.string.User_already_exists);
		final String st9 = getResources().getString(
				R.string.registration_failed_without_permission);
		final String st10 = getResources().getString(R.string.Registration_failed);
		// The SDK account call runs on a new thread, and both outcomes switch back with
		// runOnUiThread before touching the dialog or showing toasts.
		new Thread(new Runnable() {
			public void run() {
				try {
					// 调用sdk注册方法
					EMChatManager.getInstance().createAccountOnServer(username,
							password);
					runOnUiThread(new Runnable() {
						public void run() {
							// The dismiss is skipped once the activity is finishing; finish()
							// follows the success toast.
							if (!RegisterActivity.this.isFinishing())
								pd.dismiss();
							// 保存用户名
							BaseApplication.getInstance().setUserName(
									register_et_accountStr);
							Toast.makeText(
									getApplicationContext(),
									st6,
									Toast.LENGTH_SHORT).show();
							// 服务端注册成功调用sdk注册方法后跳转到登录页面
							finish();
						}
					});
				} catch (final EaseMobException e) {
					runOnUiThread(new Runnable() {
						public void run() {
							if (!RegisterActivity.this.isFinishing())
								pd.dismiss();
							// Three SDK error codes get dedicated messages, as the comments below
							// mark. Any other code shows Registration_failed plus the exception
							// message.
							int errorCode = e.getErrorCode();
							// 无网络
							if (errorCode == -1001) {
								Toast.makeText(
										getApplicationContext(),
										st7,
										Toast.LENGTH_SHORT).show();
							// 用户已存在
							} else if (errorCode == -1015) {
								Toast.makeText(
										getApplicationContext(),
										st8,
										Toast.LENGTH_SHORT).show();
							// 没有注册权限
							} else if (errorCode == -1021) {
								Toast.makeText(
										getApplicationContext(),
										st9,
										Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(
										getApplicationContext(),
										st10
												+ e.getMessage(),
										Toast.LENGTH_SHORT).show();
							}
						}
					});

				}
			}
		}).start();

	}

	/**
	 * 
	 * getVerifiCode:(获取验证码). <br/>
	 *
	 * @param mobile
	 *            手机号
	 * @param length
	 *            验证码位数
	 */
	private String getVerifiCode(String mobile, String length) {
		// Asks for an SMS code of the given length for the number. The response's "code" field is
		// stored in codeNum, which registerNext reads; onClick ignores the return value.
		List<BasicNameValuePair> paramList2 = new ArrayList<BasicNameValuePair>();
		paramList2.add(new BasicNameValuePair("f", "getVerifiCode"));
		paramList2.add(new BasicNameValuePair("mobile", mobile));
		paramList2.add(new BasicNameValuePair("length", length));
		DataUtil.loadPost(new Handler(), paramList2, "http://www.recruit-portal.example/Api/http.php",
				new onDataListener() {
					@Override
					public void onCompleted(String result2) {
						if (result2 == null) {
							Log.e("POST_RESULT",""+result2);
						} else {
							JSONObject jsonObject;
							try {
								jsonObject = new JSONObject(result2);
								 codeNum=jsonObject.optString("code");
							} catch (JSONException e) {
								e.printStackTrace();
							}
							
						}
					}
				});
		return codeNum;
	}
	
	/**
	 * 
	 * ClassName:RegisterActivity <br/>
	 * Function: 标题栏返回按钮的监听. <br/>
	 */
	public class BackListener implements HeaderLayout.OnLeftImageButtonClickListener{

		@Override
		public void onClick() {
			// 关闭当前的activity
			RegisterActivity.this.finish();
		}
	}
	
	//开启计时的方法
	public void startCount() {
		timer = new Timer();
		 timerTask = new TimerTask() {
			@Override
			public void run() {
				
			}
		};
		timer.schedule(timerTask, 0, 1000);
	}
	private Timer timer;
	private TimerTask timerTask;


	@Override
	protected void initEvents() {

	}


	@Override
	protected void networkAvailable() {
	}
}
