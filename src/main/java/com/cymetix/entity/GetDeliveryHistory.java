package com.cymetix.entity;

/**
 * One job the user delivered a resume to (getDeliveryHistory), filled by JsonGetDeliveryHistory.
 * The reply carries oid and the salaries as text; the setters parse them, because the job detail
 * screen reads zhiweiId, zhiweiSmin and zhiweiSmax as ints. Text that is not a number throws
 * NumberFormatException.
 */
public class GetDeliveryHistory {

	private int uid;//公司用户ID
	private int oid;//职位ID
	private String title;//职位标题
	private String province;//省份
	private String city;//城市
	private int salary_min;//最低月薪（K）
	private int salary_max;//最高月薪（K）
	private String jobyear;//工龄
	private String edu;//学历
	private String address;//地址
	private String content;//职位描述
	private String company_name;//公司名称
	private String company_logo;//公司图标
	private long time_add;//投递时间
	private String scope;//职位要求
	private String company_jobname;//联系人职位
	private String company_person_name;//联系人
	private String company_tel;//联系电话
	private String com_tag_array;//标签
	private String product_type_array;//业务类型
	private String company_about;//公司简介
	private String hx_uname;//环信用户名
	private int authenticate;//公司认证（认证为1）

	public void setUid(int uid) {
		this.uid = uid;
	}
	public int getOid() {
		return oid;
	}
	public void setOid(String oid) {
		this.oid = Integer.parseInt(oid);
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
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
	public int getSalary_min() {
		return salary_min;
	}
	public void setSalary_min(String salary_min) {
		this.salary_min = Integer.parseInt(salary_min);
	}
	public int getSalary_max() {
		return salary_max;
	}
	public void setSalary_max(String salary_max) {
		this.salary_max = Integer.parseInt(salary_max);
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
	public void setAddress(String address) {
		this.address = address;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getCompany_name() {
		return company_name;
	}
	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}
	public String getCompany_logo() {
		return company_logo;
	}
	public void setCompany_logo(String company_logo) {
		this.company_logo = company_logo;
	}
	public void setTime_add(long time_add) {
		this.time_add = time_add;
	}
	public String getScope() {
		return scope;
	}
	public void setScope(String scope) {
		this.scope = scope;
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
	public void setCom_tag_array(String com_tag_array) {
		this.com_tag_array = com_tag_array;
	}
	public void setProduct_type_array(String product_type_array) {
		this.product_type_array = product_type_array;
	}
	public void setCompany_about(String company_about) {
		this.company_about = company_about;
	}
	public void setHx_uname(String hx_uname) {
		this.hx_uname = hx_uname;
	}
	public void setAuthenticate(int authenticate) {
		this.authenticate = authenticate;
	}

}
