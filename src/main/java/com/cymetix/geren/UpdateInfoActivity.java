/*
 * Edits one profile field, chosen by the "set_title" intent extra. getIntentTitle reads that title
 * and sets up one of two modes. In text mode it shows the edit box with a character counter and a
 * MyTextView length limit. In list mode it hides the edit box and fills the ListView with fixed
 * options, and listOnclickItem stores the tapped option's text in positionStr. The right header
 * button (SureListener) sends the typed text or positionStr through
 * GetUserInfoManager.writeUserData2 for the logged-in uid and then closes. The left button closes
 * without writing.
 */
package com.cymetix.geren;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cymetix.activity.R;
import com.cymetix.adapter.FenLeiAdapter;
import com.cymetix.base.BaseActivity;
import com.cymetix.entity.Constant;
import com.cymetix.manager.GetUserInfoManager;
import com.cymetix.view.HeaderLayout;
import com.cymetix.view.MyTextView;

import java.util.ArrayList;
import java.util.List;

public class UpdateInfoActivity extends BaseActivity{
	private static final String tag = "updateInfoActivity";
	private HeaderLayout mHeaderLayout;
	private  EditText text_update_info;
	private String set_title;
	private  Intent intent;
	private LinearLayout linear_one;
	private ListView list_update_info;
	/**
	 * Holds the option texts behind the ListView adapter. listOnclickItem reads this field at tap
	 * time, so it must hold the same list that was given to the adapter.
	 */
	private List<String> list;
	private FenLeiAdapter fenLeiAdapter;
	private TextView text_min;
	private TextView text_max;
	/**
	 * Holds the text of the last tapped option and stays null until a tap. SureListener writes
	 * this text as the value, for example "2K-5K" as salary_id; only 性别 maps it to a code.
	 */
	private String positionStr;
	/**
	 * Holds display texts for the list modes. The chosen string itself is what gets stored, not
	 * its index.
	 */
	private String[] CompanyGuimo = new String[] { "1-20人", 
			"20-50人", "50-100人", "100-500人", "500-1000人", 
			"1000-10000人", "10000人以上"}; 
	private String[] MoneyFanwei = new String[] {  
			"不限", "2K以下", "2K-5K", "5K-10K", "10K-15K", 
			"15K-25K", "25K-50K", "50K以上"};  
	private String[] Years = new String[] { 
			"不限", "1年以下", "1-3年", "3-5年",
			"5-10年", "10年以上"
	};
	private String[] XueLi = new String[] { 
			"不限", "大专", "本科",
			"硕士", "博士"
	};
	private String[] WorkCity = new String[] { 
			"不限", "北京", "上海",
			"广州", "深圳"
	};
	private String[] QiuState = new String[] { "离职-随时到岗", "在职-暂不考虑",
			"在职-考虑机会", "在职-月内到岗"
	};
	private String[] sex = new String[] {"男","女"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 没有标题栏
		setContentView(R.layout.activity_update_info);
		// Created before init because several list blocks in getIntentTitle append to this list
		// instead of making a new one.
		list = new ArrayList<String>();//初始化
		init();
	}
	private void init(){
		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		intent = getIntent();
		set_title = intent.getStringExtra("set_title");

		mHeaderLayout = (HeaderLayout) findViewById(R.id.update_info_title);
		mHeaderLayout.init(HeaderLayout.HeaderStyle.DEFAULT_TITLE_STYLE);
		// The same set_title drives both this header text and the screen mode chosen in
		// getIntentTitle.
		mHeaderLayout.setCenterTitle(set_title);
		mHeaderLayout.setLeftImage(R.drawable.pic_btnnext);
		mHeaderLayout.setRightImage(R.drawable.pic_topnavchoice);
		mHeaderLayout.setOnLeftImageButtonClickListener(new BackListener());
		mHeaderLayout.setOnRightImageButtonClickListener(new SureListener());
		linear_one = (LinearLayout) findViewById(R.id.linear_one);
		list_update_info = (ListView) findViewById(R.id.list_update_info);
		text_update_info = (EditText) findViewById(R.id.text_update_info);
		text_min = (TextView) findViewById(R.id.text_min);
		text_max = (TextView) findViewById(R.id.text_max);
		//根据传入的标题设置界面
		getIntentTitle();
		// Keeps text_min equal to the current length; typing "张三" shows 2 next to text_max. This
		// watcher runs alongside the MyTextView limit that getIntentTitle may add.
		text_update_info.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
			public void afterTextChanged(Editable s) 
			{
				text_min.setText(""+text_update_info.getText().length());
			} 
		});

	}
	@Override
	protected void initEvents() {}
	/**
	 * The checks are separate ifs rather than else-ifs, so a title that matches several blocks
	 * runs all of them. For example, 公司名称 runs its own block and then the empty one at the end.
	 * Text titles show linear_one, put the limit in text_max and attach a MyTextView. List titles
	 * hide linear_one and build a FenLeiAdapter.
	 */
	private void getIntentTitle() {
		//姓名
		if(set_title=="姓名"||set_title.equals("姓名")){
			linear_one.setVisibility(View.VISIBLE);
			list_update_info.setVisibility(View.GONE);//设置不可见
			// text_max is only the displayed maximum; the number passed to MyTextView is what
			// limits input.
			text_max.setText("10");
			//限制EditText 字数
			text_update_info.addTextChangedListener(new MyTextView(10,text_update_info)); 
		}
		//公司介绍
		if(set_title=="公司介绍"||set_title.equals("公司介绍")||
				set_title=="个人简介"||set_title.equals("个人简介")){
			linear_one.setVisibility(View.VISIBLE);
			list_update_info.setVisibility(View.GONE);//设置不可见
			text_max.setText("140");
			//限制EditText 字数
			text_update_info.addTextChangedListener(new MyTextView(140,text_update_info)); 
		}
		//性别
		if(set_title=="性别"||set_title.equals("性别")){
			linear_one.setVisibility(View.GONE);
			// Replaces the list from onCreate. That is fine because the adapter below gets this
			// new list, and the click handler reads the field when tapped.
			list = new ArrayList<String>();
			for (int i = 0; i < sex.length; i++)
			{
				list.add(sex[i]);
			}
			fenLeiAdapter=new FenLeiAdapter(this, list);
			list_update_info.setAdapter(fenLeiAdapter);
			listOnclickItem();
		}

		//公司简称
		if(set_title=="公司简称"||set_title.equals("公司简称")){
			linear_one.setVisibility(View.VISIBLE);
			list_update_info.setVisibility(View.GONE);//设置不可见
			text_max.setText("16");
			//限制EditText 字数
			text_update_info.addTextChangedListener(new MyTextView(16,text_update_info)); 

		}
		//我的职位
		if(set_title=="我的职位"||set_title.equals("我的职位")){
			linear_one.setVisibility(View.VISIBLE);	
			list_update_info.setVisibility(View.GONE);//设置不可见
			text_max.setText("7");
			text_update_info.addTextChangedListener(new MyTextView(7,text_update_info)); 
		}
		//公司规模
		if(set_title=="公司规模"||set_title.equals("公司规模")){
			linear_one.setVisibility(View.GONE);
			list = new ArrayList<String>();
			for (int i = 0; i < CompanyGuimo.length; i++)
			{
				list.add(CompanyGuimo[i]);
			}
			fenLeiAdapter=new FenLeiAdapter(this, list);
			list_update_info.setAdapter(fenLeiAdapter);

		}
		//公司全称
		if(set_title=="公司全称"||set_title.equals("公司全称")){
			linear_one.setVisibility(View.VISIBLE);
			list_update_info.setVisibility(View.VISIBLE);
			text_max.setText("40");
			text_update_info.addTextChangedListener(new MyTextView(40,text_update_info)); 
		}
		//公司名称
		if(set_title=="公司名称"||set_title.equals("公司名称")){
			list_update_info.setVisibility(View.VISIBLE);
			linear_one.setVisibility(View.VISIBLE);
			text_max.setText("18");
			text_update_info.addTextChangedListener(new MyTextView(16,text_update_info)); 
		}
		//公司亮点
		if(set_title=="公司亮点"||set_title.equals("公司亮点")){

			linear_one.setVisibility(View.GONE);
		}
		//工作年限
		if(set_title=="经验要求"||set_title.equals("经验要求")||
				set_title=="工作年限"||set_title.equals("工作年限")){

			linear_one.setVisibility(View.GONE);
			list_update_info.setVisibility(View.VISIBLE);
			// Appends to the list from onCreate, which is still empty when only this block
			// matches. That gives the six Years entries, so tapping position 2 yields "1-3年".
			for (int i = 0; i < Years.length; i++)
			{
				list.add(Years[i]);
			}

			fenLeiAdapter=new FenLeiAdapter(this, list);
			list_update_info.setAdapter(fenLeiAdapter);
			listOnclickItem();
		}
		//职位类型
		if(set_title=="职位类型"||set_title.equals("职位类型"))
		{
			linear_one.setVisibility(View.GONE);
		}
		//职位名称
		if(set_title=="职位名称"||set_title.equals("职位名称"))
		{
			list_update_info.setVisibility(View.VISIBLE);
			linear_one.setVisibility(View.VISIBLE);
			text_max.setText("8");
			text_update_info.addTextChangedListener(new MyTextView(8,text_update_info)); 
		}
		//技能要求
		if(set_title=="技能要求"||set_title.equals("技能要求")){

			linear_one.setVisibility(View.GONE);
		}
		//薪资要求
		if(set_title=="薪资范围"||set_title.equals("薪资范围")||
				set_title.equals("期望薪资")||set_title=="期望薪资"||
				set_title.equals("薪资要求")||set_title=="薪资要求"){
			linear_one.setVisibility(View.GONE);
			list_update_info.setVisibility(View.VISIBLE);
			// With the eight MoneyFanwei entries, tapping position 3 sets positionStr to "5K-10K".
			// It is saved only when the title is 薪资要求.
			for (int i = 0; i < MoneyFanwei.length; i++)
			{
				list.add(MoneyFanwei[i]);
			}

			fenLeiAdapter=new FenLeiAdapter(this, list);
			list_update_info.setAdapter(fenLeiAdapter);
			listOnclickItem();
		}
		//学历要求
		if(set_title=="学历要求"||set_title.equals("学历要求")||
				set_title=="最高学历"||set_title.equals("最高学历")){
			linear_one.setVisibility(View.GONE);
			list_update_info.setVisibility(View.VISIBLE);
			for (int i = 0; i < XueLi.length; i++)
			{
				list.add(XueLi[i]);
			}

			fenLeiAdapter=new FenLeiAdapter(this, list);
			list_update_info.setAdapter(fenLeiAdapter);
			listOnclickItem();
		}
		//工作城市
		if(set_title=="工作城市"||set_title=="工作地点"||set_title=="公司地址"
				||set_title.equals("公司地址")||set_title.equals("工作地点")
				|| set_title.equals("工作城市")){
			linear_one.setVisibility(View.GONE);
			list_update_info.setVisibility(View.VISIBLE);
			for (int i = 0; i < WorkCity.length; i++)
			{
				list.add(WorkCity[i]);
			}

			fenLeiAdapter=new FenLeiAdapter(this, list);
			list_update_info.setAdapter(fenLeiAdapter);
			listOnclickItem();
		}
		//职位描述
		if(set_title=="职位描述"||set_title.equals("职位描述")){
			list_update_info.setVisibility(View.GONE);
			linear_one.setVisibility(View.VISIBLE);
			text_max.setText("140");
			text_update_info.addTextChangedListener(new MyTextView(140,text_update_info)); 
		}
		//求职状态
		if(set_title=="求职状态"||set_title.equals("求职状态")){
			linear_one.setVisibility(View.GONE);
			list_update_info.setVisibility(View.VISIBLE);
			for (int i = 0; i < QiuState.length; i++)
			{
				list.add(QiuState[i]);
			}

			fenLeiAdapter=new FenLeiAdapter(this, list);
			list_update_info.setAdapter(fenLeiAdapter);
			listOnclickItem();
		}
		//学校、专业、公司名称、职位名称
		if(set_title=="学校"||set_title.equals("学校")||
				set_title=="专业"||set_title.equals("专业")
				||set_title=="公司名称"||set_title.equals("公司名称")||
				set_title=="职位名称"||set_title.equals("职位名称")){
		}

	}
	/**
	 * Registers a tap handler that looks up list.get(position) at tap time. Position and list
	 * agree because the adapter was built from the same list object.
	 */
	private void listOnclickItem() {
		list_update_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// In 性别 mode, position 1 gives "女".
				positionStr = list.get(position).toString();
				Log.e(tag, "positionStr-------------"+positionStr);
			}
		});
	}
	
	@Override
	protected void networkAvailable() {}
	/**
	 * 创建返回监听事件
	 */
	public class BackListener implements HeaderLayout.OnLeftImageButtonClickListener {
		/**
		 * Closes without writing anything, discarding typed text or a tapped option.
		 */
		@Override
		public void onClick() {
			UpdateInfoActivity.this.finish();			
		}	
	}
	/**
	 * 创建确定的监听
	 */
	public class SureListener implements HeaderLayout.OnRightImageButtonClickListener {
		/**
		 * Each matching title writes one field for the logged-in uid and closes the screen, except
		 * where noted below. A title matched by no block leaves the screen open.
		 */
		@Override
		public void onClick() {
			if(set_title=="姓名"||set_title.equals("姓名")){
				String text_update_infoStr = text_update_info.getText().toString();
				// Only a zero-length text is rejected; the toast leaves the screen open for
				// another try. Text made of spaces passes and is written.
				if(text_update_infoStr=="" || text_update_infoStr.equals("")){
					Toast.makeText(UpdateInfoActivity.this, "输入内容不能为空",Toast.LENGTH_LONG).show();
				}else{
				GetUserInfoManager.writeUserData2(Constant.checkUserLogin.getUid(), "real_name", text_update_infoStr);
				UpdateInfoActivity.this.finish();
				}
			}
			if(set_title=="性别"||set_title.equals("性别")){
				// Without a tap in the list positionStr is null and the gender stays as it was.
				Log.e(tag, "positionStr-------------"+positionStr);
				// "男" is sent as "1", and any other tapped option ("女") as "2".
				if(positionStr=="男" || "男".equals(positionStr)){
				//1是男 2是女
				GetUserInfoManager.writeUserData2(Constant.checkUserLogin.getUid(), "gender", "1");
				}
				else if(positionStr != null){
					GetUserInfoManager.writeUserData2(Constant.checkUserLogin.getUid(), "gender", "2");	
				}
				UpdateInfoActivity.this.finish();
			}
			if(set_title=="薪资要求"||set_title.equals("薪资要求")){
				// Without a tap, positionStr is still null and is passed on as the value.
				GetUserInfoManager.writeUserData2(Constant.checkUserLogin.getUid(), "salary_id", positionStr);
				UpdateInfoActivity.this.finish();
			}
			// Of the three city titles that getIntentTitle shows as lists, only 工作地点 is saved.
			// 工作城市 and 公司地址 fall through every block here.
			if(set_title=="工作地点"||set_title.equals("工作地点")){
				GetUserInfoManager.writeUserData2(Constant.checkUserLogin.getUid(), "city_id", positionStr);
				UpdateInfoActivity.this.finish();
			}
			if(set_title=="求职状态"||set_title.equals("求职状态")){
				GetUserInfoManager.writeUserData2(Constant.checkUserLogin.getUid(), "self_status", positionStr);
				UpdateInfoActivity.this.finish();
			}
			if(set_title=="工作年限"||set_title.equals("工作年限")){
				GetUserInfoManager.writeUserData2(Constant.checkUserLogin.getUid(), "job_year", positionStr);
				UpdateInfoActivity.this.finish();
			}
			if(set_title=="最高学历"||set_title.equals("最高学历")){
				GetUserInfoManager.writeUserData2(Constant.checkUserLogin.getUid(), "edu_id", positionStr);
				UpdateInfoActivity.this.finish();
			}
		}
	}
	/**
	 * Handler messages are ignored on this screen.
	 */
	@Override
	public void processMessage(Message msg) {		

	}
}
