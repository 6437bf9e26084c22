/*
 * Holds one education entry as plain fields with getters and setters and no logic.
 */
package com.cymetix.entity;

public class ResumeEdu {
	/**
	 * The four ints read 0 and the three strings null until set; setters store any value,
	 * including negatives or null.
	 */
	private int uid,edu_id,id,time_edu;
    private String edu_name,major,edu;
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

	public String getEdu_name() {
		return edu_name;
	}

	public void setEdu_name(String edu_name) {
		this.edu_name = edu_name;
	}

	public String getMajor() {
		return major;
	}

	public void setMajor(String major) {
		this.major = major;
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

	public int getTime_edu() {
		return time_edu;
	}

	public void setTime_edu(int time_edu) {
		this.time_edu = time_edu;
	}


}
