package com.cymetix.manager.user;

/**
 * 用户未找到异常类。<br>
 * <br>
 * 继承自Exception,自定义的一个异常类，它的实例对象描述的则是一种程序运行过程中抛出的一种异常。
 * <p>
 * 描述：当用户信息不正确时则抛出该异常，表示未找到相应的用户。
 */
public class UserNotFoundException extends Exception {

	/**
	 * <code>serialVersionUID</code> 的值
	 */
	private static final long serialVersionUID = 2133652303735755478L;

}
