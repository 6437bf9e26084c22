/*
 * Binds GetDeliveryHistory records to rows inflated from jianlijilv_list. Each row has a company
 * logo, title, job-year plus city, salary range, a second job-year field and an education field.
 * The constructor turns on rounding in the image helper and decodes the company_image drawable
 * once, converting it with BitmapUtil.toRoundBitmap, so every row shares one round placeholder.
 * getView puts that placeholder in the row's image view first, then asks the image helper to show
 * the company_logo URL in the same view.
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
import com.cymetix.entity.GetDeliveryHistory;
import com.cymetix.function.BitmapUtil;
import com.cymetix.function.ImageHelper;

import java.util.List;

public class GetDeliveryHistoryAdapter extends BaseAdapter {
	private Context mContext;
	private List<GetDeliveryHistory> mData;
	private ImageHelper imageHelper;
	private Bitmap defaultBitmap;

	public GetDeliveryHistoryAdapter(Context context,
			List<GetDeliveryHistory> data) {
		mContext = context;
		mData = data;
		imageHelper = ImageHelper.getInstance(context);
		imageHelper.setIsRound(true);
		defaultBitmap = BitmapFactory.decodeResource(mContext.getResources(),
				R.drawable.company_image);
		// The decoded bitmap is replaced by its round version, and only the round one is kept.
		defaultBitmap = BitmapUtil.toRoundBitmap(defaultBitmap);
	}

	@Override
	public int getCount() {
		// Zero rows for a null list keeps getItem and getView from indexing into it.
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
					R.layout.jianlijilv_list, null);
			holder.jianlijilv_list_img = (ImageView) convertView
					.findViewById(R.id.jianlijilv_list_img);
			holder.jianlijilv_list_name = (TextView) convertView
					.findViewById(R.id.jianlijilv_list_name);
			holder.jianlijilv_list_years = (TextView) convertView
					.findViewById(R.id.jianlijilv_list_years);
			holder.jianlijilv_list_moeny = (TextView) convertView
					.findViewById(R.id.jianlijilv_list_moeny);
			holder.jianlijilv_list_date = (TextView) convertView
					.findViewById(R.id.jianlijilv_list_date);
			holder.jianlijilv_list_state = (TextView) convertView
					.findViewById(R.id.jianlijilv_list_state);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Resetting first means a recycled row shows the placeholder instead of the previous row's
		// logo until displayImage replaces it.
		holder.jianlijilv_list_img.setImageBitmap(defaultBitmap);
		imageHelper.displayImage(mData.get(position).getCompany_logo(),
				holder.jianlijilv_list_img);
		holder.jianlijilv_list_name.setText(mData.get(position).getTitle());
		holder.jianlijilv_list_years.setText(mData.get(position).getJobyear()
				+ mData.get(position).getCity());

		// Example: salary_min 10 and salary_max 20 display as "10~20K".
		holder.jianlijilv_list_moeny.setText(mData.get(position)
				.getSalary_min()
				+ "~"
				+ mData.get(position).getSalary_max() + "K");
		holder.jianlijilv_list_date.setText(mData.get(position).getJobyear());
		holder.jianlijilv_list_state.setText(mData.get(position).getEdu());

		return convertView;
	}

	/**
	 * Holds the six child views of one row so they are looked up only once per inflated view.
	 */
	class ViewHolder {
		ImageView jianlijilv_list_img;
		TextView jianlijilv_list_name;
		TextView jianlijilv_list_years;
		TextView jianlijilv_list_moeny;
		TextView jianlijilv_list_date;
		TextView jianlijilv_list_state;
	}
}
