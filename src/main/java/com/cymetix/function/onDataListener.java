/*
 * Receives the string result DataUtil.loadPost delivers on its handler's thread.
 */
package com.cymetix.function;

public interface onDataListener {
    public void onCompleted(String str);
}
