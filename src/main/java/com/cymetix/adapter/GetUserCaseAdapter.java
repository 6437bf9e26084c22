/*
 * Adapts a list of GetUserCase works to item_user_case rows. Each row shows the work's picture,
 * loaded through ImageHelper, and its title. Rows are recycled with a ViewHolder kept in the
 * view's tag, and a null list counts as empty.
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
import com.cymetix.entity.GetUserCase;
import com.cymetix.function.ImageHelper;

import java.util.List;

/**
 * The user's works: one item_user_case row per work, with its picture and title.
 */
public class GetUserCaseAdapter extends BaseAdapter {
	private Context mContext;
	private List<GetUserCase> mData;
	/**
	 * Switched to unrounded drawing in the constructor, before any row is shown.
	 */
	private ImageHelper imageHelper;

	public GetUserCaseAdapter(Context context, List<GetUserCase> data) {
		mContext = context;
		mData = data;
		imageHelper = ImageHelper.getInstance(context);
		// Work pictures are drawn unrounded.
		imageHelper.setIsRound(false);
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change if items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated only when no recycled one is given; the holder spares repeated
		// findViewById calls on reuse.
		if (convertView == null) {
			holder = new ViewHolder();
			// With a null parent, the root layout parameters of item_user_case are not applied.
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_user_case, null);
			holder.user_case_img = (ImageView) convertView
					.findViewById(R.id.user_case_img);
			holder.user_case_title = (TextView) convertView
					.findViewById(R.id.user_case_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Clear the recycled row's picture until this one loads.
		holder.user_case_img.setImageBitmap(null);
		imageHelper.displayImage(mData.get(position).getPic_url(),
				holder.user_case_img);
		// Title and picture are both set on every call, so a recycled row never keeps the previous
		// work's data.
		holder.user_case_title.setText(mData.get(position).getTitle());
		return convertView;
	}

	class ViewHolder {
		ImageView user_case_img;
		TextView user_case_title;
	}
}
