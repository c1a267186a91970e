/*
 * Reads the app's first install time from the package manager. It gives 0 when the lookup throws.
 */
package com.alvolix.report.utils;

import android.content.Context;

public class SystemUtils {

    /**
     * 应用首次安装时间，读取失败返回 0
     */
    public static long getInstallDate(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            return 0;
        }
    }
}
