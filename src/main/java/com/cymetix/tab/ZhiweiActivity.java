/*
 * Shows a paged list of jobs fetched from a web API in two modes, chosen by the centre header
 * buttons, with pull-down to reload page 1 and pull-up to append the next page. Every load goes
 * through getAllJobs, which posts the mode and page and, in its callback, parses the reply with
 * JsonZhiwei, appends it to the shared data list and refreshes the adapter. The fields p, from and
 * count drive paging: mode switches and pull-down clear data and reset p, while pull-up asks for
 * more only while p * 10 is below count. The header's left button toggles a LeftFragment, the
 * right one opens SearchActivity, and tapping a row opens CompanyActivity with that job's fields.
 */
package com.cymetix.tab;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cymetix.activity.R;
import com.cymetix.adapter.ZhiweiListAdapter;
import com.cymetix.base.BaseActivity;
import com.cymetix.entity.Zhiwei;
import com.cymetix.factory.CommonFactory;
import com.cymetix.function.DataUtil;
import com.cymetix.function.ImageHelper;
import com.cymetix.function.onDataListener;
import com.cymetix.json.JsonZhiwei;
import com.cymetix.view.HeaderLayout;
import com.cymetix.zhiwei.CompanyActivity;
import com.cymetix.zhiwei.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/** 
 * 显示岗位列表类
 */
public class ZhiweiActivity extends BaseActivity implements View.OnClickListener,Runnable,AMapLocationListener,PullToRefreshBase.OnRefreshListener2<ListView> {

	public static final String TAG = "ZhiweiActivity";
	private ImageHelper mImageHelper;
    private HeaderLayout mHeaderLayout;
    private PullToRefreshListView zhiwei_refresh_list;
	private Bitmap bitmap;
	/**
	 * Page number, starting at 1. Both tab buttons and pull-down reset it to 1, and pull-up increments it.
	 */
	private int p = 1; // 选择页面的基本参数
	/**
	 * Sent as the from parameter; RemenListener sets it to 1 and ZuixinListener to 2, and the
	 * reply callback compares against it to drop replies for the other mode.
	 */
	private int from = 1; // 区分最新还是热门信息的基本参数
	/**
	 * Total job count reported by the server in the first item of a page; 0 after an empty page.
	 */
	private double count;
	/**
	 * One Intent reused for every startActivity in this class, so extras put by an earlier row tap
	 * stay on it for later launches.
	 */
	private Intent intent;
	private List<Zhiwei> list;
	/**
	 * Backing list of zhiweiAdapter; initViews replaces it with a new list each time an activity
	 * is created, and the adapter is built on that same object.
	 */
	private static List<Zhiwei> data;
	private ZhiweiListAdapter zhiweiAdapter;
	/**
	 * Time of the last back press that showed the exit toast; it starts at 0, so the first press
	 * always shows the toast.
	 */
	private long mfirstTime;
	
	private Button search_btn;
	private Button remenzhiwei_btn;
	private Button newzhiwei_btn;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//隐藏Title栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//设置显示的布局
		setContentView(R.layout.activity_zhiwei);
		
