/*
 * Binds Zhiwei job records to rows of the zhiwei_list layout, reusing rows through a ViewHolder
 * kept in each row's tag. getView fills a round company logo over a round default, then the title,
 * city, salary range, years, education, company name and scope. It also shows a verification badge
 * from the record's is_authenticate flag. Finally it rebuilds a row of tag TextViews in an
 * XCFlowLayout from the space-separated offer_treatment text. Empty text fields and a zero minimum
 * salary are shown as 不限.
 */
package com.cymetix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymetix.activity.R;
import com.cymetix.entity.Zhiwei;
import com.cymetix.function.BitmapUtil;
import com.cymetix.function.ImageHelper;
import com.cymetix.view.XCFlowLayout;

import java.util.List;

/**
 * 职位列表适配器
 */
public class ZhiweiListAdapter extends BaseAdapter
{
	 private Context mContext;
	 private List<Zhiwei> mData;
	 private Bitmap defaultBitmap;
	 private ImageHelper   imageHelper;
	 
	 /**
	  * This field and mNames are overwritten on every getView call and only hold values for the
	  * row being bound.
	  */
	 private int  is_authenticate;
	 private String[] mNames ;
	 
	/**
	 * The list is held by reference, and a null list gives zero rows. The rounded default logo is
	 * built once and shared by all rows.
	 */
	public ZhiweiListAdapter(Context context,List<Zhiwei> data)
	{
		
		this.mContext=context;
		this.mData = data;
		imageHelper = ImageHelper.getInstance(context);
		imageHelper.setIsRound(true);
		defaultBitmap = BitmapFactory.decodeResource( mContext.getResources(), R.drawable.company_image);
		defaultBitmap = BitmapUtil.toRoundBitmap(defaultBitmap);
	}
	@Override
	public int getCount()
	{
		return mData==null?0:mData.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mData.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		if(convertView==null)
		{
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.zhiwei_list, null);
			
			holder.zhiwei_img = (ImageView)convertView.findViewById(R.id.zhiwei_img);
			holder.zhiwei_renzheng_img = (ImageView)convertView.findViewById(R.id.zhiwei_renzheng_img);
			holder.zhiyename_text = (TextView)convertView.findViewById(R.id.zhiyename_text);
			holder.zhiyeaddress_text = (TextView)convertView.findViewById(R.id.zhiyeaddress_text);
			holder.zhiyemoney_text = (TextView)convertView.findViewById(R.id.zhiyemoney_text);
			holder.zhiyeyear_text = (TextView)convertView.findViewById(R.id.zhiyeyear_text);
			holder.zhiyexueli_text = (TextView)convertView.findViewById(R.id.zhiyexueli_text);
			holder.zhiyecompany_text = (TextView)convertView.findViewById(R.id.zhiyecompany_text);
			holder.zhiyenumber_text = (TextView)convertView.findViewById(R.id.zhiyenumber_text);
			holder.flowlayout = (XCFlowLayout)convertView.findViewById(R.id.flowlayout);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		holder.zhiwei_img.setImageBitmap(defaultBitmap);
		imageHelper.displayImage(mData.get(position).getCompany_logo(), holder.zhiwei_img);
		holder.zhiyename_text.setText(mData.get(position).getTitle());
		
		if(mData.get(position).getCity()=="" || mData.get(position).getCity().equals(""))
		{
			holder.zhiyeaddress_text.setText("不限");
		}else{
			holder.zhiyeaddress_text.setText(mData.get(position).getCity());
		}
		// A minimum of 0 means no range is shown. Otherwise min and max are joined as thousands,
		// so 8 and 12 give 8K~12K.
		if(mData.get(position).getSalary_min()==0)
		{
			holder.zhiyemoney_text.setText("不限");
		}else{
			holder.zhiyemoney_text.setText(mData.get(position).getSalary_min()+"K~"+mData.get(position).getSalary_max()+"K");
		}
		if(mData.get(position).getJobyear()=="" || mData.get(position).getJobyear().equals(""))
		{
			holder.zhiyeyear_text.setText("不限");
		}else{
			holder.zhiyeyear_text.setText(mData.get(position).getJobyear());
		}
		if(mData.get(position).getEdu()=="" || mData.get(position).getEdu().equals(""))
		{
			holder.zhiyexueli_text.setText("不限");
		}else{
			holder.zhiyexueli_text.setText(mData.get(position).getEdu());
		}
		holder.zhiyecompany_text.setText(mData.get(position).getCompany_name());
		holder.zhiyenumber_text.setText(mData.get(position).getScope());
		
		is_authenticate =mData.get(position).getIs_authenticate();
		
		// A value of 1 shows the verification picture and 0 shows the other picture. Any other
		// value leaves whatever image the recycled row already had.
		if(is_authenticate==1)
		{
			holder.zhiwei_renzheng_img.setImageResource(R.drawable.pic_identification);
		}else if(is_authenticate==0){
			holder.zhiwei_renzheng_img.setImageResource(R.drawable.pic_btnclose2);
		}
		// One MarginLayoutParams object, with 5-pixel margins on every side, is passed to addView
		// for every tag in this row.
		ViewGroup.MarginLayoutParams lp = new XCFlowLayout.MarginLayoutParams(
				XCFlowLayout.MarginLayoutParams.WRAP_CONTENT,
				XCFlowLayout.MarginLayoutParams.WRAP_CONTENT);
		lp.leftMargin = 5; // 左边距
		lp.rightMargin = 5; // 右边距
		lp.topMargin = 5; // 上边距
		lp.bottomMargin = 5;

		holder.flowlayout.removeAllViews();//清除复用行里旧的标签
		 // Splitting on single spaces gives one tag per word. An empty offer_treatment yields one
		 // empty string and so one empty tag, and two spaces in a row also produce an empty tag.
		 mNames =  mData.get(position).getOffer_treatment().split(" ");
		// 一个一个标签往里加自己需要的东西
		for (int i = 0; i < mNames.length; i++) {
			TextView view = new TextView(mContext);
			view.setText(mNames[i]);
			view.setTextColor(Color.WHITE);
			view.setBackgroundResource(R.drawable.pic_tab01);
			holder.flowlayout.addView(view, lp);
		}
		 // Each split value is also written to the log at error level.
		 for(int i=0;i<mNames.length;i++)
		 {
			 Log.e("", "mNames"+i+"----------"+mNames[i]);
		 }
		return convertView;
	}
	private void initChildViews() {
	}
	/**
	 * Caches the row's child views so that findViewById runs only when a row is first inflated.
	 */
	class ViewHolder
	{
		ImageView zhiwei_img,zhiwei_renzheng_img;
		TextView zhiyename_text,zhiyeaddress_text,zhiyemoney_text,zhiyeyear_text,zhiyexueli_text,zhiyecompany_text,zhiyenumber_text;
		XCFlowLayout flowlayout;
	}

}
