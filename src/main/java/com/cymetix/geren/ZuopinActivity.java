/*
 * Shows one work item from the intent extras "title" and "pic_url" and lets the user replace its
 * picture. Tapping the image opens a popup for taking a photo or picking one from the gallery.
 * Either result becomes a file path that goes to ClipActivity for cropping. The cropped file's
 * path comes back, and that file is decoded into the image view. photoSavePath and photoSaveName
 * are shared between the camera launch and its result, and the name is saved in the instance state
 * so it survives recreation.
 */
package com.cymetix.geren;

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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.byl.clipheadphoto.ClipActivity;
import com.cymetix.activity.R;
import com.cymetix.base.BaseActivity;
import com.cymetix.function.ImageHelper;
import com.cymetix.view.HeaderLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ZuopinActivity extends BaseActivity implements View.OnClickListener{
	private static final String tag = "ZuopinActivity";
	private  HeaderLayout mHeaderLayout;
	Intent intent;
	private ImageView img_zuopinTitle;
	private PopupWindow popu;
	private LayoutInflater layoutInflater;
	// 选择图片弹窗中的控件
	private LinearLayout photograph;
	private LinearLayout albums;
	private Button cancel;
	/**
	 * Together with photoSavePath, this names the camera's output file; the launch and the result
	 * must see the same value.
	 */
	private String photoSaveName;// 文件名
	private String photoSavePath;// 文件保存的路径
	private String path;
	/**使用照相机拍照获取图片*/
	public static final int PHOTOTAKE = 1;
	/**使用相册中的图片*/
	private static final int PHOTOZOOM = 0; 
	/**若第二个Activity调用返回的信息*/
	public static final int IMAGE_COMPLETE = 2;
	/**裁剪返回信息*/
	public static final int CROPREQCODE = 3;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 没有标题栏
		setContentView(R.layout.activity_zuopin);
		init();
		// 相机打开时界面被重建：沿用拍照时的文件名
		if (savedInstanceState != null) {
			photoSaveName = savedInstanceState.getString("photoSaveName");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the camera file name so onCreate can restore it.
		outState.putString("photoSaveName", photoSaveName);
	}
	
	private void init(){
		initViews();
		initEvents();
	}

	
	@Override
	protected void initViews() {	
		mHeaderLayout = (HeaderLayout) findViewById(R.id.zuopin_title);
		mHeaderLayout.init(HeaderLayout.HeaderStyle.RIGHT_TITLE_STYLE);
		mHeaderLayout.setCenterTitle("修改作品");
		mHeaderLayout.setRightImage(R.drawable.pic_topnavchoice);
		mHeaderLayout.setOnLeftImageButtonClickListener(new BackLinener());
		mHeaderLayout.setOnRightImageButtonClickListener(new TrueLinener());
		img_zuopinTitle = (ImageView) findViewById(R.id.img_zuopinTitle);
		img_zuopinTitle.setOnClickListener(this);
		// 点开的作品：显示作品名称和图片
		intent = getIntent();
		((EditText) findViewById(R.id.zuopin_edit_title)).setText(intent.getStringExtra("title"));
		ImageHelper.getInstance(this).displayImage(intent.getStringExtra("pic_url"), img_zuopinTitle);
	}

	@Override
	protected void initEvents() {
		layoutInflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 创建文件路径
		File dir = new File(Environment.getExternalStorageDirectory(),
				"ClipHeadPhoto/cache");
		// The camera writes its output into this folder, so it has to exist before a photo is
		// taken.
		if (!dir.exists()) {
			dir.mkdirs();
		}
		photoSavePath = Environment.getExternalStorageDirectory()
				+ "/ClipHeadPhoto/cache/";
		// Initial name only; the photograph button picks a new timestamp name for each shot.
		photoSaveName = System.currentTimeMillis() + ".png";
	}

private void showPopupWindow(View parent) {

	// The popup is inflated once and reused, so initPop wires its buttons only on the first show.
	if (popu == null) {

		View view = layoutInflater.inflate(
				R.layout.pop_select_photo, null);

		popu = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);

		initPop(view);
	}
	popu.setAnimationStyle(android.R.style.Animation_InputMethod);
	popu.setFocusable(true);
	popu.setOutsideTouchable(true);
	// A background drawable is set so that touches outside the popup dismiss it.
	popu.setBackgroundDrawable(new BitmapDrawable());
	popu.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);// 软键盘弹出时调整布局
	popu.showAtLocation(parent, Gravity.CENTER, 0, 0);
}
// 对弹出的pop的控制
public void initPop(View view) {
	photograph = (LinearLayout) view.findViewById(R.id.photograph);
	albums = (LinearLayout) view.findViewById(R.id.albums);
	cancel = (Button) view.findViewById(R.id.cancel);

	// 拍照
	photograph.setOnClickListener(new View.OnClickListener() {
		public void onClick(View view) {
			popu.dismiss();
			photoSaveName = String.valueOf(System.currentTimeMillis())
					+ ".png";
			Intent openCameraIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// EXTRA_OUTPUT makes the camera write the full image to this file, which is why the
			// PHOTOTAKE result rebuilds the path instead of reading the returned data.
			Uri uri = Uri.fromFile(new File(photoSavePath, photoSaveName));
			openCameraIntent.putExtra("orientation", 0);
			openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			startActivityForResult(openCameraIntent, PHOTOTAKE);
		}
	});

	// 打开相册
	albums.setOnClickListener(new View.OnClickListener() {
		public void onClick(View view) {
			popu.dismiss();
			Intent openAlbumIntent = new Intent(
					Intent.ACTION_GET_CONTENT);
			openAlbumIntent.setDataAndType(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					"image/*");
			startActivityForResult(openAlbumIntent, PHOTOZOOM);
		}
	});

	// 取消
	cancel.setOnClickListener(new View.OnClickListener() {
		public void onClick(View view) {
			popu.dismiss();
		}
	});
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// A cancelled or failed result is ignored completely, including the super call.
	if (resultCode == RESULT_OK) {
		switch (requestCode) {
		case PHOTOZOOM:
			if (data != null) {
				Uri originalUri = data.getData();
				String[] proj = { MediaStore.Images.Media.DATA };
				//查询所选图片
				Cursor cursor = managedQuery(originalUri, proj, null, null,
						null);
				//获得图片路径所在列的索引
				int column_index = cursor == null ? -1 : cursor
						.getColumnIndex(MediaStore.Images.Media.DATA);
				//最后根据索引值获取图片路径
				path = column_index != -1 && cursor.moveToFirst() ? cursor.getString(column_index) : null;
				// 文档式选择器的uri没有文件路径：把图片复制到缓存文件
				if (path == null) {
					// Copies the picked image into a cache file named with photoSaveName and uses
					// the returned path for cropping.
					path = GerenSetActivity.savePicture(this, originalUri, new File(getCacheDir(), photoSaveName).getPath());
				}
				Intent intent2 = new Intent(this,
						ClipActivity.class);
				intent2.putExtra("path", path);
				startActivityForResult(intent2, IMAGE_COMPLETE);
				break;
			}
			// Without data, nothing happens and super.onActivityResult is skipped.
			return;
		case PHOTOTAKE:

			// The camera returns no path, so it is rebuilt from the two fields used when the
			// camera was launched.
			path = photoSavePath + photoSaveName;
			Uri uri = Uri.fromFile(new File(path));

			Intent intent2 = new Intent(this,
					ClipActivity.class);
			intent2.putExtra("path", path);
			startActivityForResult(intent2, IMAGE_COMPLETE);

			break;
		case IMAGE_COMPLETE:

			// ClipActivity returns the cropped file's path in the "path" extra. If decoding fails,
			// getLoacalBitmap returns null and the image view is set to null.
			img_zuopinTitle.setImageBitmap(getLoacalBitmap(data.getStringExtra("path")));
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
//把获得的图片转换成bitmap的工具类
public static Bitmap getLoacalBitmap(String url) {
	//对uri路径解析为文件输入流
	try (FileInputStream fis = new FileInputStream(url)) {
		//把文件输入流转化为bitmap
		return BitmapFactory.decodeStream(fis);
	} catch (IOException e) {//若getLoacalBitmap找不到文件，返回空值
		// Reached when the file cannot be opened or read; the stream is closed by
		// try-with-resources either way.
		e.printStackTrace();
		return null;
	}
}
	@Override
	protected void networkAvailable() {}

	@Override
	public void processMessage(Message msg) {}

	/**
	 * 创建返回监听事件
	 */
	private  class BackLinener implements HeaderLayout.OnLeftImageButtonClickListener {
		@Override
		public void onClick() {
			finish();
		}		
	}
	/**
	 * 创建确定的时候监听事件
	 */
	class  TrueLinener implements HeaderLayout.OnRightImageButtonClickListener {
		@Override
		public void onClick() {
			
		}			
	}
	 @Override
	 public void onBackPressed() {
	 	super.onBackPressed();
	 	finish();
	 }

	@Override
	public void onClick(View v) {
		// Only taps on the work picture are handled; they open the photo source popup.
		switch (v.getId()) {
		case R.id.img_zuopinTitle:
			showPopupWindow(img_zuopinTitle);
			break;
		}		
	}
}
