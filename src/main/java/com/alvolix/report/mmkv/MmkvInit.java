/*
 * Initialises MMKV. isInit records success, so checkInit retries initMMKV after a failed attempt
 * and skips it after a successful one.
 */
package com.alvolix.report.mmkv;

import android.app.Application;

import com.tencent.mmkv.MMKV;

public class MmkvInit {
    private static boolean isInit = false;

    public static void checkInit(Application application) {
        if (!isInit) {
            initMMKV(application);
        }
    }

    public static void initMMKV(Application application) {
        try {
            MMKV.initialize(application);
            isInit = true;
        } catch (Throwable t) {
            isInit = false;
            t.printStackTrace();
        }

    }

}
