package com.cymetix.entity;

/**
 * One of the user's works (getUserCase), filled by JsonGetUserCase. status and count are the
 * reply's top-level values, copied into every work.
 */
public class GetUserCase {

	private int id;//作品ID
	private int uid;//用户ID
	private String pic_url;//作品图片
	private int time;//添加时间（time_add）
	private String title;//作品标题
	private int case_type_id;//作品类型ID
	private String real_name;//用户姓名
	private String head_img;//用户头像
	private String case_type;//作品类型
	private boolean status;
	private int count;//作品总数

	public void setId(int id) {
		this.id = id;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public String getPic_url() {
		return pic_url;
	}
	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}
	public void setTime(int time) {
		this.time = time;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setCase_type_id(int case_type_id) {
		this.case_type_id = case_type_id;
	}
	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}
	public void setHead_img(String head_img) {
		this.head_img = head_img;
	}
	public void setCase_type(String case_type) {
		this.case_type = case_type;
	}
	public void setStatus(boolean status) {
		this.status = status;
	}
	public void setCount(int count) {
		this.count = count;
	}

}
