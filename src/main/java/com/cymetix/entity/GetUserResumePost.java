/*
 * Carries one record as plain fields with a getter and setter each, joining a person's contact and
 * profile fields with a post's ids, flags and timing fields. Setters store values as given, so
 * ints start at 0, strings at null and status at false. Some names match GetUserInfo but with
 * different types: gender and salary_id are Strings here.
 */
package com.cymetix.entity;

public class GetUserResumePost {
	/**
	 * time_add, time_read, time_process, time_interview and inter_time are ints with no unit set
	 * by the class, and read 0 until set.
	 */
	private int count, id, uid,time_add, city_id,
			s_status, member_uid, commed, resume_type, time_read,time_process,time_interview,is_relay,is_mark,inter_time,evaluate_type,oid;
	public int getOid() {
		return oid;
	}

	public void setOid(int oid) {
		this.oid = oid;
	}

	public int getEvaluate_type() {
		return evaluate_type;
	}

	public void setEvaluate_type(int evaluate_type) {
		this.evaluate_type = evaluate_type;
	}

	public int getInter_time() {
		return inter_time;
	}

	public void setInter_time(int inter_time) {
		this.inter_time = inter_time;
	}

	public int getIs_mark() {
		return is_mark;
	}

	public void setIs_mark(int is_mark) {
		this.is_mark = is_mark;
	}

	public int getIs_relay() {
		return is_relay;
	}

	public void setIs_relay(int is_relay) {
		this.is_relay = is_relay;
	}

	public int getTime_interview() {
		return time_interview;
	}

	public void setTime_interview(int time_interview) {
		this.time_interview = time_interview;
	}

	/**
	 * These String fields are declared after several accessors; Java resolves fields regardless of
	 * order, so moving them changes nothing.
	 */
	private String title, real_name, mobile, emial, head_img, gender,
			job_year, salary, word_url, city,salary_id,interview;
    /**
     * The boolean status is separate from the int s_status; setting one never changes the other.
     */
    private boolean status;
    private String hx_uname;
    /**
     * A boolean getter named isStatus, so JavaBean tools see the property as status.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
    /**
     * count has no link to the other fields; nothing in the class fills it.
     */
    public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public int getS_status() {
		return s_status;
	}

	public void setS_status(int s_status) {
		this.s_status = s_status;
	}

	public int getMember_uid() {
		return member_uid;
	}

	public void setMember_uid(int member_uid) {
		this.member_uid = member_uid;
	}

	public int getCommed() {
		return commed;
	}

	public void setCommed(int commed) {
		this.commed = commed;
	}

	public int getResume_type() {
		return resume_type;
	}

	public void setResume_type(int resume_type) {
		this.resume_type = resume_type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getReal_name() {
		return real_name;
	}

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * emial is the property name as spelled, so renaming it changes the getter and setter names
	 * callers use.
	 */
	public String getEmial() {
		return emial;
	}

	public void setEmial(String emial) {
		this.emial = emial;
	}

	public String getHead_img() {
		return head_img;
	}

	public void setHead_img(String head_img) {
		this.head_img = head_img;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getJob_year() {
		return job_year;
	}

	public void setJob_year(String job_year) {
		this.job_year = job_year;
	}

	public int getCity_id() {
		return city_id;
	}

	public void setCity_id(int city_id) {
		this.city_id = city_id;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getWord_url() {
		return word_url;
	}

	public void setWord_url(String word_url) {
		this.word_url = word_url;
	}

	public String getSalary() {
		return salary;
	}

	public void setSalary(String salary) {
		this.salary = salary;
	}

	public int getTime_add() {
		return time_add;
	}

	public void setTime_add(int time_add) {
		this.time_add = time_add;
	}

	public int getTime_read() {
		return time_read;
	}

	public void setTime_read(int time_read) {
		this.time_read = time_read;
	}

	public int getTime_process() {
		return time_process;
	}

	public void setTime_process(int time_process) {
		this.time_process = time_process;
	}

	/**
	 * salary_id is a String here while city_id is an int, so the two ids are handled differently.
	 */
	public String getSalary_id() {
		return salary_id;
	}

	public void setSalary_id(String salary_id) {
		this.salary_id = salary_id;
	}

	public String getInterview() {
		return interview;
	}

	public void setInterview(String interview) {
		this.interview = interview;
	}

	public String getHx_uname() {
		return hx_uname;
	}

	public void setHx_uname(String hx_uname) {
		this.hx_uname = hx_uname;
	}

}
