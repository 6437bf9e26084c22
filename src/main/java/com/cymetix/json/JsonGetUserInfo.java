/*
 * Parses one user's profile object into a GetUserInfo, taking only the first entry of the optional
 * resume_edu and resume_job arrays for the education and work fields. The finished object is
 * stored in the shared Constant.getUserInfo, and the method returns that shared field rather than
 * the local object. On a parse error, the call therefore returns the value stored by an earlier
 * call.
 */
package com.cymetix.json;

import com.cymetix.entity.Constant;
import com.cymetix.entity.GetUserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetUserInfo {

	public final static GetUserInfo jsonGetUserInfo(String jsonStr){
		try {
	
			JSONObject jsonObject=new JSONObject(jsonStr);
		    // Every read is optional, so missing keys give 0 or an empty string; only malformed
		    // JSON, or a first resume_edu or resume_job entry that is no object, reaches the catch.
		    int uid=jsonObject.optInt("uid");
		    String uname=jsonObject.optString("uname");
		    String real_name=jsonObject.optString("real_name");
		    String head_img=jsonObject.optString("head_img");
		    String mobile=jsonObject.optString("mobile");
		    int time_login=jsonObject.optInt("time_login");
		    // The reply's "count" key is stored as the login count, and time_login above is read
		    // as an int.
		    int count=jsonObject.optInt("count");
		    int salary_id=jsonObject.optInt("salary_id");
		    String salary=jsonObject.optString("salary");
		    int gender=jsonObject.optInt("gender");
		    int edu_id=jsonObject.optInt("edu_id");
		    String edu=jsonObject.optString("edu");
		    String city=jsonObject.optString("city");
		    String job_objective=jsonObject.optString("job_objective");
		    String content=jsonObject.optString("content");
		    String job_year=jsonObject.optString("job_year");
		   
		    GetUserInfo  getUserInfo =new GetUserInfo();
		    
		    getUserInfo .setUid(uid);
		    getUserInfo .setUname(uname);
		    getUserInfo .setReal_name(real_name);
		    getUserInfo .setHend_img(head_img);
		    getUserInfo .setMobile(mobile);
	        getUserInfo .setTime_login(time_login);
	        getUserInfo .setCount_login(count);
	        getUserInfo .setGender(gender);
	        getUserInfo .setCity(city);
	        getUserInfo .setSalary_id(salary_id);
	        getUserInfo .setSalary(salary);
	        getUserInfo .setEdu_id(edu_id);
	        getUserInfo .setEdu(edu);
	        getUserInfo .setJob_objective(job_objective);
	        getUserInfo .setContent(content);
	        getUserInfo .setJob_year(job_year);
	        // detail=1时带教育经历和工作经历，第一条是最近的
	        JSONArray resume_edu=jsonObject.optJSONArray("resume_edu");
	        // A null or empty array skips this block, leaving the education fields at the object's
	        // defaults.
	        if(resume_edu!=null&&resume_edu.length()>0){
	        	JSONObject resumeEdu=resume_edu.getJSONObject(0);
	        	getUserInfo .setEduEdu_name(resumeEdu.optString("edu_name"));
	        	getUserInfo .setEduMajor(resumeEdu.optString("major"));
	        	getUserInfo .setEduEdu(resumeEdu.optString("edu"));
	        	getUserInfo .setEduTime_edu(resumeEdu.optInt("time_edu"));
	        }
	        JSONArray resume_job=jsonObject.optJSONArray("resume_job");
	        // The same first-entry rule applies to work history; begin and end times are read as
	        // ints with a default of 0.
	        if(resume_job!=null&&resume_job.length()>0){
	        	JSONObject resumeJob=resume_job.getJSONObject(0);
	        	getUserInfo .setJobJob_name(resumeJob.optString("job_name"));
	        	getUserInfo .setJobTime_begin(resumeJob.optInt("time_begin"));
	        	getUserInfo .setJobTime_end(resumeJob.optInt("time_end"));
	        }
	        
	        // Reached only when no exception was thrown, so a failed parse never replaces the
	        // stored user.
	        Constant.getUserInfo =getUserInfo ;
		} catch (JSONException e) {
			e.printStackTrace();
			System.out.println(e);
		}
		return Constant.getUserInfo ;
		
	}
	

}
