/*
 * Carries one user's profile as plain fields with a getter and setter each, and no logic: setters
 * store the value as given, so nothing checks ranges or nulls, ints start at 0 and strings at
 * null. Besides the user's own fields it holds one work entry under the job prefix and one
 * education entry under the edu prefix. The edu fields correspond by name and type to ResumeEdu's
 * seven fields (uid, id, edu_id, edu, edu_name, major, time_edu) with the prefix added, so a
 * record of that shape can be copied in field by field.
 */
package com.cymetix.entity;

public class GetUserInfo {
	/**
	 * The int ids and times here read 0 when never set, so an unset value cannot be told apart
	 * from a stored 0; the class gives no unit for the time values.
	 */
	private int uid, gender, count_login, salary_id, edu_id, jobUid,
			jobTime_begin, jobTime_end, eduTime_edu, time_login, eduUid, eduID,
			eduEdu_id;
    private String uname, real_name,job_year, mobile, content,resume_job,eduEdu_name,resume_edu;
    /**
     * jobID is a String while eduID is an int, so the two entry ids are not read or compared the
     * same way.
     */
    private String hend_img, city, salary, edu, jobJob_name, jobCompany_name,
			jobContent, jobID, eduEdu, eduMajor;
    public String getJob_year() {
		return job_year;
	}

	public void setJob_year(String job_year) {
		this.job_year = job_year;
	}
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Gender is an int here but a String in GetUserResumePost, so copying between them needs a
     * conversion.
     */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
	/**
	 * The begin and end values are set separately; nothing keeps begin before end.
	 */
	public int getJobTime_begin() {
		return jobTime_begin;
	}

	public void setJobTime_begin(int jobTime_begin) {
		this.jobTime_begin = jobTime_begin;
	}

	public int getJobTime_end() {
		return jobTime_end;
	}

	public void setJobTime_end(int jobTime_end) {
		this.jobTime_end = jobTime_end;
	}

	public String getJobContent() {
		return jobContent;
	}

	public void setJobContent(String jobContent) {
		this.jobContent = jobContent;
	}

	public int getEduID() {
		return eduID;
	}

	public void setEduID(int eduID) {
		this.eduID = eduID;
	}

	public int getEduUid() {
		return eduUid;
	}

	public void setEduUid(int eduUid) {
		this.eduUid = eduUid;
	}

	public String getEduEdu_name() {
		return eduEdu_name;
	}

	public void setEduEdu_name(String eduEdu_name) {
		this.eduEdu_name = eduEdu_name;
	}

	public String getEduMajor() {
		return eduMajor;
	}

	public void setEduMajor(String eduMajor) {
		this.eduMajor = eduMajor;
	}

	public int getEduEdu_id() {
		return eduEdu_id;
	}

	public void setEduEdu_id(int eduEdu_id) {
		this.eduEdu_id = eduEdu_id;
	}

	public String getEduEdu() {
		return eduEdu;
	}

	public void setEduEdu(String eduEdu) {
		this.eduEdu = eduEdu;
	}

	public int getEduTime_edu() {
		return eduTime_edu;
	}

	public void setEduTime_edu(int eduTime_edu) {
		this.eduTime_edu = eduTime_edu;
	}

	public String getJobID() {
		return jobID;
	}

	public void setJobID(String jobID) {
		this.jobID = jobID;
	}

	public int getJobUid() {
		return jobUid;
	}

	public void setJobUid(int jobUid) {
		this.jobUid = jobUid;
	}

	public String getJobCompany_name() {
		return jobCompany_name;
	}

	public void setJobCompany_name(String jobCompany_name) {
		this.jobCompany_name = jobCompany_name;
	}

	public String getJobJob_name() {
		return jobJob_name;
	}

	public void setJobJob_name(String jobJob_name) {
		this.jobJob_name = jobJob_name;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getReal_name() {
		return real_name;
	}

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

	public String getHend_img() {
		return hend_img;
	}

	public void setHend_img(String hend_img) {
		this.hend_img = hend_img;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public int getTime_login() {
		return time_login;
	}

	public void setTime_login(int time_login) {
		this.time_login = time_login;
	}

	public int getCount_login() {
		return count_login;
	}

	public void setCount_login(int count_login) {
		this.count_login = count_login;
	}

	/**
	 * salary_id is an int here and a String in GetUserResumePost; salary is a separate text field.
	 */
	public int getSalary_id() {
		return salary_id;
	}

	public void setSalary_id(int salary_id) {
		this.salary_id = salary_id;
	}

	public String getSalary() {
		return salary;
	}

	public void setSalary(String salary) {
		this.salary = salary;
	}

	public int getEdu_id() {
		return edu_id;
	}

	public void setEdu_id(int edu_id) {
		this.edu_id = edu_id;
	}

	public String getEdu() {
		return edu;
	}

	public void setEdu(String edu) {
		this.edu = edu;
	}

    /**
     * job_objective is declared below its accessors; field order has no effect in Java.
     */
    public String getJob_objective() {
        return job_objective;
    }

    public void setJob_objective(String job_objective) {
        this.job_objective = job_objective;
    }
    private String job_objective;
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getResume_job() {
		return resume_job;
	}

	public void setResume_job(String resume_job) {
		this.resume_job = resume_job;
	}

	public String getResume_edu() {
		return resume_edu;
	}

	public void setResume_edu(String resume_edu) {
		this.resume_edu = resume_edu;
	}

}
