/*
 * Binds a list of Action records to rows inflated from action_list. Each row shows two formatted
 * dates, a title, a picture and body text. Row views are recycled through a ViewHolder stored in
 * the view's tag, so findViewById runs only when a row is first inflated. The constructor turns
 * rounding off in the image helper it gets from getInstance.
 */
package com.cymetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymetix.activity.R;
import com.cymetix.entity.Action;
import com.cymetix.function.ImageHelper;
import com.cymetix.utils.DateUtils;

import java.util.List;

public class ActionAdapter extends BaseAdapter {
	private Context mContext;
	private List<Action> mData;
	private ImageHelper imageHelper;

	public ActionAdapter(Context context, List<Action> data) {
		mContext = context;
		mData = data;
		imageHelper = ImageHelper.getInstance(context);
		imageHelper.setIsRound(false);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view never asks getItem or getView to index
		// into it.
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.action_list, null);
			holder.action_list_time = (TextView) convertView
					.findViewById(R.id.action_list_time);
			holder.action_text_title = (TextView) convertView
					.findViewById(R.id.action_text_title);
			holder.action_imgview_img = (ImageView) convertView
					.findViewById(R.id.action_imgview_img);
			holder.action_text_info = (TextView) convertView
					.findViewById(R.id.action_text_info);

			holder.action_text_timeyear = (TextView) convertView
					.findViewById(R.id.action_text_timeyear);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// time_show goes through getOrderDate1 and time_add goes through getOrderDate. Appending
		// "" turns whatever they return into a String for setText.
		holder.action_list_time.setText(DateUtils.getOrderDate1(mData.get(
				position).getTime_show()) + "");
		holder.action_text_title.setText(mData.get(position).getTitle());
		imageHelper.displayImage(mData.get(position).getPic_url(),
				holder.action_imgview_img);
		holder.action_text_info.setText(mData.get(position).getContent());

		holder.action_text_timeyear.setText(DateUtils.getOrderDate(mData.get(
				position).getTime_add()) + "");

		return convertView;
	}

	/**
	 * Caches the five child views of one row between binds.
	 */
	class ViewHolder {
		private TextView action_list_time;
		private TextView action_text_title;
		private ImageView action_imgview_img;
		private TextView action_text_info;
		private TextView action_text_timeyear;
	}
}
