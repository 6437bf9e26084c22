/*
 * Defines a pause/resume callback interface and one static list, shared process-wide, for holding
 * its implementations.
 */
package com.cymetix.interfaces;

import java.util.ArrayList;

public class BackPressHandle {
    public   static interface BackPressHandler {
        public abstract void activityOnPause();

        public abstract void activityOnResume();
    }

    public static ArrayList<BackPressHandler> mListeners = new ArrayList();



}
