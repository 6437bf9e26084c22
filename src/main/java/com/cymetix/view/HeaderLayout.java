/*
 * Builds a reusable app header: it inflates one layout, sizes its title row from the window height
 * and caches the child views it will toggle. After construction, the caller picks a HeaderStyle
 * through init(HeaderStyle), which shows or hides parts of the header and attaches click handlers
 * to the buttons that style uses. Those handlers forward to listener fields that the public
 * setters fill in. The handlers read the fields at click time, so listeners can be set before or
 * after the style is chosen. Titles, button labels and button images are set by separate setters.
 */
package com.cymetix.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cymetix.activity.R;
import com.cymetix.utils.Properties;

public class HeaderLayout extends LinearLayout {
	/** 在HeaderLayout使用的风格 */
	public enum HeaderStyle {
		DEFAULT_TITLE_STYLE/* 默认 */, DEFAULT_TITLE_IMG_STYLE/* 默认带图片 */,
		RIGHT_TITLE_STYLE/* 右按钮 */, LEFT_TITLE_STYLE/* 左按钮 */,
		CENTER_TITLE_STYLE/* 中间标题 */, SEARCH_TITLE_STYLE/* 搜索 */,
		MAIN_TITLE_STYLE /* 首页 */
	}

	public enum SearchState {
		INPUT, SEARCH
	}

	/** 自定义的普通Title标题布局 */
	private View mHeader;
	private RelativeLayout header_relative_header;
	private RelativeLayout header_relative_search;
	private LinearLayout header_linear_center;
	private LinearLayout header_linear_search;
	private Button header_btn_left;
	private Button header_btn_rigth;
	private Button header_bth_search;
	private TextView header_text_center;
	private EditText header_edit_search;
	private Button remenzhiwei_btn;
	private Button newzhiwei_btn;

