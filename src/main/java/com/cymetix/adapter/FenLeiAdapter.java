/*
 * Shows a list of strings as radio-button rows and keeps a single selection in temp. temp holds
 * the row position of the chosen item and starts at row 0. Each button's id is set to its
 * position, so the checked-change listener can map a button back to its row and find the
 * previously chosen button in the activity. Choosing a row updates temp and calls
 * notifyDataSetChanged, after which getView redraws every row's icon and checked state from temp.
 */
package com.cymetix.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import com.cymetix.activity.R;

import java.util.List;

public class FenLeiAdapter extends BaseAdapter {
	private Activity mActivity;
	private List<String> mData;
	private int temp = 0;

	public FenLeiAdapter(Activity activity, List<String> data) {
		mActivity = activity;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mActivity).inflate(
					R.layout.update_info_radiolist, null);
			holder.RBtn_type = (RadioButton) convertView
					.findViewById(R.id.update_infolist_radio);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.RBtn_type.setText(mData.get(position));
		holder.RBtn_type.setId(position);

		holder.RBtn_type
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							// Example: with temp at 3, checking row 5 unchecks the button with id
							// 3, toasts row 5's text, sets temp to 5 and rebinds all rows.
							if (temp != 0) {
								RadioButton tempButton = (RadioButton) mActivity
										.findViewById(temp);
								if (tempButton != null) {
									tempButton.setChecked(false);
								}
							}

							// Only a newly chosen row is announced, not a rebind of the chosen one.
							if (buttonView.getId() != temp) {
								Toast.makeText(mActivity, mData.get(buttonView.getId()), Toast.LENGTH_SHORT)
										.show();
							}
							temp = buttonView.getId();
							notifyDataSetChanged();
						}
					}
				});

		// The listener is already attached at this point, so setChecked(true) on the chosen row
		// runs it with an id equal to temp.
		if (position == temp) {
			Drawable drawable = holder.RBtn_type.getResources().getDrawable(
					R.drawable.pic_company_choice);
			// Both icons are drawn at 40 by 40 pixels, and setCompoundDrawables needs the bounds
			// set first.
			drawable.setBounds(0, 0, 40, 40);
			holder.RBtn_type.setCompoundDrawables(drawable, null, null, null);
			holder.RBtn_type.setChecked(true);
		} else {
			Drawable drawable = holder.RBtn_type.getResources().getDrawable(
					R.drawable.pic_not_to_choice);
			drawable.setBounds(0, 0, 40, 40);
			holder.RBtn_type.setCompoundDrawables(drawable, null, null, null);
			holder.RBtn_type.setChecked(false);
		}
		return convertView;
	}

	class ViewHolder {
		RadioButton RBtn_type;
	}
}
