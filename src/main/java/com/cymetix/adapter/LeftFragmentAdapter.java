/*
 * Adapts a list of strings to item_left_fragment cells, one text per cell. Cells are recycled
 * through a ViewHolder stored in the view's tag. A null list counts as empty, getItem returns the
 * string itself, and getItemId returns the position.
 */
package com.cymetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cymetix.activity.R;

import java.util.List;

/**
 * Option cells of one filter grid in LeftFragment, one item_left_fragment cell per string.
 */
public class LeftFragmentAdapter extends BaseAdapter {
	private Context mContext;
	private List<String> mData;

	public LeftFragmentAdapter(Context context, List<String> data) {
		mContext = context;
		mData = data;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A cell is inflated only when the grid has none to recycle.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_left_fragment, null);
			holder.left_fragment_item_text = (TextView) convertView
					.findViewById(R.id.left_fragment_item_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The text is set on every call, so a recycled cell never shows its old label.
		holder.left_fragment_item_text.setText(mData.get(position));
		return convertView;
	}

	class ViewHolder {
		TextView left_fragment_item_text;
	}
}
