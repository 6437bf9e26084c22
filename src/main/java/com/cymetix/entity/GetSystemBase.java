/*
 * Holds site-wide settings: the site name, address, phone and mail values, post and search values,
 * and options for education, job years, salary and company attributes. Each field is a string
 * reached through a plain getter and setter with no checks.
 */
package com.cymetix.entity;

public class GetSystemBase {

	/**
	 * Only www_name is declared ahead of the accessors; the other fields follow them at the end of
	 * the class.
	 */
	private String www_name;//网站名称
	/**
	 * Returns the stored name unchanged; it is null until setWww_name is called.
	 */
	public String getWww_name() {
		return www_name;
	}
	public void setWww_name(String www_name) {
		this.www_name = www_name;
	}
	public String getWww_address() {
		return www_address;
	}
	public void setWww_address(String www_address) {
		this.www_address = www_address;
	}
	public String getWww_tel() {
		return www_tel;
	}
	public void setWww_tel(String www_tel) {
		this.www_tel = www_tel;
	}
	public String getWww_mail() {
		return www_mail;
	}
	public void setWww_mail(String www_mail) {
		this.www_mail = www_mail;
	}
	public String getWww_auth_tips_mail() {
		return www_auth_tips_mail;
	}
	public void setWww_auth_tips_mail(String www_auth_tips_mail) {
		this.www_auth_tips_mail = www_auth_tips_mail;
	}
	/**
	 * Like the other values here, sys_post_value is plain text, so any structure inside it must be
	 * parsed by the caller.
	 */
	public String getSys_post_value() {
		return sys_post_value;
	}
	public void setSys_post_value(String sys_post_value) {
		this.sys_post_value = sys_post_value;
	}
	public String getWww_company_interview() {
		return www_company_interview;
	}
	public void setWww_company_interview(String www_company_interview) {
		this.www_company_interview = www_company_interview;
	}
	public String getWww_company_pic() {
		return www_company_pic;
	}
	public void setWww_company_pic(String www_company_pic) {
		this.www_company_pic = www_company_pic;
	}
	public String getPost_active_mail() {
		return post_active_mail;
	}
	public void setPost_active_mail(String post_active_mail) {
		this.post_active_mail = post_active_mail;
	}
	public String getSearch_keyword() {
		return search_keyword;
	}
	public void setSearch_keyword(String search_keyword) {
		this.search_keyword = search_keyword;
	}
	/**
	 * The education, job-year and company option fields are all separate strings; setting one
	 * never affects another.
	 */
	public String getEdu_value() {
		return edu_value;
	}
	public void setEdu_value(String edu_value) {
		this.edu_value = edu_value;
	}
	public String getJob_year_value() {
		return job_year_value;
	}
	public void setJob_year_value(String job_year_value) {
		this.job_year_value = job_year_value;
	}
	/**
	 * salary is held as text, so it must be parsed before any numeric comparison.
	 */
	public String getSalary() {
		return salary;
	}
	public void setSalary(String salary) {
		this.salary = salary;
	}
	public String getCompany_work() {
		return company_work;
	}
	public void setCompany_work(String company_work) {
		this.company_work = company_work;
	}
	public String getCompany_financing() {
		return company_financing;
	}
	public void setCompany_financing(String company_financing) {
		this.company_financing = company_financing;
	}
	public String getCompany_scope() {
		return company_scope;
	}
	public void setCompany_scope(String company_scope) {
		this.company_scope = company_scope;
	}
	public String getCompany_level() {
		return company_level;
	}
	public void setCompany_level(String company_level) {
		this.company_level = company_level;
	}
	public String getCompany_iid() {
		return company_iid;
	}
	public void setCompany_iid(String company_iid) {
		this.company_iid = company_iid;
	}
	public String getCase_type() {
		return case_type;
	}
	public void setCase_type(String case_type) {
		this.case_type = case_type;
	}
	/**
	 * Declaring these fields after the methods is legal Java; instance fields are in scope
	 * throughout the class whatever their position.
	 */
	private String www_address;
	private String www_tel;
	private String www_mail;
	private String www_auth_tips_mail;
	private String sys_post_value;
	private String www_company_interview;
	private String www_company_pic;
	private String post_active_mail;
	private String search_keyword;
	private String edu_value;
	private String job_year_value;
	private String salary;
	private String company_work;
	private String company_financing;
	private String company_scope;
	private String company_level;
	private String company_iid;
	private String case_type;
	

}
