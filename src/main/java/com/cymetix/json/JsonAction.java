package com.cymetix.json;

import com.cymetix.entity.Action;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonAction {

	/**
	 * Parses a top-level JSON array of action objects into a list in array order; an empty array
	 * yields an empty list. A reply that is not such an array gives the actions read before the
	 * error (none for a reply that is no array), since the caller adds the list to its rows.
	 */
	public final static  List<Action> Jsonaction(String JsonStr) {
		List<Action> list = new ArrayList<Action>();
		try {
			JSONArray JsonArr = new JSONArray(JsonStr);
			for (int i = 0; i < JsonArr.length(); i++) {
				JSONObject JsonObj2 = JsonArr.getJSONObject(i);
				// Absent keys fall back to defaults: 0 for numbers, empty string for text.
				int id=JsonObj2.optInt("id", 0);
				String   title=JsonObj2.optString("title");
				long   time_show=JsonObj2.optLong("time_show");
				long   time_add=JsonObj2.optLong("time_add");
				int  count_click=JsonObj2.optInt("count_click");
				int   count_people=JsonObj2.optInt("count_people");
				int  count_case=JsonObj2.optInt("count_case");
				// The JSON key is "url", stored as the link URL.
				String  link_url=JsonObj2.optString("url");
				String   pic_url =JsonObj2.optString("pic_url");
				long time_begin=JsonObj2.optLong("time_begin");
				long time_end=JsonObj2.optLong("time_end");
				String   content =JsonObj2.optString("content");
				
				Action action=new Action();
				
				action.setId(id);
				action.setTitle(title);
				action.setTime_show(time_show);
				action.setTime_add(time_add);
				action.setCount_click(count_click);
				action.setCount_people(count_people);
				action.setCount_case(count_case);
				action.setLink_url( link_url);
				action.setPic_url(pic_url);
				action.setTime_begin(time_begin);
				action.setTime_end(time_end);
				action.setContent(content);
				list.add(action);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			System.out.println(e);
			return list;
		}
		return list;
	}

}
