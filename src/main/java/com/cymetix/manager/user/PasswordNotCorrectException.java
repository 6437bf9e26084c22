package com.cymetix.manager.user;

/**
 * 密码错误异常类。<br>
 * 继承自Exception,自定义的一个异常类，它的实例对象描述的则是一种程序运行过程中抛出的一种异常。
 * <p>
 * 描述：当登陆时，用户输入的密码与用户设置的密码不一致时抛出的异常
 */
public class PasswordNotCorrectException extends Exception {


   /**
	 * <code>serialVersionUID</code> 的值
	 */
	private static final long serialVersionUID = 5205711616036598758L;
}