	/**
	 * Window height in pixels from Properties, read once in init(Context) and used only to size
	 * the title row.
	 */
	private  int  height;
	/**
	 * Both constructors call init(Context), so every cached child view is set before any style or
	 * setter method runs.
	 */
	public HeaderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}


	public HeaderLayout(Context context) {
		super(context);
		init(context);
	}

	private LayoutInflater mInflater;

	public void init(Context context) {
		
		// The title row height becomes a twelfth of this value by integer division; for example,
		// 1920 gives 160 pixels and 1000 gives 83.
		height =Properties.getReallyShowWindowHeight(context);
		mInflater = LayoutInflater.from(context);
		// Inflating with a null parent means the layout's root keeps no layout parameters from the
		// XML; addView below then gives it this LinearLayout's defaults.
		mHeader = mInflater.inflate(R.layout.activity_header, null);
		LinearLayout headTitleLay = (LinearLayout)mHeader.findViewById(R.id.head_title_lay);
		Properties.setViewWidthAndHeight(headTitleLay, LinearLayout.LayoutParams.MATCH_PARENT, height/12);
		addView(mHeader);
		// Must follow the inflate, because every lookup in initviews goes through mHeader.
		initviews();
	}

	/**
	 * 初始化View，获取必要的View对象
	 */
	private void initviews() {
		header_relative_header = (RelativeLayout) findViewByHeaderId(R.id.header_relative_header);
		header_relative_search = (RelativeLayout) findViewByHeaderId(R.id.header_relative_search);
		header_btn_left = (Button) findViewByHeaderId(R.id.header_btn_left);
		header_btn_rigth = (Button) findViewByHeaderId(R.id.header_btn_rigth);
		header_bth_search = (Button) findViewByHeaderId(R.id.header_bth_search);
		header_linear_center = (LinearLayout) findViewByHeaderId(R.id.header_linear_center);
		header_linear_search = (LinearLayout) findViewByHeaderId(R.id.header_linear_search);
		header_text_center = (TextView) findViewByHeaderId(R.id.header_text_center);
		header_edit_search = (EditText) findViewByHeaderId(R.id.header_edit_search);
		remenzhiwei_btn = (Button) findViewByHeaderId(R.id.remenzhiwei_btn);
		newzhiwei_btn = (Button) findViewByHeaderId(R.id.newzhiwei_btn);
	}

	/**
	 * 在HeaderLayout中寻找相应id的组件
	 */
	public View findViewByHeaderId(int id) {
		// Searches only inside the inflated header, not the whole window, so ids used elsewhere on
		// the screen cannot be matched here.
		return mHeader.findViewById(id);
	}

	/**
	 * 初始化样式
	 * 
	 * @param style
	 */
	public void init(HeaderStyle style) {
		// Each branch sets visibility only for the views it names, so a view left out of a branch
		// keeps whatever state an earlier call gave it; calling this again replaces the click
		// handlers on the buttons that branch wires.
		switch (style) {
		case DEFAULT_TITLE_STYLE:
			defaultTitle();
			break;
		case DEFAULT_TITLE_IMG_STYLE:
			defaultTitleImg();
			break;
		case RIGHT_TITLE_STYLE:
			rightTitle();
			break;
		case LEFT_TITLE_STYLE:
			leftTitle();
			break;
		case CENTER_TITLE_STYLE:
			centerTitle();
			break;
		case SEARCH_TITLE_STYLE:
			searchTitle();
			break;
		case MAIN_TITLE_STYLE:
			mainTitle();
			break;

		default:
			break;
		}
	}

	/**
	 * 设置首页样式
	 */
	private void mainTitle() {
		// Home style: the two center buttons replace the text title, with both side buttons shown.
		header_relative_header.setVisibility(View.VISIBLE);
		header_linear_center.setVisibility(View.VISIBLE);
		header_text_center.setVisibility(View.GONE);
		header_linear_search.setVisibility(View.GONE);
		header_btn_left.setVisibility(View.VISIBLE);
		header_btn_rigth.setVisibility(View.VISIBLE);
		// The listener field is checked inside the click rather than when wiring, so a setter
		// called after init(HeaderStyle) still takes effect.
		header_btn_left.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mLeftImageButtonClickListener != null) {
					mLeftImageButtonClickListener.onClick();
				}
			}
		});
		header_btn_rigth.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mRightImageButtonClickListener != null) {
					mRightImageButtonClickListener.onClick();
				}
			}
		});
		remenzhiwei_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The selected-button look changes only when a listener is registered. The clicked
				// button gets the top background and dark gray text, and the other one turns
				// transparent, so the pair acts as a two-way toggle.
				if (mLeftCenterButtonClickListener != null) {
					mLeftCenterButtonClickListener.onClick();
				remenzhiwei_btn.setBackgroundResource(R.drawable.pic_topbackground01);
				remenzhiwei_btn.setTextColor(Color.rgb(67, 67, 67));
				newzhiwei_btn.setBackgroundResource(R.color.transparent);
				newzhiwei_btn.setTextColor(Color.rgb(1011, 1011, 1011));
				}
			}
		});
		newzhiwei_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Mirror of the left center button: the right one takes the selected background
				// and the left one is cleared.
				if (mRightCenterButtonClickListener != null) {
					mRightCenterButtonClickListener.onClick();
					newzhiwei_btn.setBackgroundResource(R.drawable.pic_topbackground01);
					newzhiwei_btn.setTextColor(Color.rgb(67, 67, 67));
					remenzhiwei_btn.setBackgroundResource(R.color.transparent);
					remenzhiwei_btn.setTextColor(Color.rgb(1011, 1011, 1011));
				}
			}
		});
	}

	/**
	 * 默认样式
	 */
	private void defaultTitle() {
		// Both side buttons and the text title are shown; the center button group and search bar
		// are hidden.
		header_relative_header.setVisibility(View.VISIBLE);
		header_btn_left.setVisibility(View.VISIBLE);
		header_linear_center.setVisibility(View.GONE);
		header_btn_rigth.setVisibility(View.VISIBLE);
		header_text_center.setVisibility(View.VISIBLE);
		header_linear_search.setVisibility(View.GONE);
		header_btn_left.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mLeftImageButtonClickListener != null) {
					mLeftImageButtonClickListener.onClick();
				}
			}
		});
		header_btn_rigth.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mRightImageButtonClickListener != null) {
					mRightImageButtonClickListener.onClick();
				}
			}
		});
	}

	/** 带图片 */
	private void defaultTitleImg() {
		header_relative_header.setVisibility(View.VISIBLE);
		header_btn_left.setVisibility(View.GONE);
		header_linear_center.setVisibility(View.GONE);
		header_btn_rigth.setVisibility(View.VISIBLE);
		header_linear_search.setVisibility(View.GONE);
		header_text_center.setVisibility(View.VISIBLE);
		// The drawable is placed at the right end of the title text as a tappable indicator.
		Drawable image = getResources().getDrawable(R.drawable.pic_btnclose2);
		// setCompoundDrawables draws using the drawable's existing bounds, so without setting them
		// to its minimum size the image would not appear at its proper size.
		image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
		header_text_center.setCompoundDrawables(null, null, image, null);
		// Only this style puts a click handler on the title text, so the center-text listener
		// fires nowhere else.
		header_text_center.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mCenterTextClickListener != null) {
					mCenterTextClickListener.onClick();
				}
			}

		});
		header_btn_rigth.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mRightImageButtonClickListener != null) {
					mRightImageButtonClickListener.onClick();
				}
			}
		});
	}

	/** 右按钮 */
	private void rightTitle() {
		// Right button only: the left button is hidden and gets no handler here.
		header_relative_header.setVisibility(View.VISIBLE);
		header_btn_left.setVisibility(View.GONE);
		header_linear_center.setVisibility(View.GONE);
		header_btn_rigth.setVisibility(View.VISIBLE);
		header_text_center.setVisibility(View.VISIBLE);
		header_linear_search.setVisibility(View.GONE);
		header_btn_rigth.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mRightImageButtonClickListener != null) {
					mRightImageButtonClickListener.onClick();
				}
			}
		});
	}

	/** 左按钮 */
	private void leftTitle() {
		// Left button only, the mirror of rightTitle.
		header_relative_header.setVisibility(View.VISIBLE);
		header_btn_left.setVisibility(View.VISIBLE);
		header_linear_center.setVisibility(View.GONE);
		header_btn_rigth.setVisibility(View.GONE);
		header_text_center.setVisibility(View.VISIBLE);
		header_linear_search.setVisibility(View.GONE);

		header_btn_left.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mLeftImageButtonClickListener != null) {
					mLeftImageButtonClickListener.onClick();
				}
			}
		});
	}

	/** 中间标题 */
	private void centerTitle() {
		// Title text only; no click handlers are attached in this style.
		header_relative_header.setVisibility(View.VISIBLE);
		header_btn_left.setVisibility(View.GONE);
		header_linear_center.setVisibility(View.GONE);
		header_btn_rigth.setVisibility(View.GONE);
		header_text_center.setVisibility(View.VISIBLE);
		header_linear_search.setVisibility(View.GONE);
	}

	/** 搜索样式 */
	private void searchTitle() {
		// Hides the whole normal header block and shows the search bar; the search button is wired
		// to the cancel listener.
		header_relative_header.setVisibility(View.GONE);
		header_linear_search.setVisibility(View.VISIBLE);
		header_bth_search.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mCancelButtonClickListener != null) {
					mCancelButtonClickListener.onclick();
				}
			}

		});
	}

	/**
	 * 对View设置内容
	 * 
	 * @param description
	 *            设置控件中的描述内容
	 */
	public void setCenterTitle(CharSequence description) {

		// A null hides the title, but non-null text does not make it visible again, so a title
		// hidden this way stays hidden until a style method shows it.
		if (description != null) {
			header_text_center.setText(description); // 中间标题展示
		} else {
			header_text_center.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置中心按钮
	 */
	public void setCenterBtnTitle(CharSequence remen,CharSequence newzhi){
		// Both labels are needed; if either is null, both center buttons are hidden together.
		if (remen != null && newzhi != null) {
			remenzhiwei_btn.setText(remen);
			newzhiwei_btn.setText(newzhi); // 最新职位

		} else {
			remenzhiwei_btn.setVisibility(View.GONE);
			newzhiwei_btn.setVisibility(View.GONE);
		}
		
	}
	/**
	 * 设置右边按钮图片
	 */
	public void setRightImage(int redId) {
		// Zero is treated as no resource, so the button keeps its current background.
		if (redId != 0) {
			header_btn_rigth.setBackgroundResource(redId);
		}
	}

	/**
	 * 设置左边边按钮图片
	 */
	public void setLeftImage(int redId) {
		// Same zero rule as setRightImage, applied to the left button.
		if (redId != 0) {
			header_btn_left.setBackgroundResource(redId);
		}
	}

	/**
	 * 为两个Button设置onClick件监听器
	 * 
	 * @param listener
	 */
	public void setOnRightImageButtonClickListener(
			OnRightImageButtonClickListener listener) {
		// Stores the listener for the right-button handlers that the default, image, right and
		// home styles attach.
		mRightImageButtonClickListener = listener;
	}

	public void setOnLeftImageButtonClickListener(
			OnLeftImageButtonClickListener listener) {
		// Used by the left-button handlers of the default, left and home styles.
		mLeftImageButtonClickListener = listener;
	}

	/**
	 * Listener fields start as null; every handler checks for null, so a click with no listener
	 * set does nothing.
	 */
	private OnRightImageButtonClickListener mRightImageButtonClickListener;

	private OnLeftImageButtonClickListener mLeftImageButtonClickListener;

	/**
	 * Fired only by the search button in SEARCH_TITLE_STYLE, through its lowercase onclick method.
	 */
	private OnCancelButtonClickListener mCancelButtonClickListener;

	/**
	 * Both center-button listeners are read only by the handlers attached in MAIN_TITLE_STYLE.
	 */
	private OnLeftCenterButtonClickListener mLeftCenterButtonClickListener;

	private OnRightCenterButtonClickListener mRightCenterButtonClickListener;

	/** 点击右边按钮事件监听接口 */
	public interface OnRightImageButtonClickListener {
		public void onClick();
	}

	/** 点击左边按钮事件监听接口 */
	public interface OnLeftImageButtonClickListener {
		public void onClick();
	}

	/** 点击关闭事件监听接口 */
	public interface OnCancelButtonClickListener {
		/**
		 * Named onclick in lowercase, unlike the other listener interfaces, so implementers must
		 * match this spelling.
		 */
		public void onclick();
	}

	/** 点击中间左按钮事件监听接口 */
	public interface OnLeftCenterButtonClickListener {
		public void onClick();
	}

	/** 点击中间右按钮事件监听接口 */
	public interface OnRightCenterButtonClickListener {
		public void onClick();
	}

	/** 点击搜索事件 */
	public interface OnEditorActionListener {
		public void onEditorAction();
	}

	public void setOnCancelButtonClickListener(
			OnCancelButtonClickListener listener) {
		// Takes effect only once SEARCH_TITLE_STYLE has wired the search button.
		mCancelButtonClickListener = listener;
	}

	public void setOnLeftCenterButtonClickListener(
			OnLeftCenterButtonClickListener listener) {
		// Setting this is also what enables the selected-look switch on the left center button.
		mLeftCenterButtonClickListener = listener;
	}

	public void setOnRightCenterButtonClickListener(
			OnRightCenterButtonClickListener listener) {
		// Setting this is also what enables the selected-look switch on the right center button.
		mRightCenterButtonClickListener = listener;
	}

	public void setOnEditorActionListener(OnEditorActionListener listener) {
	}

	/**专属的点击事件
	 * 点击中间HeaderLayout显示的标题事件
	 */
	public interface OnCenterTextClickListener {
		void onClick();
	}

	/**
	 * Read only by the title-text handler attached in DEFAULT_TITLE_IMG_STYLE.
	 */
	private OnCenterTextClickListener mCenterTextClickListener;

	public void setOnCenterTextClickListener(
			OnCenterTextClickListener listener) {
		mCenterTextClickListener = listener;
	}

}
