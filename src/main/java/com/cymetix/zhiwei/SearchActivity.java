/*
 * Search entry screen that shows a grid of eight fixed job keywords under a search header.
 * Pressing send or Enter in the header's text box starts SearchPagerActivity, passing the typed
 * text as the "search_text" extra. The header's cancel button and the back key both close the
 * screen.
 */
package com.cymetix.zhiwei;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.cymetix.activity.R;
import com.cymetix.base.BaseActivity;
import com.cymetix.view.HeaderLayout;
import com.cymetix.view.HeaderLayout.HeaderStyle;
import com.cymetix.view.HeaderLayout.OnCancelButtonClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchActivity extends BaseActivity implements OnClickListener {

	private HeaderLayout mHeaderLayout;

	private EditText header_edit_search;

	private Intent intent;

	private GridView search_grid_text;

	/**
	 * Holds one map per keyword, each under the key "text", which the SimpleAdapter binds to
	 * searchitem_text.
	 */
	private ArrayList<Map<String, Object>> searchList = new ArrayList<Map<String, Object>>();

	SimpleAdapter adapter;

	String[] text = new String[] { "女装设计师", "市场总监", "网页设计", "展示设计师", "Android",
			"项目总监", "产品经理", "运营" };

	private Button search_bth_center;
	
	public class CancelListener implements OnCancelButtonClickListener {
		@Override
		public void onclick() {
			SearchActivity.this.finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 不显示app的名称
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_sherah);

		// The same Intent is reused for every search; its "search_text" extra is overwritten each
		// time, so only the latest text is sent.
		intent = new Intent();
		
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.header_edit_search:
			break;
		
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	private void init() {
		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		// 头部搜索栏
		mHeaderLayout = (HeaderLayout) findViewById(R.id.search_titile);
		mHeaderLayout.init(HeaderStyle.SEARCH_TITLE_STYLE);
		mHeaderLayout.setOnCancelButtonClickListener(new CancelListener());
		header_edit_search = (EditText) findViewById(R.id.header_edit_search);
		search_grid_text = (GridView) findViewById(R.id.search_grid_text);

		for (int i = 0; i < text.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("text", text[i]);
			searchList.add(map);
		}

		// Each grid cell inflates search_grad_item and shows the "text" value of its map; the
		// order follows the text array.
		adapter = new SimpleAdapter(this, searchList, R.layout.search_grad_item,
				new String[] { "text" }, new int[] { R.id.searchitem_text });
		search_grid_text.setAdapter(adapter);

		header_edit_search.setOnEditorActionListener(new OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						// 回车键按下和抬起都会回调，只在按下时搜索一次
						if ((actionId == EditorInfo.IME_ACTION_SEND
								|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
								&& (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {

							// The text is taken as typed, so an empty box still starts a search
							// with an empty keyword.
							intent.putExtra("search_text",	header_edit_search.getText().toString());
							intent.setClass(SearchActivity.this,SearchPagerActivity.class);
							startActivity(intent);
							// Returning true marks the action as handled; the false below leaves
							// other editor actions and key-up events to default handling.
							return true;
						}
						return false;
					}
				});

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

}
