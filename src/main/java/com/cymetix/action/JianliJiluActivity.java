/*
 * Lists the current user's job-application history. initViews builds the header and posts a
 * request with the user id. When the reply arrives, it is parsed into records, the records are
 * appended to the shared list and the adapter is refreshed. Tapping a row copies that record's job
 * and company fields into an intent and opens CompanyActivity. The adapter and the click handler
 * both read the same static data list.
 */
package com.cymetix.action;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cymetix.activity.R;
import com.cymetix.adapter.GetDeliveryHistoryAdapter;
import com.cymetix.base.BaseActivity;
import com.cymetix.entity.Constant;
import com.cymetix.entity.GetDeliveryHistory;
import com.cymetix.function.DataUtil;
import com.cymetix.function.ImageHelper;
import com.cymetix.function.onDataListener;
import com.cymetix.json.JsonGetDeliveryHistory;
import com.cymetix.view.HeaderLayout;
import com.cymetix.view.HeaderLayout.HeaderStyle;
import com.cymetix.zhiwei.CompanyActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 简历记录
 */
public class JianliJiluActivity extends BaseActivity {
	
	private static final String tag="JianliJiluActivity";

	private long mfirstTime;

	private HeaderLayout mHeaderLayout;
	private ListView jianlijilv_list;
	
	/**
	 * Static, so one list is shared by every instance of this screen. initViews replaces it with a
	 * new empty list each time the screen is built, and both the adapter and the row click handler
	 * read from it.
	 */
	private static List<GetDeliveryHistory>data;
	private GetDeliveryHistoryAdapter getDeliveryHistoryAdapter;
	private List<GetDeliveryHistory>list;
	private ImageHelper mImageHelper; //图像助手
	/**
	 * Created once in onCreate and reused for every row tap; each tap overwrites the same extra
	 * keys before launching CompanyActivity.
	 */
	private Intent intent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//设置不显示系统title
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_jianli_jilu);

		intent = new Intent();
		init();
	}

	private void init(){

		initViews();

		initEvents();
}

	@Override
	protected void initViews() {
		
		mHeaderLayout = (HeaderLayout) findViewById(R.id.jianlijilv_title);
		
		mHeaderLayout.init(HeaderStyle.LEFT_TITLE_STYLE);
		
		mHeaderLayout.setCenterTitle("简历记录");

		mHeaderLayout.setLeftImage(R.drawable.pic_btnnext);
		//返回按钮
		mHeaderLayout.setOnLeftImageButtonClickListener(new BackListener());
		
		jianlijilv_list=(ListView)findViewById(R.id.jianlijilv_list);
		
		getDeliveryHistory("getDeliveryHistory", String.valueOf(Constant.getUserInfo.getUid()));
		
		data = new ArrayList<GetDeliveryHistory>();
	
		// The adapter is handed the list itself, so records appended in the request callback
		// appear once notifyDataSetChanged is called.
		getDeliveryHistoryAdapter = new GetDeliveryHistoryAdapter(this, data);
		
		mImageHelper = ImageHelper.getInstance(this);
		
		mImageHelper.setIsRound(true);
		jianlijilv_list.setAdapter(getDeliveryHistoryAdapter);
		jianlijilv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				// A plain ListView with no header row is used here, so position indexes data
				// directly; for example, the first row is position 0 and data.get(0).
				intent.putExtra("zhiweiId", data.get(position).getOid());
				intent.putExtra("zhiweiTitle", data.get(position).getTitle());
				intent.putExtra("zhiweiSmin", data.get(position).getSalary_min());
				intent.putExtra("zhiweiSmax", data.get(position).getSalary_max());
				intent.putExtra("zhiweiJobyear", data.get(position).getJobyear());
				intent.putExtra("zhiweiEdu", data.get(position).getEdu());
				intent.putExtra("zhiweiCity", data.get(position).getCity());
				intent.putExtra("zhiweiCpname", data.get(position).getCompany_person_name());
				intent.putExtra("zhiweiCname", data.get(position).getCompany_name());
				intent.putExtra("zhiweiScope", data.get(position).getScope());
				intent.putExtra("company_person_logo", data.get(position).getCompany_logo());
				intent.putExtra("company_tel", data.get(position).getCompany_tel());
				intent.setClass(JianliJiluActivity.this, CompanyActivity.class);
				startActivity(intent);
			}
		});
	}
	
	/**
	 * 获取投递记录
	 */
	private void getDeliveryHistory(String function,String uid) {

		// POST form fields: "f" carries the function argument and "from" carries the user id as a
		// decimal string.
		List<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>();
		paramList.add(new BasicNameValuePair("f", function));
		paramList.add(new BasicNameValuePair("from", uid));
		DataUtil.loadPost(new Handler(), paramList,
				"http://www.app-server.example/Api/http.php", new onDataListener() {
					@Override
					public void onCompleted(String result) {							
						// A null result is only logged, and the list keeps whatever it already
						// showed.
						if (result == null) {
							Log.e("POST_RESULT",
									String.valueOf(result));
						} else {
							Log.e("POST_RESULT",
									String.valueOf(result));
							// Parsed records are appended rather than swapped in, so running this
							// request twice without clearing data would list each record twice.
							list = JsonGetDeliveryHistory.jsonGetDeliveryHistory(result);
							data.addAll(list);
							getDeliveryHistoryAdapter.notifyDataSetChanged();
							Log.e(tag, "data size="+data.size()+"myAdapter count=="+getDeliveryHistoryAdapter.getCount());
						}
					}

				});
	}

	@Override
	protected void initEvents() {}
	
	@Override
	protected void networkAvailable() {
		
	}
	
	@Override
	public void processMessage(Message msg) {
		
	}
	
	private class BackListener implements HeaderLayout.OnLeftImageButtonClickListener{
		@Override
		public void onClick() {
			finish();
		}
	}
	/**
	 * Back is left to the default Activity handling, which finishes the screen.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

}
