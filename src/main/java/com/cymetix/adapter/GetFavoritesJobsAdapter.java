/*
 * Binds GetFavoritesJobs records to rows inflated from likezhiwei_list. Each row shows the company
 * logo, job title, city, salary range, job years, education, company name and scope. A round
 * placeholder is built once in the constructor from company_image. Each bind sets that
 * placeholder, then asks the image helper, with rounding on, to load the company_logo URL into the
 * same view. Row views are recycled through a ViewHolder stored in the tag.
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
import com.cymetix.entity.GetFavoritesJobs;
import com.cymetix.function.BitmapUtil;
import com.cymetix.function.ImageHelper;

import java.util.List;

public class GetFavoritesJobsAdapter extends BaseAdapter {
	private Context mContext;
	private List<GetFavoritesJobs> mData;
	private String[] mNames;
	private ImageHelper imageHelper;
	private int is_authenticate;
	private Bitmap defaultBitmap;

	public GetFavoritesJobsAdapter(Context mContext,
			List<GetFavoritesJobs> mData) {
		this.mContext = mContext;
		this.mData = mData;
		imageHelper = ImageHelper.getInstance(mContext);
		imageHelper.setIsRound(true);
		defaultBitmap = BitmapFactory.decodeResource(mContext.getResources(),
				R.drawable.company_image);
		// toRoundBitmap's result replaces the decoded bitmap, so rows only ever get the round
		// copy.
		defaultBitmap = BitmapUtil.toRoundBitmap(defaultBitmap);
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, which keeps getItem and getView from indexing into it.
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
					R.layout.likezhiwei_list, null);
			holder.likezhiwei_img_company = (ImageView) convertView
					.findViewById(R.id.likezhiwei_img_company);
			holder.likezhiwei_text_name = (TextView) convertView
					.findViewById(R.id.likezhiwei_text_name);
			holder.likezhiwei_text_address = (TextView) convertView
					.findViewById(R.id.likezhiwei_text_address);
			holder.likezhiwei_text_money = (TextView) convertView
					.findViewById(R.id.likezhiwei_text_money);
			holder.likezhiwei_text_year = (TextView) convertView
					.findViewById(R.id.likezhiwei_text_year);
			holder.likezhiwei_text_xueli = (TextView) convertView
					.findViewById(R.id.likezhiwei_text_xueli);
			holder.likezhiwei_text_companyname = (TextView) convertView
					.findViewById(R.id.likezhiwei_text_companyname);
			holder.likezhiwei_text_people = (TextView) convertView
					.findViewById(R.id.likezhiwei_text_people);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Overwrites any logo left in a recycled row before displayImage is asked for this row's
		// logo.
		holder.likezhiwei_img_company.setImageBitmap(defaultBitmap);
		imageHelper.displayImage(mData.get(position).getCompany_logo(),
				holder.likezhiwei_img_company);
		holder.likezhiwei_text_name.setText(mData.get(position).getTitle());
		holder.likezhiwei_text_address.setText(mData.get(position).getCity());
		// Unlike the company and delivery adapters, no "K" suffix is added here: salary_min 6 and
		// salary_max 9 show as "6~9".
		holder.likezhiwei_text_money.setText(mData.get(position)
				.getSalary_min()
				+ "~" + mData.get(position).getSalary_max());
		holder.likezhiwei_text_year.setText(mData.get(position).getJobyear());
		holder.likezhiwei_text_xueli.setText(mData.get(position).getEdu());
		holder.likezhiwei_text_companyname.setText(mData.get(position)
				.getCompany_name());
		// The scope value is what fills the likezhiwei_text_people view.
		holder.likezhiwei_text_people.setText(mData.get(position).getScope());

		return convertView;
	}

	/**
	 * Caches the eight child views of one row between binds.
	 */
	class ViewHolder {
		ImageView likezhiwei_img_company;
		TextView likezhiwei_text_name;
		TextView likezhiwei_text_address;
		TextView likezhiwei_text_money;
		TextView likezhiwei_text_year;
		TextView likezhiwei_text_xueli;
		TextView likezhiwei_text_companyname;
		TextView likezhiwei_text_people;
	}
}
