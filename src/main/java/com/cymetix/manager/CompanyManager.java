/*
 * Sends company requests to the portal's http.php endpoint through DataUtil.loadPost, as form
 * fields where "f" names the operation. saveCompanyInfo posts one caller-named field for a uid and
 * only logs the reply. getCompanyPro fetches a company profile, passes the first element of the
 * returned JSON array to JsonGetCompanyPro, then notifies the caller's listener. Each call creates
 * a new Handler(), which binds to the calling thread's Looper, so these methods must run on a
 * thread that has one, such as the main thread.
 */
package com.cymetix.manager;

import android.os.Handler;
import android.util.Log;

import com.cymetix.function.DataUtil;
import com.cymetix.function.onDataListener;
import com.cymetix.json.JsonGetCompanyPro;
import com.cymetix.utils.Properties;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyManager {
	private final static String Tag = "CompanyManager";

	//给服务器传过去的数据必须添加的标签
	public static ArrayList<NameValuePair> getdes(ArrayList<NameValuePair> list)
			throws Exception {
		// Properties.getdes receives the list before the "keycode" pair is appended, so pairs
		// added afterwards are not passed to it. The same list instance is returned.
		list.add(new BasicNameValuePair("keycode", Properties.getdes(list)));
		return list;
	}
	public static void saveCompanyInfo(String f,String uid,String setName,String setValus){
		List<BasicNameValuePair> paramList=new ArrayList<BasicNameValuePair>();
			paramList.add(new BasicNameValuePair("f", f));
			paramList.add(new BasicNameValuePair("uid", uid));
			// setName becomes the form key, so the caller decides which company field is written;
			// setValus is its value.
			paramList.add(new BasicNameValuePair(setName, setValus));

		DataUtil.loadPost(new Handler(), paramList, "http://www.recruit-portal.example/Api/http.php",
				new onDataListener() {
					

					@Override
					public void onCompleted(String result) {
						if(result==null){
							Log.e(Tag, "POST_RESULT"+result);
						}else{
							Log.e(Tag, "POST_RESULT"+result);
							 {

								boolean status;
								// A reply that is not a JSON object, or that lacks "status" or
								// "info", throws here and is only printed.
								try {
									JSONObject json=new JSONObject(result);
									status = json.getBoolean("status");
									String info=json.getString("info");
								} catch (JSONException e) {
									e.printStackTrace();
								}
							
							}
						}
					}
				});
	}
	
	public static void getCompanyPro(String oid,String uid){
		// Same request with no listener, so the reply is only parsed and stored.
		getCompanyPro(oid, uid, null);
	}

	// 回复到达后(也包括null)回调listener(可为null)
	public static void getCompanyPro(String oid,String uid,final onDataListener listener){
		List<BasicNameValuePair> paramList=new ArrayList<BasicNameValuePair>();
		
			paramList.add(new BasicNameValuePair("f", "getCompanyPro"));
			paramList.add(new BasicNameValuePair("oid", oid));
			paramList.add(new BasicNameValuePair("uid", uid));

		DataUtil.loadPost(new Handler(), paramList, "http://www.recruit-portal.example/Api/http.php",
				new onDataListener() {
					

					@Override
					public void onCompleted(String result) {
						if(result==null){
							Log.e(Tag, "POST_RESULT"+result);
						}else{
							Log.e(Tag, "POST_RESULT"+result);
							try {
								// 公司资料存进Constant.getCompanyPro
								JSONArray array = new JSONArray(result);
								// Only the first array element is used. An empty array stores
								// nothing but still reaches the listener call.
								if (array.length() > 0) {
									JsonGetCompanyPro.jsonGetCompanyPro(array.getJSONObject(0).toString());
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						// The listener runs after the parse attempt, so any profile stored by
						// JsonGetCompanyPro is already in place when it reads it.
						if (listener != null) {
							listener.onCompleted(result);
						}
					}
				});
	
	}
}
