/*
 * Finds a process name by reading the first line of /proc/<pid>/cmdline. The result is trimmed,
 * and any failure is printed and returns null. The reader is closed in every case.
 */
package com.callenia.app.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class SystemUtil {

    /**
     * 获取进程名
     * @param pid 进程id
     * @return 进程名
     */
    public static String getProcessName(int pid) {
        // 读取 /proc/<pid>/cmdline 获取进程名
        BufferedReader cmdlineReader = null;
        try {
            cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // cmdline separates arguments with NUL characters and has no newline, so readLine
            // returns the whole content. Trimming strips trailing NULs, which are below U+0020.
            String processName = cmdlineReader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (cmdlineReader != null) {
                    cmdlineReader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }
}
