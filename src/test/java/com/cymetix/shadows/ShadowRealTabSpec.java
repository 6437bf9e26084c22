package com.cymetix.shadows;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Hands TabHost.TabSpec back to the framework code. */
@Implements(TabHost.TabSpec.class)
public class ShadowRealTabSpec {
}
