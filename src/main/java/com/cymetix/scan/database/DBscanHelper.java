/*
 * Opens the local SQLite database products.db at schema version 1 and creates its seven tables the
 * first time it is opened. The string constants give table and column names for callers building
 * queries. getInstance hands out one lazily created helper, while the public constructor still
 * lets other code build separate helpers.
 */
package com.cymetix.scan.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBscanHelper extends SQLiteOpenHelper {

	public static final String DATABASENAME = "products.db";
	public static final int DATABASE_VERSION = 1;
	public static final String PRODUCTS="PRODUCTS";
	public static final String PRODUCTNAME="PRODUCTNAME";//产品名称
	public static final String PRODUCTCOUNT="PRODUCTCOUNT";//产品数量
	public static final String PRODUCTID="PRODUCTID";//产品ID
	public static final String PRODUCTFORTABLE="PRODUCTFORTABLE";//产品提供的桌号列表
	public static final String PRODUCTMONEY="PRODUCTMONEY";//价格
	public static final String PRODUCTBELONGTO="PRODUCTBELONGTO";//所属店
	public static final String USERS="USERS";
	public static final String USERNAME="USERNAME";
	public static final String USERID="USERID";
	public static final String USERINTABLENUMBER="USERINTABLENUMBER";
	public static final String TABLENUMBER="TABLENUMBER";
	public static final String USERALREADYTABLENUMBER="USERALREADYTABLENUMBER";
	public static final String PHONE="PHONE";
	public static final String SAVAIP="SAVAIP";
	public static final String PICURL="PICURL";
	public static final String TABLENUM="TABLENUM";
	public static final String SHOP_ID="SHOP_ID";
	public static final String TIME_NOW="TIME_NOW";
	public static final String ACTIVITY="ACTIVITY";
	public static final String SHOP_NAME="SHOP_NAME";
	public static final String NOWPHONE="NOWPHONE";
	/**
	 * Holds the helper built by the first getInstance call, together with the context passed on
	 * that call.
	 */
	public static DBscanHelper mInstance = null;

	/**
	 * Later calls return the stored helper and ignore their context argument.
	 */
	public static DBscanHelper getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new DBscanHelper(context);
		}
		return mInstance;
	}
	 public DBscanHelper(Context context)
	  {
	    super(context, DATABASENAME, null,
	      DATABASE_VERSION);
	  }

	 //创建数据库的时候执行（第一次执行）
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when products.db does not yet exist. The local PRODUCTS string hides the field
		// of that name, so the log line prints the whole CREATE statement rather than the table
		// name.
		try {
		    //表名叫PRODUCTS
			 String PRODUCTS = "CREATE TABLE PRODUCTS(PRODUCTNAME TEXT(100)," +
					 "PRODUCTCOUNT TEXT(10)," +
					 "PRODUCTID TEXT(100)," +
					 "PRODUCTFORTABLE TEXT(100)," +
					 "PRODUCTMONEY TEXT(50)," +
					 "PRODUCTBELONGTO TEXT(30));";
			 // SQLite does not enforce the lengths in TEXT(n), so these sizes do not limit what is
			 // stored.
			 String USERACOUNT = "CREATE TABLE USERS(USERNAME TEXT(100),USERID TEXT(100),TABLENUMBER TEXT(100));";
			 String USERPIC = "CREATE TABLE USERPIC(PHONE TEXT(14),PICURL TEXT(1000));";
			 String QSAOMA= "CREATE TABLE QSAOMA(TABLENUM TEXT(10),SHOP_ID TEXT(20),TIME_NOW TEXT(50),SHOP_NAME TEXT(100),ACTIVITY TEXT(50));";
			 String USERALREADYTABLENUMBER="CREATE TABLE USERALREADYTABLENUMBER(USERID TEXT(10),USERNAME TEXT(100),USERINTABLENUMBER TEXT(20));";
			 String SETINGIP="CREATE TABLE SETINGIP(SAVAIP TEXT(1000));";
			 String comeingPhone="CREATE TABLE COMEPHONE(NOWPHONE TEXT(20));";
			 db.execSQL(SETINGIP);
			 db.execSQL(USERALREADYTABLENUMBER);
			 db.execSQL(USERPIC);
			 db.execSQL(QSAOMA);
			 db.execSQL(USERACOUNT);
			 db.execSQL(PRODUCTS);
			 db.execSQL(comeingPhone);
			 System.out.println("创建PRODUCT" + PRODUCTS + "成功");
		} catch (Exception ex) {
			// A failing statement is only printed, and the statements after it are not executed.
			ex.printStackTrace();
		}
	    
		
	}

	/**
	 * Left empty, so raising DATABASE_VERSION would call this without changing any table.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
	}
	@Override
	public synchronized void close() {
		super.close();
	}
}
