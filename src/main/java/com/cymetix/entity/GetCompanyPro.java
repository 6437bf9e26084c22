/*
 * Holds one company profile: identity, certification type, contact person, description, business
 * scope, names, location, tags, business types and job-related details. Every field is a string
 * with a plain getter and setter that store and return the value unchanged, so unset fields read
 * as null.
 */
package com.cymetix.entity;

public class GetCompanyPro {

	private String uid;
	private String hx_uname;
	/**
	 * Though it carries a 1 or 0, it is a string, so compare it with the text "1" rather than a
	 * number.
	 */
	private String company_config;//公司认证类型（认证为1，不认证为0）
	private String company_person_name;//联系人姓名
	private String company_jobname;//联系人职位
	/**
	 * The phone number is kept as text, so its dashes and leading zeros are preserved.
	 */
	private String company_tel;//联系人联系方式（电话000-0000-0000）
	private String company_about;//公司简介
	private String scope;//经营范围
	private String company_name;//公司名称
	private String company_name_short;//公司简称
	private String province;//省份
	private String city;//城市
	/**
	 * Both array fields hold a single string, so several tags or types arrive joined in one value
	 * and must be split by the caller.
	 */
	private String com_tag_array;//标签（职业范畴）
	private String product_type_array;//业务类型（软硬件开发,互联网应用,系统集成,文印打字,家具设服装）
	private String atJobs;//最多显示可以查看的使用在职位上的资料
	
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getHx_uname() {
		return hx_uname;
	}
	public void setHx_uname(String hx_uname) {
		this.hx_uname = hx_uname;
	}
	/**
	 * Returns the stored text as is; a null result means the value was never set.
	 */
	public String getCompany_config() {
		return company_config;
	}
	public void setCompany_config(String company_config) {
		this.company_config = company_config;
	}
	public String getCompany_person_name() {
		return company_person_name;
	}
	public void setCompany_person_name(String company_person_name) {
		this.company_person_name = company_person_name;
	}
	public String getCompany_jobname() {
		return company_jobname;
	}
	public void setCompany_jobname(String company_jobname) {
		this.company_jobname = company_jobname;
	}
	public String getCompany_tel() {
		return company_tel;
	}
	public void setCompany_tel(String company_tel) {
		this.company_tel = company_tel;
	}
	public String getCompany_about() {
		return company_about;
	}
	public void setCompany_about(String company_about) {
		this.company_about = company_about;
	}
	public String getScope() {
		return scope;
	}
	public void setScope(String scope) {
		this.scope = scope;
	}
	public String getCompany_name() {
		return company_name;
	}
	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}
	public String getCompany_name_short() {
		return company_name_short;
	}
	public void setCompany_name_short(String company_name_short) {
		this.company_name_short = company_name_short;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getCom_tag_array() {
		return com_tag_array;
	}
	public void setCom_tag_array(String com_tag_array) {
		this.com_tag_array = com_tag_array;
	}
	public String getProduct_type_array() {
		return product_type_array;
	}
	public void setProduct_type_array(String product_type_array) {
		this.product_type_array = product_type_array;
	}
	/**
	 * atJobs, like every field here, is returned exactly as set, with no trimming or checks.
	 */
	public String getAtJobs() {
		return atJobs;
	}
	public void setAtJobs(String atJobs) {
		this.atJobs = atJobs;
	}
	
	
}
