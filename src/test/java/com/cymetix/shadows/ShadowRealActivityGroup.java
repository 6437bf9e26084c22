package com.cymetix.shadows;

import android.app.ActivityGroup;

import org.robolectric.annotation.Implements;

/** Hands ActivityGroup back to the framework code (a real LocalActivityManager). */
@Implements(ActivityGroup.class)
public class ShadowRealActivityGroup extends ShadowChildActivity {
}
