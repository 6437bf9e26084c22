package com.cymetix.json;

import com.cymetix.entity.Constant;
import com.cymetix.entity.GetUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetUserInfo {

	/**
	 * Parses one user object, stores it in Constant.getUserInfo and returns that shared field. On
	 * a parse error the earlier stored value is returned.
	 */
	public final static GetUserInfo jsonGetUserInfo(String jsonStr){
		try {
	
			JSONObject jsonObject=new JSONObject(jsonStr);
		    // Every read is optional, so missing keys give 0 or an empty string; only malformed
		    // JSON reaches the catch.
		    int uid=jsonObject.optInt("uid");
		    String uname=jsonObject.optString("uname");
		    String real_name=jsonObject.optString("real_name");
		    String head_img=jsonObject.optString("head_img");
		    String mobile=jsonObject.optString("mobile");
		    int time_login=jsonObject.optInt("time_login");
		    int count=jsonObject.optInt("count");
		    int salary_id=jsonObject.optInt("salary_id");
		    String salary=jsonObject.optString("salary");
		    int gender=jsonObject.optInt("gender");
		    int edu_id=jsonObject.optInt("edu_id");
		    String edu=jsonObject.optString("edu");
		    String city=jsonObject.optString("city");
		    String job_objective=jsonObject.optString("job_objective");
		    String content=jsonObject.optString("content");
		   
		    GetUserInfo  getUserInfo =new GetUserInfo();
		    
		    getUserInfo .setUid(uid);
		    getUserInfo .setUname(uname);
		    getUserInfo .setReal_name(real_name);
		    getUserInfo .setHend_img(head_img);
		    getUserInfo .setMobile(mobile);
	        getUserInfo .setTime_login(time_login);
	        // The key "count" is stored as the login count.
	        getUserInfo .setCount_login(count);
	        getUserInfo .setGender(gender);
	        getUserInfo .setCity(city);
	        getUserInfo .setSalary_id(salary_id);
	        getUserInfo .setSalary(salary);
	        getUserInfo .setEdu_id(edu_id);
	        getUserInfo .setEdu(edu);
	        getUserInfo .setJob_objective(job_objective);
	        getUserInfo .setContent(content);
	        
	        Constant.getUserInfo =getUserInfo ;
		} catch (JSONException e) {
			e.printStackTrace();
			System.out.println(e);
		}
		return Constant.getUserInfo ;
		
	}
	

}
