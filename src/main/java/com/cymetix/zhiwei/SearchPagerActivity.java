/*
 * Lists job search results for the "search_text" extra in a pull-to-refresh list. getJobsSearch
 * posts the keyword and page number to the API, parses the reply with JsonZhiwei and appends the
 * result to the shared data list behind zhiweiAdapter. Pulling down clears the list and reloads
 * page 1. Pulling up fetches the next page while the server-reported total says more remain.
 * Tapping a row copies that job's fields into the launching intent and opens CompanyActivity.
 */
package com.cymetix.zhiwei;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cymetix.activity.R;
import com.cymetix.adapter.ZhiweiListAdapter;
import com.cymetix.base.BaseActivity;
import com.cymetix.entity.Zhiwei;
import com.cymetix.function.DataUtil;
import com.cymetix.function.ImageHelper;
import com.cymetix.function.onDataListener;
import com.cymetix.json.JsonZhiwei;
import com.cymetix.view.HeaderLayout;
import com.cymetix.view.HeaderLayout.HeaderStyle;
import com.cymetix.view.HeaderLayout.OnLeftImageButtonClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class SearchPagerActivity extends BaseActivity implements
		OnRefreshListener2<ListView> {

	// 这个页面主要用来显示搜索结果的页面
	private static final String TAG = "SearchPagerActivity";

	// 获取上个页面传过来的值
	private Intent intent;

	// 头标题对象
	private HeaderLayout mHeaderLayout;

	// 上拉刷新的list对象
	private PullToRefreshListView search_refresh_list;

	// 定义一个数据的泛型集合
	private static List<Zhiwei> data;

	// 数据适配去对象
	private ZhiweiListAdapter zhiweiAdapter;

	/**
	 * The last parsed page; only its first item's count is read before its items are appended to
	 * data.
	 */
	private List<Zhiwei> list;

	// 当前页码
	private int p = 1;

	// 获得 数据的个数
	private double count;

	private ImageHelper mImageHelper;

	private String search_text;

	public class onBackListener implements OnLeftImageButtonClickListener {
		@Override
		public void onClick() {
			// 返回的click事件
			SearchPagerActivity.this.finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 不显示app的名称
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_search_pager);

		intent = getIntent();
		search_text = intent.getStringExtra("search_text");

		init();
	}

	private void init() {
		initViews();
	}

	@Override
	protected void initViews() {
		// 头标题对象
		mHeaderLayout = (HeaderLayout) findViewById(R.id.search_pager_title);

		mHeaderLayout.init(HeaderStyle.LEFT_TITLE_STYLE);
		mHeaderLayout.setCenterTitle("搜索");
		mHeaderLayout.setLeftImage(R.drawable.pic_btnnext);
		mHeaderLayout.setOnLeftImageButtonClickListener(new onBackListener());

		// The first request is sent with an empty page value, and before search_refresh_list and
		// data are assigned below, so its callback relies on arriving after initViews has
		// finished.
		getJobsSearch("getJobsSearch", search_text, "", "", "", "", "", "", "");

		// 上拉刷新的list对象
		search_refresh_list = (PullToRefreshListView) findViewById(R.id.search_refresh_list);
		search_refresh_list.setMode(Mode.BOTH);
		search_refresh_list.setOnRefreshListener(this);

		setLastUpdateTime(search_refresh_list);

		// A static field, replaced with a fresh list each time an instance runs initViews; both
		// the adapter and the item click handler read this list.
		data = new ArrayList<Zhiwei>();

		zhiweiAdapter = new ZhiweiListAdapter(this, data);

		mImageHelper = ImageHelper.getInstance(this);
		mImageHelper.setIsRound(true);
		search_refresh_list.setAdapter(zhiweiAdapter);

		// 设置简单的点击事件
		search_refresh_list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Row positions run one ahead of data indexes, so position 1 maps to data.get(0).
				intent.putExtra("zhiweiId", data.get(position - 1).getOid());
				intent.putExtra("zhiweiUid", data.get(position - 1).getUid());
				intent.putExtra("zhiweiTitle", data.get(position - 1).getTitle());
				intent.putExtra("zhiweiSmin", data.get(position - 1).getSalary_min());
				
				intent.putExtra("zhiweiSmax", data.get(position - 1).getSalary_max());
				intent.putExtra("zhiweiJobyear", data.get(position - 1).getJobyear());
				intent.putExtra("zhiweiEdu", data.get(position - 1).getEdu());
				intent.putExtra("zhiweiCity", data.get(position - 1).getCity());
				intent.putExtra("zhiweiCpname", data.get(position - 1).getCompany_person_name());
				intent.putExtra("zhiweiCname", data.get(position - 1).getCompany_name());
				intent.putExtra("zhiweiScope", data.get(position - 1).getScope());
				intent.putExtra("zhiweiOfferT", data.get(position - 1).getOffer_treatment());
				intent.putExtra("company_person_logo", data.get(position - 1).getCompany_logo());
				intent.putExtra("zhiweiAddress", data.get(position - 1).getAddress());
				
				// The intent that brought "search_text" in is reused for this launch, so that
				// extra goes along with the job fields.
				intent.setClass(SearchPagerActivity.this, CompanyActivity.class);
				startActivity(intent);
			}

		});
	}

	@Override
	protected void initEvents() {

	}

	private void getJobsSearch(String function, String keyword, String salary,
			String jobyear, String edu, String work, String city, String p,
			String uid) {
		List<BasicNameValuePair> postList = new ArrayList<BasicNameValuePair>();
		postList.add(new BasicNameValuePair("f", function));
		postList.add(new BasicNameValuePair("keyword", keyword));
		postList.add(new BasicNameValuePair("salary", salary));
		postList.add(new BasicNameValuePair("jobyear", jobyear));
		postList.add(new BasicNameValuePair("edu", edu));
		postList.add(new BasicNameValuePair("work", work));
		postList.add(new BasicNameValuePair("city", city));
		postList.add(new BasicNameValuePair("p", p));
		postList.add(new BasicNameValuePair("uid", uid));

		DataUtil.loadPost(new Handler(), postList, "http://api.example/Api/http.php",
				new onDataListener() {

					@Override
					public void onCompleted(String result) {
						// The refresh is still completed on a null result so the pull indicator
						// stops; the list and count stay as they were.
						if (result == null) {
							Log.e("POST_RESULT", result + "");
							search_refresh_list.onRefreshComplete();
							return;
						}
						Log.e("POST_RESULT", result + "");
						// 把json字符串解析成职位列表
						list = JsonZhiwei.Jsonzhiwei(result);
						// 没有匹配的职位时列表为空
						count = list.isEmpty() ? 0 : list.get(0).getCount();
						// Items are appended only when the reported total is positive. An empty
						// reply sets count to 0, so the next pull-up shows the no-more-data toast.
						if (count > 0) {
							data.addAll(list);
							zhiweiAdapter.notifyDataSetChanged();
							// Re-reads the total from the first item overall, which after
							// appending is the first page's value.
							count = data.get(0).getCount();
						}
						search_refresh_list.onRefreshComplete();
						setLastUpdateTime(search_refresh_list);
						if (!data.isEmpty()) {
							Log.e(TAG, data.get(0).getOffer_treatment());
						}
						Log.e(TAG, "data size=" + data.size() + "myAdapter count=="+ zhiweiAdapter.getCount());
				
					}
				});
	}

	@Override
	protected void networkAvailable() {

	}

	@Override
	public void processMessage(Message msg) {

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Clearing and notifying before the request empties the screen at once, and p returns to 1
		// so later pull-ups page on from there.
		data.clear();
		zhiweiAdapter.notifyDataSetChanged();
		p = 1;
		getJobsSearch("getJobsSearch", search_text, "", "", "", "", "", p+"", "");
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pages hold ten items. With count 25: p=1 gives 10<25 and loads page 2, p=2 gives 20<25
		// and loads page 3, and p=3 gives 30<25, which is false, so the toast shows.
		if (p * 10 < count) {
			p++;
			getJobsSearch("getJobsSearch", search_text, "", "", "", "", "", p+"", "");

		} else {
			Toast.makeText(SearchPagerActivity.this, "当前没有更多数据了",
					Toast.LENGTH_LONG).show();
			// No request is sent on this branch, so the refresh is completed here to stop the
			// pull-up indicator.
			search_refresh_list.onRefreshComplete();
		}
	}
}
