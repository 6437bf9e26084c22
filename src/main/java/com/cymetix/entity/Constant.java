/*
 * Keeps one shared instance of the login result and of several user, resume, job and company data
 * holders as static fields created when the class loads, plus a job list.
 */
package com.cymetix.entity;

import java.util.ArrayList;
import java.util.List;

public class Constant {
	public static CheckUserLogin checkUserLogin=new CheckUserLogin();
	//查询职位
	public static final List<Zhiwei> checkZhiwei=new ArrayList<Zhiwei>();
	//获取用户信息
	public static GetUserInfo getUserInfo = new GetUserInfo();
	//获取用户简历列表
	public static GetUserResumeList getUserResumeList = new GetUserResumeList();
	//获取用户收藏的职位
	public static GetFavoritesJobs getFavoritesJobs = new GetFavoritesJobs();
	//获取用户的简历投递记录
	public static GetDeliveryHistory getDeliveryHistory = new GetDeliveryHistory();
	//获取公司资料
	public static GetCompanyPro getCompanyPro = new GetCompanyPro();
}
