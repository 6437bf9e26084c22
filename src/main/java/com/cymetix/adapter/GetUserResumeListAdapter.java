/*
 * Binds a list of GetUserResumeList records to rows of the zhiwei_list_item layout. The
 * constructor prepares one round default avatar. getView reuses row views through a ViewHolder
 * kept in each row's tag, then fills the avatar, desired job, city, salary, work years, education,
 * name, gender and summary from the record at that position. An empty city, salary, work-year or
 * education value is shown as 不限.
 */
package com.cymetix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymetix.activity.R;
import com.cymetix.entity.GetUserResumeList;
import com.cymetix.function.BitmapUtil;
import com.cymetix.function.ImageHelper;

import java.util.List;

public class GetUserResumeListAdapter extends BaseAdapter
{

	private Context mContext;
	private List<GetUserResumeList> mdata;
	private ImageHelper mImageHelper;
	private Bitmap mDefaultBitmap;
	/**
	 * The data list is held by reference, not copied, and a null list gives zero rows. The default
	 * avatar is decoded and rounded once here, so every getView call reuses the same Bitmap.
	 */
	public GetUserResumeListAdapter(Context context,List<GetUserResumeList> data)
	{
		mContext=context;
		 mdata=data;
		mImageHelper = ImageHelper.getInstance(mContext);
		mImageHelper.setIsRound(true);
		mDefaultBitmap = BitmapFactory.decodeResource( mContext.getResources(), R.drawable.person_image);
		mDefaultBitmap = BitmapUtil.toRoundBitmap(mDefaultBitmap);
	}
	@Override
	public int getCount()
	{
		return mdata==null?0:mdata.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mdata.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The row id is simply the position, so an id does not stay with a record when the list's
		// order or contents change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder;
		// A new row is inflated only when there is no recycled view to reuse. Its child views are
		// looked up once and cached in a ViewHolder stored as the view's tag, which the else
		// branch reads back.
		if(convertView==null)
		{
			viewHolder = new ViewHolder();
			// With a null parent, layout params declared on the layout's root element are not
			// applied.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.zhiwei_list_item, null);
			
			viewHolder.zhiye_img = (ImageView)convertView.findViewById(R.id.zhiye_img);
			viewHolder.zhiweiname_text = (TextView)convertView.findViewById(R.id.zhiweiname_text);
			viewHolder.zhiweiaddress_text = (TextView)convertView.findViewById(R.id.zhiweiaddress_text);
			viewHolder.zhiweimoney_text = (TextView)convertView.findViewById(R.id.zhiweimoney_text);
			viewHolder.zhiweiyear_text = (TextView)convertView.findViewById(R.id.zhiweiyear_text);
			viewHolder.zhiweixueli_text = (TextView)convertView.findViewById(R.id.zhiweixueli_text);
			viewHolder.name_text = (TextView)convertView.findViewById(R.id.name_text);
			viewHolder.sex_text = (TextView)convertView.findViewById(R.id.sex_text);
			viewHolder.zhiwei_info_text = (TextView)convertView.findViewById(R.id.zhiwei_info_text);

			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		// The placeholder is set before displayImage, so a recycled row starts from the default
		// avatar rather than the previous row's picture.
		viewHolder.zhiye_img.setImageBitmap(mDefaultBitmap);
		mImageHelper.displayImage(mdata.get(position).getHead_img(), viewHolder.zhiye_img);
		viewHolder.zhiweiname_text.setText(mdata.get(position).getJob_objective());//期望职位
		//期望地点
		if(mdata.get(position).getCity()=="" ||mdata.get(position).getCity().equals(""))
		{
			viewHolder.zhiweiaddress_text.setText("不限");
		}else{
			viewHolder.zhiweiaddress_text.setText(mdata.get(position).getCity());
		}
		//期望薪资
		if(mdata.get(position).getSalary()=="" || mdata.get(position).getSalary().equals(""))
		{
			viewHolder.zhiweimoney_text.setText("不限");
		}else{
			viewHolder.zhiweimoney_text.setText(mdata.get(position).getSalary());
		}
		//工作年限
		if(mdata.get(position).getJob_year()=="" || mdata.get(position).getJob_year().equals(""))
		{
			viewHolder.zhiweiyear_text.setText("不限");
		}else{
			// A non-empty year count gets 年 appended, so "3" shows as 3年.
			viewHolder.zhiweiyear_text.setText(mdata.get(position).getJob_year()+"年");
		}
		//学历
		if(mdata.get(position).getEdu()=="" || mdata.get(position).getEdu().equals(""))
		{
			viewHolder.zhiweixueli_text.setText("不限");
		}else{
			viewHolder.zhiweixueli_text.setText(mdata.get(position).getEdu());
		}
		
		//个人名字
		viewHolder.name_text.setText(mdata.get(position).getReal_name());
		//个人性别
		String sex =mdata.get(position).getGender();
		//个人简评
		viewHolder.zhiwei_info_text.setText(mdata.get(position).getContent());
		
		// "1" shows 男, "2" shows 女; any other value clears the text a recycled row already had.
		if(sex=="1" || sex.equals("1"))
		{
			viewHolder.sex_text.setText("男");
		}else if(sex=="2" || sex.equals("2")){
			viewHolder.sex_text.setText("女");
		}else{
			viewHolder.sex_text.setText("");
		}
		
		return convertView;
	}
	class ViewHolder{
		ImageView zhiye_img;
		TextView zhiweiname_text;
		TextView zhiweiaddress_text;
		TextView zhiweimoney_text;
		TextView zhiweiyear_text;
		TextView zhiweixueli_text;
		TextView name_text;
		TextView sex_text;
		TextView zhiwei_info_text;
	}

}
