/*
 * Holds the account data from a login check: a success flag, identity and password fields, account
 * type flags, login statistics, third-party binding flags, profile completion values and location.
 * Each field has a plain getter and setter that store and return the value unchanged, with no
 * checks, so unset strings read as null and unset numbers and flags as 0 or false.
 */
package com.cymetix.entity;

//登录校验
public class CheckUserLogin {
	/**
	 * status is the overall outcome flag; the other fields hold whatever was set, whether status
	 * is true or false.
	 */
	private   boolean                      status;
	private   String                       uid;
	private   String                       uname;
	private   String                       upwd;
	/**
	 * user_type, is_company and is_headhunter are plain ints, not booleans, so nothing here limits
	 * them to 0 and 1.
	 */
	private   int                          user_type;
	private   String                       real_name;
	private   int                          is_company;
	private   int                          is_headhunter;
	private   int                          login_id;
	/**
	 * time_login is a long, so it holds values beyond the int range, such as a millisecond
	 * timestamp; the unit is not fixed by this class.
	 */
	private   long                         time_login;
	private   int                          count_login;
	/**
	 * The three bind flags are independent; any combination, including all false, can be stored.
	 */
	private   boolean                      bind_wx;
	private   boolean                      bind_wb;
	private   boolean                      bind_qq;
	private   int                          s_status;
	private   int                          is_authenticate;
	private   int                          mail_check;
	/**
	 * mobile is kept as the digit string the server sends; an eleven-digit number does not fit in
	 * an int.
	 */
	private   String                       mobile;
	/**
	 * Completion values are kept as strings, so callers must parse them before any arithmetic, and
	 * null means the value was never set.
	 */
	private   String                       percentage_resume;
	private   String                       percentage_company;
	/**
	 * parent_id is an int while province_id and city_id are strings, so moving a value between
	 * them needs an explicit conversion.
	 */
	private   int                          parent_id;
	private   String                       right_column;
	private   String                       company_email;
	private   String                       company_config;
	private   String                       parent_permit;
	private   boolean                      resume_init;
	private   boolean                      company_init;
	private   int                          gender;
	private   String                       head_img;
	private   String                       jobyear;
	private   String                       province_id;
	private   String                       province;
	private   String                       city_id;
	private   String                       city;
	private   String                       self_status;
	/**
	 * The login_id accessors come first, out of field order; every accessor pair below follows the
	 * same direct read and direct write.
	 */
	public int getLogin_id() {
		return login_id;
	}
	public void setLogin_id(int login_id) {
		this.login_id = login_id;
	}
	/**
	 * isStatus follows the boolean getter naming, so tools that map properties by getter see a
	 * property named status.
	 */
	public boolean isStatus() {
		return status;
	}
	public void setStatus(boolean status) {
		this.status = status;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getUname() {
		return uname;
	}
	public void setUname(String uname) {
		this.uname = uname;
	}
	public String getUpwd() {
		return upwd;
	}
	public void setUpwd(String upwd) {
		this.upwd = upwd;
	}
	public int getUser_type() {
		return user_type;
	}
	public void setUser_type(int user_type) {
		this.user_type = user_type;
	}
	public String getReal_name() {
		return real_name;
	}
	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}
	public int getIs_company() {
		return is_company;
	}
	public void setIs_company(int is_company) {
		this.is_company = is_company;
	}
	public int getIs_headhunter() {
		return is_headhunter;
	}
	public void setIs_headhunter(int is_headhunter) {
		this.is_headhunter = is_headhunter;
	}
	/**
	 * Getter and setter both use long, so a value passed in comes back as is with no narrowing.
	 */
	public long getTime_login() {
		return time_login;
	}
	public void setTime_login(long time_login) {
		this.time_login = time_login;
	}
	public int getCount_login() {
		return count_login;
	}
	public void setCount_login(int count_login) {
		this.count_login = count_login;
	}
	public boolean isBind_wx() {
		return bind_wx;
	}
	public void setBind_wx(boolean bind_wx) {
		this.bind_wx = bind_wx;
	}
	public boolean isBind_wb() {
		return bind_wb;
	}
	public void setBind_wb(boolean bind_wb) {
		this.bind_wb = bind_wb;
	}
	public boolean isBind_qq() {
		return bind_qq;
	}
	public void setBind_qq(boolean bind_qq) {
		this.bind_qq = bind_qq;
	}
	public int getS_status() {
		return s_status;
	}
	public void setS_status(int s_status) {
		this.s_status = s_status;
	}
	public int getIs_authenticate() {
		return is_authenticate;
	}
	public void setIs_authenticate(int is_authenticate) {
		this.is_authenticate = is_authenticate;
	}
	public int getMail_check() {
		return mail_check;
	}
	public void setMail_check(int mail_check) {
		this.mail_check = mail_check;
	}
	/**
	 * Returns the digit string as stored; leading zeros or a plus sign survive because it is never
	 * parsed.
	 */
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getPercentage_resume() {
		return percentage_resume;
	}
	public void setPercentage_resume(String percentage_resume) {
		this.percentage_resume = percentage_resume;
	}
	public String getPercentage_company() {
		return percentage_company;
	}
	public void setPercentage_company(String percentage_company) {
		this.percentage_company = percentage_company;
	}
	public int getParent_id() {
		return parent_id;
	}
	public void setParent_id(int parent_id) {
		this.parent_id = parent_id;
	}
	public String getRight_column() {
		return right_column;
	}
	public void setRight_column(String right_column) {
		this.right_column = right_column;
	}
	public String getCompany_email() {
		return company_email;
	}
	public void setCompany_email(String company_email) {
		this.company_email = company_email;
	}
	public String getCompany_config() {
		return company_config;
	}
	public void setCompany_config(String company_config) {
		this.company_config = company_config;
	}
	public String getParent_permit() {
		return parent_permit;
	}
	public void setParent_permit(String parent_permit) {
		this.parent_permit = parent_permit;
	}
	/**
	 * resume_init and company_init read false until their setters run.
	 */
	public boolean isResume_init() {
		return resume_init;
	}
	public void setResume_init(boolean resume_init) {
		this.resume_init = resume_init;
	}
	public boolean isCompany_init() {
		return company_init;
	}
	public void setCompany_init(boolean company_init) {
		this.company_init = company_init;
	}
	public int getGender() {
		return gender;
	}
	public void setGender(int gender) {
		this.gender = gender;
	}
	public String getHead_img() {
		return head_img;
	}
	public void setHead_img(String head_img) {
		this.head_img = head_img;
	}
	public String getJobyear() {
		return jobyear;
	}
	public void setJobyear(String jobyear) {
		this.jobyear = jobyear;
	}
	/**
	 * Province and city ids are strings, so compare them with equals rather than ==.
	 */
	public String getProvince_id() {
		return province_id;
	}
	public void setProvince_id(String province_id) {
		this.province_id = province_id;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getCity_id() {
		return city_id;
	}
	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getSelf_status() {
		return self_status;
	}
	public void setSelf_status(String self_status) {
		this.self_status = self_status;
	}

}
