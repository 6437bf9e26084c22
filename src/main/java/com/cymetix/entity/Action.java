/*
 * Plain holder for one activity record: the parser fills it through setters. Only title, the
 * display and add times, link, picture and content have getters.
 */
package com.cymetix.entity;

/**
 * One activity (getActivity), filled by JsonAction. Times are Unix seconds.
 */
public class Action {

	/**
	 * id has a setter but no getter, so code outside this class cannot read it.
	 */
	private int id;//活动ID
	private String title;//活动标题
	private long time_show;//显示时间
	private long time_add;//添加时间
	/**
	 * The click, people and work counts are stored but cannot be read back.
	 */
	private int count_click;//点击数
	private int count_people;//参加人数
	private int count_case;//作品数
	private String link_url;//活动链接（url）
	private String pic_url;//活动图片
	/**
	 * Begin and end times are kept in seconds like the other times, but have no getters.
	 */
	private long time_begin;//开始时间
	private long time_end;//结束时间
	private String content;//活动内容

	public void setId(int id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public long getTime_show() {
		return time_show;
	}
	public void setTime_show(long time_show) {
		this.time_show = time_show;
	}
	public long getTime_add() {
		return time_add;
	}
	public void setTime_add(long time_add) {
		this.time_add = time_add;
	}
	public void setCount_click(int count_click) {
		this.count_click = count_click;
	}
	public void setCount_people(int count_people) {
		this.count_people = count_people;
	}
	public void setCount_case(int count_case) {
		this.count_case = count_case;
	}
	public String getLink_url() {
		return link_url;
	}
	public void setLink_url(String link_url) {
		this.link_url = link_url;
	}
	public String getPic_url() {
		return pic_url;
	}
	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}
	public void setTime_begin(long time_begin) {
		this.time_begin = time_begin;
	}
	public void setTime_end(long time_end) {
		this.time_end = time_end;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}

}