		// Created before init because the listeners registered there use this intent.
		intent = new Intent();
		init();
	}
	
		@Override
	    public void onClick(View v) {
			
	
	    }
	    
	    /**
	     * initViews builds the screen and sends the first request; initEvents is empty.
	     */
	    private void init(){
	    	initViews();   	 	    
	    	initEvents();
	    }
	    
	    @Override
	    protected void initViews(){
	    	mHeaderLayout = (HeaderLayout) findViewById(R.id.zhiwei_title);
	        mHeaderLayout.init(HeaderLayout.HeaderStyle.MAIN_TITLE_STYLE);
	        mHeaderLayout.setCenterBtnTitle("热门职位", "最新职位");
	        mHeaderLayout.setLeftImage(R.drawable.pic_topnavscreen);
	        mHeaderLayout.setOnRightImageButtonClickListener(new SearchListener());
	        mHeaderLayout.setOnLeftImageButtonClickListener(new FilterListener());
	        mHeaderLayout.setOnLeftCenterButtonClickListener(new RemenListener());
	        mHeaderLayout.setOnRightCenterButtonClickListener(new ZuixinListener());
	        
	        // Requests page 1 of mode 1 as the initial content, with an empty member_uid.
	        getAllJobs("getAllJobs",from+"", p +"","");
	        
	        //初始化PullToRefreshListView，并且设置样式  
	        zhiwei_refresh_list = (PullToRefreshListView) findViewById(R.id.zhiwei_refresh_list);
	        // BOTH enables pulling in both directions, which reach onPullDownToRefresh and
	        // onPullUpToRefresh respectively.
	        zhiwei_refresh_list.setMode(PullToRefreshBase.Mode.BOTH);
	        zhiwei_refresh_list.setOnRefreshListener(this);
	        setLastUpdateTime(zhiwei_refresh_list);
	        
	        // The adapter and data share one list object, so clear or addAll on data followed by
	        // notifyDataSetChanged is how the visible rows change.
	        data = new ArrayList<Zhiwei>();
	        zhiweiAdapter = new ZhiweiListAdapter(this,data);
            mImageHelper = ImageHelper.getInstance(this);
            mImageHelper.setIsRound(true);
	        //给listView设置适配器
	        zhiwei_refresh_list.setAdapter(zhiweiAdapter);
			zhiwei_refresh_list.setOnItemClickListener(new AdapterView.OnItemClickListener(){

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					
					// The code treats position 1 as the first job in data, i.e. the list counts
					// one leading row before the jobs, hence position - 1 for each field.
					intent.putExtra("zhiweiId", data.get(position-1).getOid());
					intent.putExtra("zhiweiUid", data.get(position-1).getUid());
					intent.putExtra("zhiweiTitle", data.get(position-1).getTitle());
					intent.putExtra("zhiweiSmin", data.get(position-1).getSalary_min());
					intent.putExtra("zhiweiSmax", data.get(position-1).getSalary_max());
					intent.putExtra("zhiweiJobyear", data.get(position-1).getJobyear());
					intent.putExtra("zhiweiEdu", data.get(position-1).getEdu());
					intent.putExtra("zhiweiCity", data.get(position-1).getCity());
					intent.putExtra("zhiweiCpname", data.get(position-1).getCompany_person_name());
					intent.putExtra("zhiweiCname", data.get(position-1).getCompany_name());
					intent.putExtra("zhiweiScope", data.get(position-1).getScope());
					intent.putExtra("zhiweiOfferT", data.get(position-1).getOffer_treatment());
					intent.putExtra("company_person_logo", data.get(position-1).getCompany_logo());
					intent.putExtra("zhiweiAddress", data.get(position-1).getAddress());
					intent.putExtra("company_tel", data.get(position-1).getCompany_tel());
					// The target is set last, after all extras, and the same intent also serves
					// SearchListener, which changes only its class.
					intent.setClass(ZhiweiActivity.this, CompanyActivity.class);
					startActivity(intent);
					
				}
				
			});
	    }

	    @Override
	    protected void initEvents() {
	    	
	    	
	    }

		/**
		 * 用于获得热门职位和最新职位信息
		 */
	    private void getAllJobs(String f,String from,String p,String member_uid){
	    	
	           // Four form fields are posted; every caller in this class passes member_uid as an
	           // empty string.
	           List<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>();
	           paramList.add(new BasicNameValuePair("f", f));
	           paramList.add(new BasicNameValuePair("from", from));
	           paramList.add(new BasicNameValuePair("p", p));
	           paramList.add(new BasicNameValuePair("member_uid", member_uid));
	           DataUtil.loadPost(new Handler(), paramList,"http://www.jobportal.example/Api/http.php",new onDataListener() {
	        	   
				@Override
				public void onCompleted(String result) {
					 // A null result leaves data untouched; only the refresh indicator is stopped.
					 if (result == null) {
							Log.e("POST_RESULT", result+"");
							zhiwei_refresh_list.onRefreshComplete();
						} else if (from.equals(ZhiweiActivity.this.from + "")) {
							// 切换热门/最新后才到的另一个列表的回复不再加入
							
							Log.e("POST_RESULT", result+"");
						    // The parameter from shadows the field and holds the mode at send time
						    // as a string, while ZhiweiActivity.this.from is the current mode.
						    // Example: a request sent with "1", then the user taps the other mode,
						    // so the reply is compared with "2" and dropped.
						    list = JsonZhiwei.Jsonzhiwei(result);
						    // Appended rather than replaced, which is what lets pull-up grow the
						    // list page by page; every reset clears data before its request.
						    data.addAll(list);
						    
						    zhiweiAdapter.notifyDataSetChanged();

						    zhiwei_refresh_list.onRefreshComplete();
							setLastUpdateTime(zhiwei_refresh_list);
							// The total count is taken from the first job of the returned page; an empty
							// page has none, so it is 0.
							count = list.isEmpty() ? 0 : list.get(0).getCount();
							// Guards the log call, since an empty page has no first item to read.
							if (!list.isEmpty()) {
								 Log.e(TAG, list.get(0).getOffer_treatment());
							}
							 Log.e(TAG, "data size="+data.size()+ "myAdapter count=="+zhiweiAdapter.getCount());
						}
				}
			});
	    }
	    
	    /**
		 * Pulltorefresh 监听器
		 */
		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			// Clearing before the request makes page 1 replace the old rows instead of following
			// them.
			data.clear();
			zhiweiAdapter.notifyDataSetChanged();
			p = 1;
			getAllJobs("getAllJobs",from+"", p +"","");
	
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			// Example: count 35 loads pages 2, 3 and 4 (p = 1, 2, 3 pass the test). At p = 4,
			// 40 < 35 fails and the toast is shown.
			if (p * 10 < count) {
				// Incremented before the request so p always equals the last page asked for, which
				// the next test against count relies on.
				p++;
				getAllJobs("getAllJobs",from+"", p +"","");

			} else {
				Toast.makeText(this, "当前没有更多数据了", Toast.LENGTH_LONG).show();
				// Ends the pull even when nothing is loaded, since no callback will do it here.
				zhiwei_refresh_list.onRefreshComplete();
			}
			
		}
		  
		/**
		 * 观察网络变化的回调函数
		 */
	    @Override
	    protected void networkAvailable() {
	    	// Guarded because the list view is only assigned in initViews.
	    	if (zhiwei_refresh_list != null) {
	    		zhiwei_refresh_list.setMode(PullToRefreshBase.Mode.BOTH);
	    	}
	    }
	    
		/**
		 * 关闭定位客户端
		 */
		@Override  
	    protected void onDestroy() {  
		     super.onDestroy();  
		    // Closes the location client through CommonFactory after the framework teardown.
		    CommonFactory.closeLocationClient(this);
	    } 
		
	    /**
		 * 再按一次退出程序
		 */
	    @Override
	    public void onBackPressed()
		{
		   long msecondTime = System.currentTimeMillis();
		   // Two presses within 2000 ms exit. Example: a press at 10000 shows the toast and stores
		   // 10000; a press at 11500 differs by 1500 and finishes; a press at 12500 instead
		   // differs by 2500, shows the toast again and restarts the window.
		   if (msecondTime - mfirstTime > 2000) 
		   {
		    	Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
		    	mfirstTime = msecondTime;
		    }
		    else
		    {
		    	this.finish();
		    }
		}
		
		/**
		 * Empty body required by Runnable; the location callbacks below are likewise empty.
		 */
		@Override
		public void run() {
		
		}

		@Override
		public void onLocationChanged(Location arg0) {

			
		}

		@Override
		public void onProviderDisabled(String arg0) {

			
		}

		@Override
		public void onProviderEnabled(String arg0) {

			
		}

		@Override
		public void onStatusChanged(String arg0, int arg1, Bundle arg2) {

			
		}

		@Override
		public void onLocationChanged(AMapLocation arg0) {

			
		}
		
		/**
		 * 左上角筛选按钮的监听器：显示或隐藏筛选栏LeftFragment
		 */
	    public class FilterListener implements HeaderLayout.OnLeftImageButtonClickListener{
	    	/**
	    	 * Created lazily on the first click and kept for later clicks; initViews registers one
	    	 * FilterListener, so one fragment is toggled.
	    	 */
	    	private LeftFragment leftFragment;

			@Override
			public void onClick() {
				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				// The first click adds the fragment to zhiwei_left_frame; later clicks flip it
				// between shown and hidden. Each click commits one transaction.
				if (leftFragment == null) {
					leftFragment = new LeftFragment();
					transaction.add(R.id.zhiwei_left_frame, leftFragment);
				} else if (leftFragment.isHidden()) {
					transaction.show(leftFragment);
				} else {
					transaction.hide(leftFragment);
				}
				transaction.commit();
			}
	    }

		/**
		 * 上部分搜索按钮的监听器
		 * 
		 */
	    public class SearchListener implements HeaderLayout.OnRightImageButtonClickListener{

			@Override
			public void onClick() {
				intent.setClass(ZhiweiActivity.this, SearchActivity.class);
				startActivity(intent);
			}
	    	
	    }
	    /**
		 * 中间热门职位按钮的监听器
		 * 
		 */
	    public class RemenListener implements HeaderLayout.OnLeftCenterButtonClickListener{

			@Override
			public void onClick() {
				
				 // Clears the rows and sets from to 1 before the request so the callback's mode
				 // check accepts this reply and drops any pending one for mode 2;
				 // onRefreshComplete is called at once because the click is not a pull.
				 data.clear();
				 zhiweiAdapter.notifyDataSetChanged();
				 p = 1;
				 from = 1;
				 getAllJobs("getAllJobs",from+"", p +"","");
	             zhiwei_refresh_list.onRefreshComplete();
				 setLastUpdateTime(zhiwei_refresh_list);
				
			}
	    	
	    }
	    /**
		 * 上部中间最新职位按钮的监听器
		 * 
		 */
	    public class ZuixinListener implements HeaderLayout.OnRightCenterButtonClickListener{

			@Override
			public void onClick() {
				 // Same reset as RemenListener but with mode 2, so pending mode 1 replies are
				 // dropped by the callback.
				 data.clear();
				 zhiweiAdapter.notifyDataSetChanged();
				 p = 1;
				 from = 2;
				 getAllJobs("getAllJobs",from+"", p +"","");
	             zhiwei_refresh_list.onRefreshComplete();
				 setLastUpdateTime(zhiwei_refresh_list);
	             
				
			}
	    	
	    }

	/**
	 * Required by BaseActivity; no messages are handled here.
	 */
	@Override
	public void processMessage(Message msg) {
		
	}

	
}
