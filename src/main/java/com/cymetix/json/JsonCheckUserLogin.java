package com.cymetix.json;

import android.util.Log;

import com.cymetix.entity.CheckUserLogin;
import com.cymetix.entity.Constant;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonCheckUserLogin {
	
	public  static final String TAG = "JsonCheckUserLogin";
/**
 * Parses a login response object: "status" and "login_id" sit at top level, and the user fields
 * sit inside "data". Returns the shared Constant.checkUserLogin, or null when the reply holds no
 * complete login (e.g. a failed login, which has no "data").
 */
public static final CheckUserLogin checkUserLogins(String jsonStr){
		
		try {
			JSONObject jsonObject=new JSONObject(jsonStr);
		   boolean status=jsonObject.optBoolean("status");
		   int login_id=jsonObject.optInt("login_id");
		   // getJSONObject and the getString calls for "uid", "province", "city" and "self_status"
		   // throw when the key is missing, so the whole record is dropped.
		   JSONObject data=jsonObject.getJSONObject("data");
		   
		   CheckUserLogin login=new CheckUserLogin();
		   login.setUid(data.getString("uid"));
		   login.setUname(data.optString("uname"));
		   login.setUpwd(data.optString("upwd"));
		   login.setUser_type(data.optInt("user_type"));
		   login.setReal_name(data.optString("real_name"));
		   login.setIs_company(data.optInt("is_company"));
		   login.setIs_headhunter(data.optInt("is_headhunter"));
		   login.setTime_login(data.optLong("time_login"));
		   login.setCount_login(data.optInt("count_login"));
		   login.setBind_wx(data.optBoolean("bind_wx"));
		   login.setBind_wb(data.optBoolean("bind_wb"));
		   login.setBind_qq(data.optBoolean("bind_qq"));
		   login.setS_status(data.optInt("s_status"));
		   login.setIs_authenticate(data.optInt("is_authenticate"));
		   login.setMail_check(data.optInt("mail_check"));
		   login.setMobile(data.optString("mobile"));
		   login.setPercentage_resume(data.optString("percentage_resume"));
		   login.setPercentage_company(data.optString("percentage_company"));
		   login.setParent_id(data.optInt("parent_id"));
		   login.setRight_column(data.optString("right_column"));
		   login.setCompany_email(data.optString("company_email"));
		   login.setCompany_config(data.optString("company_config"));
		   login.setParent_permit(data.optString("parent_permit"));
		   login.setResume_init(data.optBoolean("resume_init"));
		   login.setCompany_init(data.optBoolean("company_init"));
		   login.setGender(data.optInt("gender"));
		   login.setHead_img(data.optString("head_img"));
		   login.setJobyear(data.optString("jobyear"));
		   login.setProvince_id(data.optString("province_id"));
		   login.setProvince(data.getString("province"));
		   login.setCity_id(data.optString("city_id"));
		   login.setCity(data.getString("city"));
		   login.setSelf_status(data.getString("self_status"));
		   login.setStatus(status);
		   login.setLogin_id(login_id);
		   
		   
		   // Stored only after every field has parsed; on a parse error the previously stored
		   // value is kept unchanged and null is returned.
		   Constant.checkUserLogin=login;
		 
			
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e(TAG, e.toString());
			return null;
		}
		return Constant.checkUserLogin;
	}

}
