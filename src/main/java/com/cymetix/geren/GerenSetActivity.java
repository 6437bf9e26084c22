/*
 * Personal-info settings screen. It fills labels from the shared Constant.getUserInfo and
 * Constant.checkUserLogin, and each row opens UpdateInfoActivity with its label as set_title.
 * Tapping the avatar opens a popup offering camera or gallery. Either choice yields a file path
 * that goes to ClipActivity under IMAGE_COMPLETE, and the cropped file's path comes back to be
 * decoded into the avatar. photoSaveName survives recreation so the camera result can be found. A
 * static GetUserInfoManager.refreshListener is set in onCreate and cleared in onDestroy, and
 * onRestart refills the labels.
 */
package com.cymetix.geren;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.byl.clipheadphoto.ClipActivity;
import com.cymetix.activity.R;
import com.cymetix.base.BaseActivity;
import com.cymetix.entity.Constant;
import com.cymetix.function.BitmapUtil;
import com.cymetix.function.FileUtil;
import com.cymetix.function.ImageHelper;
import com.cymetix.function.onDataListener;
import com.cymetix.manager.GetUserInfoManager;
import com.cymetix.view.HeaderLayout;
import com.cymetix.view.HeaderLayout.HeaderStyle;
import com.cymetix.view.HeaderLayout.OnLeftImageButtonClickListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 设置界面
 * 
 * @Class GerenSetActivity
 */
@SuppressLint("ResourceAsColor")
public class GerenSetActivity extends BaseActivity implements OnClickListener {
	private HeaderLayout mHeaderLayout;
	/**
	 * Request codes that onActivityResult switches on. They must stay distinct so each returning
	 * flow is told apart.
	 */
	private static final int PHOTOZOOM = 0; // 相册
	public static final int PHOTOTAKE = 1; // 相机
	public static final int IMAGE_COMPLETE = 2; // 裁剪
	public static final int CROPREQCODE = 3; // 提交裁剪
	/**
	 * File name the camera writes to. It must be the same when the camera is launched and when its
	 * result arrives, hence it is saved in the instance state.
	 */
	private String photoSaveName;
	/**
	 * Ends with a slash because it is joined to photoSaveName by plain string concatenation.
	 */
	private String photoSavePath;
	private LayoutInflater layoutInflater;
	private PopupWindow popu;
	private LinearLayout photograph, albums;
	private Button cancel;
	private String path;
	private ImageHelper imageHelper;
	private ImageView geren_head_img;
	private Bitmap bitmap;
	private RelativeLayout geren_rel_setName, geren_rel_setSex,
			geren_rel_setZhiye, geren_rel_setMoney, geren_rel_setAddress,
			geren_rel_setState, geren_rel_edu, geren_rel_job;
	private TextView geren_text_name, geren_text_sex, geren_text_zhiye,
			geren_text_money, geren_text_address, geren_text_state,
			geren_text_edu, geren_text_job;
	private TextView geren_text_setName, geren_text_setSex, geren_text_setZhiye,
			geren_text_setAddress, geren_text_setMoeny, geren_text_setState,
			geren_text_setedu, geren_text_setjob;
	/**
	 * One Intent is reused for all row clicks. Only set_title is put on it, and each click
	 * overwrites it, so the stale value never leaks to another row.
	 */
	private Intent intent;
	private ImageView set_back;
	private static final String tag = "GerenSetActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_gerenset);
		intent = new Intent();
		init();
		// 相机打开时界面被重建：沿用拍照时的文件名
		if (savedInstanceState != null) {
			// Must come after init(), because initEvents assigns a fresh timestamp name that this
			// restored one has to overwrite.
			photoSaveName = savedInstanceState.getString("photoSaveName");
		}
		// 修改的资料从服务器刷新回来后立即显示
		GetUserInfoManager.refreshListener = new onDataListener() {
			@Override
			public void onCompleted(String result) {
				// Refills every label from the shared objects whenever the manager reports new
				// data.
				getUserinfo();
			}
		};
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the pending camera file name if the activity is killed while the camera app is
		// open.
		outState.putString("photoSaveName", photoSaveName);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the static reference so the manager stops calling into, and holding on to, a
		// destroyed activity.
		GetUserInfoManager.refreshListener = null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.geren_img_head:
			showPopupWindow(geren_head_img);
			break;
		case R.id.geren_rel_setName:
			// Each row sends its label text, not its current value, as set_title.
			intent.putExtra("set_title", geren_text_name.getText().toString());
			intent.setClass(this, UpdateInfoActivity.class);
			this.startActivity(intent);
			break;
		case R.id.geren_rel_setSex:
			intent.putExtra("set_title", geren_text_sex.getText().toString());
			intent.setClass(this, UpdateInfoActivity.class);
			this.startActivity(intent);
			break;
		case R.id.geren_rel_setZhiye:
			intent.putExtra("set_title", geren_text_zhiye.getText().toString());
			intent.setClass(this, UpdateInfoActivity.class);
			this.startActivity(intent);
			break;
		case R.id.geren_rel_setMoney:
			intent.putExtra("set_title", geren_text_money.getText().toString());
			intent.setClass(this, UpdateInfoActivity.class);
			this.startActivity(intent);
			break;
		case R.id.geren_rel_setAddress:
			intent.putExtra("set_title", geren_text_address.getText()
					.toString());
			intent.setClass(this, UpdateInfoActivity.class);
			this.startActivity(intent);
			break;
		case R.id.geren_rel_setState:
			intent.putExtra("set_title", geren_text_state.getText().toString());
			intent.setClass(this, UpdateInfoActivity.class);
			this.startActivity(intent);
			break;
		case R.id.geren_rel_edu:
			intent.putExtra("set_title", geren_text_edu.getText().toString());
			intent.setClass(this, UpdateInfoActivity.class);
			this.startActivity(intent);
			break;
		case R.id.geren_rel_job:
			intent.putExtra("set_title", geren_text_job.getText().toString());
			intent.setClass(this, UpdateInfoActivity.class);
			this.startActivity(intent);
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * 初始化方法
	 */
	private void init() {
		initViews();
		initEvents();
	}

