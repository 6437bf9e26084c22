/*
 * Lists int codes for packet types: server and packet errors, login outcomes, call replies,
 * message sending and a program-kill signal; as interface fields they are implicitly public,
 * static and final.
 */
package com.cymetix.common;

public interface PackageType {

	int SERVER_ERROR = 0;
	
	int WRONG_TO_ACCOUNT = 1;
	
	int WRONG_PACKAGE = 2;
	
	int LOGIN = 10;
	
	int LOGIN_SUCCESS = 11;
	
	int WRONG_PASSWORD = 12;
	
	int NULL_ACCOUNT = 13;
	
	int ALREADY_LOGIN = 14;
	
	int OTHER_LOGIN = 15;
	
	int MAC_ERROR = 16;
	
	int CALL_REFUSE = 21;
	
	int CALL_OFFLINE = 22;
	
	int CALL_ACCEPT = 23;
	
	int CALL_DROP = 24;
	
	int KILL_PROGRAM = 99;
	
	int MESSAGE_SEND = 50;
}
