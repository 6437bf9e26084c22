/*
 * Parses a top-level JSON array of favourited jobs into GetFavoritesJobs objects, one per entry in
 * array order, and returns them. Each entry's fields go into locals and then into a new object.
 * That object is stored in the shared Constant.getFavoritesJobs before it is added to the list, so
 * the field ends at the last entry parsed. A parse error stops the loop and returns the entries
 * already built; the method never returns null.
 */
package com.cymetix.json;

import com.cymetix.entity.Constant;
import com.cymetix.entity.GetFavoritesJobs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetFavoritesJobs {
	
	public final static List<GetFavoritesJobs> jsonGetFavoritesJobs(String jsonStr){
		List<GetFavoritesJobs> list=new ArrayList<GetFavoritesJobs>();
		try {
			// A reply that is a JSON object rather than an array fails here and yields an empty
			// list.
			JSONArray JsonArr=new JSONArray(jsonStr);
			for (int i = 0; i < JsonArr.length(); i++) {
				JSONObject jsonObject=JsonArr.getJSONObject(i);
				// Only oid uses a throwing getter, so an entry without it ends parsing there,
				// while any other missing field becomes an empty string.
				String  oid=jsonObject.getString("oid");
				String  title=jsonObject.optString("title");
				String  province=jsonObject.optString("province");
				String  city=jsonObject.optString("city");
				// Salary bounds are read as strings, so numbers come back in text form; for
				// example, 8000 becomes "8000".
				String salary_min=jsonObject.optString("salary_min");
				String salary_max=jsonObject.optString("salary_max");
				String  jobyear=jsonObject.optString("jobyear");
				String  edu=jsonObject.optString("edu");
				String content=jsonObject.optString("content");
				String  company_name=jsonObject.optString("company_name");
				String  company_logo=jsonObject.optString("company_logo");
				String  scope=jsonObject.optString("scope");
				String company_config=jsonObject.optString("company_config");
				String company_jobname=jsonObject.optString("company_jobname");
				String company_person_name=jsonObject.optString("company_person_name");
				String company_tel=jsonObject.optString("company_tel");
				String company_tag_array=jsonObject.optString("com_tag_array");
				String product_type_array=jsonObject.optString("product_type_array");
				String company_about=jsonObject.optString("company_about");
				String hx_name=jsonObject.optString("hx_uname");
				
				GetFavoritesJobs getFavoritesJobs=new GetFavoritesJobs();
				getFavoritesJobs.setOid(oid);
	            getFavoritesJobs.setTitle(title);
	            getFavoritesJobs.setProvince(province);
	            getFavoritesJobs.setCity(city);
	            getFavoritesJobs.setSalary_min(salary_min);
	            getFavoritesJobs.setSalary_max(salary_max);
	            getFavoritesJobs.setJobyear(jobyear);
	            getFavoritesJobs.setEdu(edu);
	            getFavoritesJobs.setContent(content);
	            getFavoritesJobs.setCompany_name(company_name);
	            getFavoritesJobs.setCompany_logo(company_logo);
	            getFavoritesJobs.setScope(scope);
	            getFavoritesJobs.setCompany_config(company_config);
	            getFavoritesJobs.setCompany_jobname(company_jobname);
	            getFavoritesJobs.setCompany_person_name(company_person_name);
	            getFavoritesJobs.setCompany_tel(company_tel);
	            getFavoritesJobs.setCompany_tag_array(company_tag_array);
	            getFavoritesJobs.setProduct_type_array(product_type_array);
	            getFavoritesJobs.setCompany_about(company_about);
	            getFavoritesJobs.setHx_name(hx_name);
	            // An empty array never reaches this line, so the previously stored favourite is
	            // kept.
	            Constant.getFavoritesJobs=getFavoritesJobs;
	            list.add(getFavoritesJobs);
	            
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
		return list;
		
	}
	

}
