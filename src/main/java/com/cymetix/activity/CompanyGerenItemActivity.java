package com.cymetix.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

/**
 * Extends plain Activity and requests no window feature, so it keeps the default title bar and the
 * options menu.
 */
public class CompanyGerenItemActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_geren_item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.company_geren_item, menu);
		// Returning true lets the inflated company_geren_item menu be displayed.
		return true;
	}

}
