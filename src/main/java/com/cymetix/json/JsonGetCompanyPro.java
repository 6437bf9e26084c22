/*
 * Parses a single company profile object into a GetCompanyPro, returns it wrapped in a one-element
 * list, and also publishes it to the shared Constant.getCompanyPro. Every field is read with
 * optString, so absent keys become empty strings and only a reply that is not a JSON object
 * reaches the catch.
 */
package com.cymetix.json;

import com.cymetix.entity.Constant;
import com.cymetix.entity.GetCompanyPro;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetCompanyPro {
	public final static List<GetCompanyPro> jsonGetCompanyPro(String jsonStr){
		List<GetCompanyPro> list=new ArrayList<GetCompanyPro>();
		try {
			JSONObject jsonObject=new JSONObject(jsonStr);
		    GetCompanyPro getCompanyPro=new GetCompanyPro();
		
		    getCompanyPro.setUid(jsonObject.optString("uid"));
		    getCompanyPro.setHx_uname(jsonObject.optString("hx_uname"));
		    getCompanyPro.setCompany_config(jsonObject.optString("company_config"));
		    getCompanyPro.setCompany_person_name(jsonObject.optString("company_person_name"));
		    getCompanyPro.setCompany_jobname(jsonObject.optString("company_jobname"));
		    getCompanyPro.setCompany_tel(jsonObject.optString("company_tel"));
		    getCompanyPro.setScope(jsonObject.optString("scope"));
		    getCompanyPro.setCompany_name(jsonObject.optString("company_name"));
		    getCompanyPro.setCompany_name_short(jsonObject.optString("company_name_short"));
		    getCompanyPro.setProvince(jsonObject.optString("province"));
		    getCompanyPro.setCity(jsonObject.optString("city"));
		    getCompanyPro.setCom_tag_array(jsonObject.optString("com_tag_array"));
		    getCompanyPro.setProduct_type_array(jsonObject.optString("product_type_array"));
		    getCompanyPro.setCompany_about(jsonObject.optString("company_about"));
		    list.add(getCompanyPro);
		    
		    // Set only after every field has been read, so on a parse error the previously stored
		    // profile stays and the returned list is empty.
		    Constant.getCompanyPro=getCompanyPro;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
		
	}

}
