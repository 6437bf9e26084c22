package com.cymetix.shadows;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;

/** Hands TabActivity back to the framework code. */
@Implements(TabActivity.class)
public class ShadowRealTabActivity extends ShadowChildActivity {
}