	private void getUserinfo() {
		// The round placeholder is shown first, and displayImage then loads the remote avatar over
		// it.
		imageHelper = ImageHelper.getInstance(this);
		imageHelper.setIsRound(true);
		bitmap = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.company_image);
		bitmap = BitmapUtil.toRoundBitmap(bitmap);
		geren_head_img.setImageBitmap(bitmap);
		imageHelper.displayImage(Constant.getUserInfo.getHend_img(),
				geren_head_img);
		geren_text_setName.setText(Constant.getUserInfo.getReal_name());
		// 1 maps to 男, 2 maps to 女, and any other value, such as 0, maps to 保密.
		int sex = Constant.getUserInfo.getGender();
		if (sex == 1) {
			geren_text_setSex.setText("男");
		} else if (sex == 2) {
			geren_text_setSex.setText("女");
		} else {
			geren_text_setSex.setText("保密");
		}
		geren_text_setZhiye.setText(Constant.getUserInfo.getJob_objective());
		geren_text_setMoeny.setText(Constant.getUserInfo.getSalary());
		geren_text_setAddress.setText(Constant.getUserInfo.getCity());
		// The status comes from checkUserLogin, unlike the other fields, which come from
		// getUserInfo.
		geren_text_setState.setText(Constant.checkUserLogin.getSelf_status());
		geren_text_setedu.setText(Constant.getUserInfo.getEdu());
		geren_text_setjob.setText(Constant.getUserInfo.getJob_year());
	}

	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.gerenset_title);
		mHeaderLayout.init(HeaderStyle.LEFT_TITLE_STYLE);
		mHeaderLayout.setCenterTitle("个人信息");
		mHeaderLayout.setLeftImage(R.drawable.pic_btnnext);
		mHeaderLayout.setOnLeftImageButtonClickListener(new BackListener());
		geren_head_img = (ImageView) findViewById(R.id.geren_img_head);
		geren_head_img.setOnClickListener(this);
		geren_rel_setName = (RelativeLayout) findViewById(R.id.geren_rel_setName);
		geren_rel_setSex = (RelativeLayout) findViewById(R.id.geren_rel_setSex);
		geren_rel_setZhiye = (RelativeLayout) findViewById(R.id.geren_rel_setZhiye);
		geren_rel_setMoney = (RelativeLayout) findViewById(R.id.geren_rel_setMoney);
		geren_rel_setAddress = (RelativeLayout) findViewById(R.id.geren_rel_setAddress);
		geren_rel_setState = (RelativeLayout) findViewById(R.id.geren_rel_setState);
		geren_rel_edu = (RelativeLayout) findViewById(R.id.geren_rel_edu);
		geren_rel_job = (RelativeLayout) findViewById(R.id.geren_rel_job);
		geren_text_name = (TextView) findViewById(R.id.geren_text_name);
		geren_text_sex = (TextView) findViewById(R.id.geren_text_sex);
		geren_text_zhiye = (TextView) findViewById(R.id.geren_text_zhiye);
		geren_text_money = (TextView) findViewById(R.id.geren_text_money);
		geren_text_address = (TextView) findViewById(R.id.geren_text_address);
		geren_text_state = (TextView) findViewById(R.id.geren_text_state);
		geren_text_edu = (TextView) findViewById(R.id.geren_text_edu);
		geren_text_job = (TextView) findViewById(R.id.geren_text_job);
		geren_text_setName = (TextView) findViewById(R.id.geren_text_setName);
		geren_text_setSex = (TextView) findViewById(R.id.geren_text_setSex);
		geren_text_setZhiye = (TextView) findViewById(R.id.geren_text_setZhiye);
		geren_text_setAddress = (TextView) findViewById(R.id.geren_text_setAddress);
		geren_text_setMoeny = (TextView) findViewById(R.id.geren_text_setMoeny);
		geren_text_setState = (TextView) findViewById(R.id.geren_text_setState);
		geren_text_setedu = (TextView) findViewById(R.id.geren_text_setedu);
		geren_text_setjob = (TextView) findViewById(R.id.geren_text_setjob);
		geren_rel_setName.setOnClickListener(this);
		geren_rel_setSex.setOnClickListener(this);
		geren_rel_setZhiye.setOnClickListener(this);
		geren_rel_setMoney.setOnClickListener(this);
		geren_rel_setAddress.setOnClickListener(this);
		geren_rel_setState.setOnClickListener(this);
		geren_rel_edu.setOnClickListener(this);
		geren_rel_job.setOnClickListener(this);
		// Called only after every view above is bound, since it writes into them.
		getUserinfo();
	}

	@Override
	protected void initEvents() {

		// 实例化布局填充器
		layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		// 创建临时图片保存路径
		File file = new File(Environment.getExternalStorageDirectory(),
				"ClipHeadPhoto/cache");
		// The cache folder on external storage is created once if it is missing; both flows later
		// write into it.
		if (!file.exists()) {
			// 创建图片临时保存文件夹
			file.mkdirs();
		}
		// 获取sdcard路径
		photoSavePath = Environment.getExternalStorageDirectory()
				+ "/ClipHeadPhoto/cache/";

		// 把图片保存名称设置为系统时间的毫秒数
		photoSaveName = System.currentTimeMillis() + ".png";

	}

	private void showPopupWindow(View parent) {
		// Inflated and wired through initPop only on first use. Later taps reuse the same popup
		// and listeners.
		if (popu == null) {
			// 填充布局
			View view = layoutInflater.inflate(R.layout.pop_select_photo, null);
			// 创建弹出窗体
			popu = new PopupWindow(view, LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT, true);
			initPop(view);
		}
		// 设置popWindow可获取焦点、点击外部可关闭
		popu.setFocusable(true);
		popu.setOutsideTouchable(true);
		// A background drawable is set so that touches outside the popup can dismiss it.
		popu.setBackgroundDrawable(new BitmapDrawable());
		// 输入法弹出时调整窗口大小
		popu.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// 显示位置
		popu.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}

	/*
	 * 初始化PopupWindow，找到XML文件对应布局上的控件
	 */
	public void initPop(View view) {
		photograph = (LinearLayout) view.findViewById(R.id.photograph);
		albums = (LinearLayout) view.findViewById(R.id.albums);
		cancel = (Button) view.findViewById(R.id.cancel);

		// 相机拍照
		photograph.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 关闭对话框
				popu.dismiss();
				// 设置图片名称
				photoSaveName = String.valueOf(System.currentTimeMillis())
						+ ".png";
				// 设置拍照后图片的保存路径和名称
				Intent openCameraIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// 获取uri
				Uri imageUri = Uri.fromFile(new File(photoSavePath,
						photoSaveName));
				// 设置是否竖屏
				openCameraIntent.putExtra("orientation", 0);
				// 设置拍照后图片保存路径
				openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				// The camera writes to the given URI and may return no data, so onActivityResult
				// rebuilds the path from photoSavePath and photoSaveName.
				startActivityForResult(openCameraIntent, PHOTOTAKE);
			}
		});
		// 跳转到相册
		albums.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 关闭对话框
				popu.dismiss();
				// Opens a picker for any image type; its result comes back under PHOTOZOOM.
				Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
				openAlbumIntent.setDataAndType(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						"image/*");
				startActivityForResult(openAlbumIntent, PHOTOZOOM);
			}
		});
		// 关闭对话框
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 关闭对话框
				popu.dismiss();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored entirely, including the super call.
		if (resultCode == RESULT_OK) {// resultCode值为：-1
			switch (requestCode) {
			// 裁剪返回
			case IMAGE_COMPLETE:
				// ClipActivity returns the cropped file's path. getLoacalBitmap yields null if the
				// file can't be read.
				geren_head_img.setImageBitmap(getLoacalBitmap(data.getStringExtra("path")));
				break;

			// 相册选择传递过来的数据
			case PHOTOZOOM:
				// With no data the method returns early and skips super.
				if (data != null) {
					Uri uri = data.getData();
					String[] proj = { MediaStore.Images.Media.DATA };
					// The cursor may be null, or may lack the DATA column, in which case
					// column_index becomes -1.
					Cursor cursor = managedQuery(uri, proj, null, null, null);
					int column_index = cursor == null ? -1 : cursor
							.getColumnIndex(MediaStore.Images.Media.DATA);
					// A media-store URI usually yields a file path here, while a document-picker
					// URI leaves path null and takes the copy branch.
					path = column_index != -1 && cursor.moveToFirst() ? cursor.getString(column_index) : null;
					// 文档式选择器的uri没有文件路径：把图片复制到缓存文件
					if (path == null) {
						// The image is copied into the app cache under photoSaveName. savePicture
						// returns null if the stream can't be read.
						path = savePicture(this, uri, new File(getCacheDir(), photoSaveName).getPath());
					}
					Intent intent = new Intent(GerenSetActivity.this,
							ClipActivity.class);
					intent.putExtra("path", path);
					startActivityForResult(intent, IMAGE_COMPLETE);
					break;
				}
				// Reached only when data is null; it skips super as well.
				return;
			// 相机拍照传递过来的数据
			case PHOTOTAKE:
				// Rebuilt from the same folder and name given to the camera, for example
				// ".../ClipHeadPhoto/cache/" + "12345.png".
				path = photoSavePath + photoSaveName;
				Uri uri = Uri.fromFile(new File(path));
				Intent intent = new Intent(GerenSetActivity.this,
						ClipActivity.class);
				intent.putExtra("path", path);
				startActivityForResult(intent, IMAGE_COMPLETE);

				break;
			default:
				break;
			}

			// Called only for RESULT_OK, and not on the early return for missing gallery data.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * 加载本地图片
	 * 
	 * @param url
	 * @return
	 */
	public static Bitmap getLoacalBitmap(String url) {
		// The stream is closed by try-with-resources. On an IOException null is returned, and
		// decodeStream itself gives null for undecodable data.
		try (FileInputStream fis = new FileInputStream(url)) {
			return BitmapFactory.decodeStream(fis); // /把流转化为Bitmap图片

		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 把uri的图片复制到file，返回file；读不到时返回null
	 */
	public static String savePicture(Context context, Uri uri, String file) {
		// Both streams are closed automatically. On success the same path string that was passed
		// in is returned.
		try (InputStream in = context.getContentResolver().openInputStream(uri);
				OutputStream out = new FileOutputStream(file)) {
			FileUtil.copyFile(in, out);
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void networkAvailable() {

	}

	@Override
	public void processMessage(Message msg) {

	}

	public class BackListener implements OnLeftImageButtonClickListener {

		@Override
		public void onClick() {
			finish();
		}

	}

	@Override
	protected void onRestart() {
		Log.e(tag, "onRestart------------------");
		// Refills the labels when returning from UpdateInfoActivity, before super.onRestart runs.
		getUserinfo();
		super.onRestart();
	}

	@Override
	protected void onResume() {
		Log.e(tag, "onResume------------------");
		super.onResume();
	}

}
