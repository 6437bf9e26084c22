/*
 * Holds one resume from a job seeker list. Values arrive through setters. Getters exist for uid,
 * head image, name, gender, job years, content, objective, job-seeking status, mobile, city, edu,
 * salary and count; the other fields are write-only.
 */
package com.cymetix.entity;

/**
 * One job seeker's resume (getUserResumeList), filled by JsonGetUserResumeList. status and count
 * are the reply's top-level values, copied into every resume.
 */
public class GetUserResumeList {

	private int id;//简历ID
	private int uid;//用户ID
	private String head_img;//头像
	private String real_name;//姓名
	/**
	 * Age and birthday have setters only, so they cannot be read back.
	 */
	private int age;//年龄
	/**
	 * "1" is male, "2" female.
	 */
	private String gender;//性别
	private int birthday;//生日
	private String job_year;//工作年限
	/**
	 * The province, city, edu and salary ids are write-only; the readable city, edu and salary
	 * fields hold text.
	 */
	private int province_id;
	private int city_id;
	private int edu_id;
	private String content;//个人简评
	private int is_plus;
	/**
	 * Update and login times are ints and write-only.
	 */
	private int time_update;
	private String word_url;
	private String job_objective;//期望职位
	private String email;
	private String self_status;//求职状态
	private int salary_id;
	private int time_login;
	private String uname;
	private String mobile;//手机号
	/**
	 * Has a setter only, so the province text cannot be read back.
	 */
	private String provice;//省份
	private String city;//期望地点
	private String edu;//学历
	private String salary;//期望薪资
	/**
	 * Copied from the reply's top level; there is no getter.
	 */
	private boolean status;
	private int count;//总共有多少个用户

	public void setId(int id) {
		this.id = id;
	}
	public int getUid() {
		return uid;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public String getHead_img() {
		return head_img;
	}
	public void setHead_img(String head_img) {
		this.head_img = head_img;
	}
	public String getReal_name() {
		return real_name;
	}
	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}
	public void setAge(int age) {
		this.age = age;
	}
	/**
	 * Returns the stored code unchanged.
	 */
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setBirthday(int birthday) {
		this.birthday = birthday;
	}
	public String getJob_year() {
		return job_year;
	}
	public void setJob_year(String job_year) {
		this.job_year = job_year;
	}
	public void setProvince_id(int province_id) {
		this.province_id = province_id;
	}
	public void setCity_id(int city_id) {
		this.city_id = city_id;
	}
	public void setEdu_id(int edu_id) {
		this.edu_id = edu_id;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setIs_plus(int is_plus) {
		this.is_plus = is_plus;
	}
	public void setTime_update(int time_update) {
		this.time_update = time_update;
	}
	public void setWord_url(String word_url) {
		this.word_url = word_url;
	}
	public String getJob_objective() {
		return job_objective;
	}
	public void setJob_objective(String job_objective) {
		this.job_objective = job_objective;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getSelf_status() {
		return self_status;
	}
	public void setSelf_status(String self_status) {
		this.self_status = self_status;
	}
	public void setSalary_id(int salary_id) {
		this.salary_id = salary_id;
	}
	public void setTime_login(int time_login) {
		this.time_login = time_login;
	}
	public void setUname(String uname) {
		this.uname = uname;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setProvice(String provice) {
		this.provice = provice;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getEdu() {
		return edu;
	}
	public void setEdu(String edu) {
		this.edu = edu;
	}
	public String getSalary() {
		return salary;
	}
	public void setSalary(String salary) {
		this.salary = salary;
	}
	public void setStatus(boolean status) {
		this.status = status;
	}
	/**
	 * Holds the same total on every resume of one reply, so any element can report it.
	 */
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}

}
