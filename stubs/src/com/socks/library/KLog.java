// Stand-in for KLog (com.socks.library), not served by any registry: only the members this app calls.
// Logs through android.util.Log, tagged with the calling class and prefixed with the calling method and line.
package com.socks.library;

import android.util.Log;

public final class KLog {

    private KLog() {
    }

    public static void d() {
        log(Log.DEBUG, "execute");
    }

    public static void e(Object msg) {
        log(Log.ERROR, String.valueOf(msg));
    }

    public static void i(Object msg) {
        log(Log.INFO, String.valueOf(msg));
    }

    private static void log(int priority, String msg) {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String className = caller.getClassName();
        String tag = className.substring(className.lastIndexOf('.') + 1);
        Log.println(priority, tag, "[ (" + caller.getFileName() + ":" + caller.getLineNumber() + ")#"
                + caller.getMethodName() + " ] " + msg);
    }
}
