/*
 * Binds GetUserResumeList records to rows inflated from zhiwei_list_item. Each row shows a
 * person's head image, job objective, city, salary, job years and education. A round placeholder
 * made once from person_image goes into the image view on every bind. The image helper, set to
 * round mode, is then asked to load the head_img URL into that view. Views are cached in a
 * ViewHolder kept in the row's tag.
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

public class GetUserResumeAdapter extends BaseAdapter {
	private Context mContext;

	private List<GetUserResumeList> mData;

	private ImageHelper imageHelper;
	private Bitmap defaultBitmap;

	public GetUserResumeAdapter(Context mContext, List<GetUserResumeList> mData) {
		this.mContext = mContext;
		this.mData = mData;
		imageHelper = ImageHelper.getInstance(mContext);
		imageHelper.setIsRound(true);
		defaultBitmap = BitmapFactory.decodeResource(mContext.getResources(),
				R.drawable.person_image);
		// Only the rounded copy is kept, and it is shared by every row.
		defaultBitmap = BitmapUtil.toRoundBitmap(defaultBitmap);
	}

	@Override
	public int getCount() {
		// Reports zero rows for a null list, so no row index ever reaches mData.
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
	public View getView(int position, View contertView, ViewGroup parent) {

		ViewHolder holder;
		// contertView is null only when the list has no view to recycle. In that case the layout
		// is inflated and its children are cached.
		if (contertView == null) {
			holder = new ViewHolder();
			contertView = LayoutInflater.from(mContext).inflate(
					R.layout.zhiwei_list_item, null);
			holder.zhiye_img = (ImageView) contertView.findViewById(R.id.zhiye_img);
			holder.zhiweiname_text = (TextView) contertView.findViewById(R.id.zhiweiname_text);
			holder.zhiweiaddress_text = (TextView) contertView.findViewById(R.id.zhiweiaddress_text);
			holder.zhiweimoney_text = (TextView) contertView.findViewById(R.id.zhiweimoney_text);
			holder.zhiweiyear_text = (TextView) contertView.findViewById(R.id.zhiweiyear_text);
			holder.zhiweixueli_text = (TextView) contertView.findViewById(R.id.zhiweixueli_text);
			contertView.setTag(holder);
		} else {
			holder = (ViewHolder) contertView.getTag();
		}
		// Reset to the placeholder first so a recycled row does not show the previous person's
		// head image until displayImage replaces it.
		holder.zhiye_img.setImageBitmap(defaultBitmap);
		imageHelper.displayImage(mData.get(position).getHead_img(), holder.zhiye_img);
		holder.zhiweiname_text.setText(mData.get(position).getJob_objective());
		holder.zhiweiaddress_text.setText(mData.get(position).getCity());
		holder.zhiweimoney_text.setText(mData.get(position).getSalary());
		holder.zhiweiyear_text.setText(mData.get(position).getJob_year());
		holder.zhiweixueli_text.setText(mData.get(position).getEdu());
		return contertView;

	}

	/**
	 * Holds references to the row's child views between binds.
	 */
	class ViewHolder {
		private TextView zhiweiaddress_text;
		private TextView zhiweiyear_text;
		private TextView zhiweixueli_text;
		private TextView zhiweimoney_text;
		private TextView zhiweiname_text;
		private ImageView zhiye_renzheng_img;
		private ImageView zhiye_img;
	}

}
