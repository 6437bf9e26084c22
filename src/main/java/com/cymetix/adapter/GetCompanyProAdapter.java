/*
 * Binds GetCompanyAtjobs records to rows inflated from company_info_zhaopin. Each row shows a
 * title, the job-year and city text joined together, and a salary range. Views are cached in a
 * ViewHolder kept in each row's tag, so recycled rows skip findViewById.
 */
package com.cymetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cymetix.activity.R;
import com.cymetix.entity.GetCompanyAtjobs;

import java.util.List;

public class GetCompanyProAdapter extends BaseAdapter {
	private Context mContext;
	private List<GetCompanyAtjobs> mData;

	public GetCompanyProAdapter(Context mContext, List<GetCompanyAtjobs> mData) {
		this.mContext = mContext;
		this.mData = mData;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so getItem and getView are not reached for it.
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
					R.layout.company_info_zhaopin, null);
			holder.company_info_zhiweiname = (TextView) convertView
					.findViewById(R.id.company_info_zhiweiname);
			holder.company_info_zhiweiyears = (TextView) convertView
					.findViewById(R.id.company_info_zhiweiyears);
			holder.company_info_zhiweimoeny = (TextView) convertView
					.findViewById(R.id.jianlijilv_list_moeny);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.company_info_zhiweiname.setText(mData.get(position).getTitle());
		// Job year and city are concatenated with no separator between them.
		holder.company_info_zhiweiyears.setText(mData.get(position).getJobyear()
				+ mData.get(position).getCity());
		// Example: salary_min 8 and salary_max 15 produce "8~15K".
		holder.company_info_zhiweimoeny.setText(mData.get(position)
				.getSalary_min()
				+ "~"
				+ mData.get(position).getSalary_max() + "K");
		return convertView;
	}

	/**
	 * Holds the three text views of one row so they are looked up only once per inflated view.
	 */
	class ViewHolder {
		TextView company_info_zhiweiname;
		TextView company_info_zhiweiyears;
		TextView company_info_zhiweimoeny;
	}
}
