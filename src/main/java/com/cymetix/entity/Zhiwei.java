/*
 * Holds one job of a job list page. Unlike the other job classes, uid is kept as text, and oid and
 * the salaries are ints set as given, with no parsing. Most fields are readable.
 * company_name_short, company_config, company_jobname, company_about and status are write-only.
 * is_authenticate has a getter but no setter.
 */
package com.cymetix.entity;

/**
 * One job of a job list (getAllJobs, getJobsSearch), filled by JsonZhiwei. status and count are
 * the page's top-level values, copied into every job of the page.
 */
public class Zhiwei {

	/**
	 * A String here, while GetCompanyAtjobs and GetDeliveryHistory keep uid as an int.
	 */
	private String uid;//公司用户ID
	private int oid;//具体职位ID
	private String title;//职位标题
	/**
	 * Salaries are ints in K; 0 means not given.
	 */
	private int salary_min;//最低月薪
	/**
	 * Salaries of 8 and 15 mean 8K to 15K; 0 and 0 means neither bound was given.
	 */
	private int salary_max;//最高月薪
	/**
	 * Tags separated by single spaces.
	 */
	private String offer_treatment;//招聘类型
	private String company_name;//公司全称
	private String company_name_short;//公司简称
	private String content;//职位描述
	private String scope;//职位要求
	private String jobyear;//工龄
	private String edu;//学历
	/**
	 * Write-only, like company_name_short above.
	 */
	private String company_config;//经营性质
	private String city;//城市
	private String address;//地址
	private String company_logo;//公司图标
	private String company_jobname;//职业类型
	private String company_person_name;//联系人
	private String company_tel;//联系电话
	/**
	 * Stored but never readable here.
	 */
	private String company_about;//公司简介
	/**
	 * No parser sets it, so it stays 0.
	 */
	private int is_authenticate;//公司认证（认证为1）
	/**
	 * Copied from the page's top level and write-only.
	 */
	private boolean status;
	/**
	 * Holds the same page-wide total in every job, so any element of a page can report it.
	 */
	private int count;//总共有多少个职位

	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public int getOid() {
		return oid;
	}
	public void setOid(int oid) {
		this.oid = oid;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * Returns 0 when the minimum was not given, so a caller must check for 0 before showing it.
	 */
	public int getSalary_min() {
		return salary_min;
	}
	public void setSalary_min(int salary_min) {
		this.salary_min = salary_min;
	}
	public int getSalary_max() {
		return salary_max;
	}
	public void setSalary_max(int salary_max) {
		this.salary_max = salary_max;
	}
	public String getOffer_treatment() {
		return offer_treatment;
	}
	public void setOffer_treatment(String offer_treatment) {
		this.offer_treatment = offer_treatment;
	}
	public String getCompany_name() {
		return company_name;
	}
	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}
	public void setCompany_name_short(String company_name_short) {
		this.company_name_short = company_name_short;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getScope() {
		return scope;
	}
	public void setScope(String scope) {
		this.scope = scope;
	}
	public String getJobyear() {
		return jobyear;
	}
	public void setJobyear(String jobyear) {
		this.jobyear = jobyear;
	}
	public String getEdu() {
		return edu;
	}
	public void setEdu(String edu) {
		this.edu = edu;
	}
	public void setCompany_config(String company_config) {
		this.company_config = company_config;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCompany_logo() {
		return company_logo;
	}
	public void setCompany_logo(String company_logo) {
		this.company_logo = company_logo;
	}
	public void setCompany_jobname(String company_jobname) {
		this.company_jobname = company_jobname;
	}
	public String getCompany_person_name() {
		return company_person_name;
	}
	public void setCompany_person_name(String company_person_name) {
		this.company_person_name = company_person_name;
	}
	public String getCompany_tel() {
		return company_tel;
	}
	public void setCompany_tel(String company_tel) {
		this.company_tel = company_tel;
	}
	public void setCompany_about(String company_about) {
		this.company_about = company_about;
	}
	public int getIs_authenticate() {
		return is_authenticate;
	}
	public void setStatus(boolean status) {
		this.status = status;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}

}
