/*
 * Static wrapper around one multi-process MMKV instance named "mmkv_stark", with typed getters and
 * setters. Every accessor first runs checkInit. That call makes sure MMKV is initialised with
 * SDKContext's application and lazily opens the instance; any exception there is printed and the
 * access goes ahead. Objects are stored as Gson JSON strings and read back with getObj or
 * getGenericObj. init also migrates a SharedPreferences file of the same name into MMKV, which
 * checkInit does not do.
 */
package com.alvolix.report.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;

import org.brilaria.saturn.stark.core.base.SDKContext;

public class MmkvStorage {

    private static final String SP_NAME = "mmkv_stark";

    /**
     * Opened once under the class lock and shared by every accessor.
     */
    private static MMKV sMMKV;
    /**
     * Replaced with a new Gson on each init or checkInit call; it is used only for JSON
     * conversion.
     */
    private static Gson sGson;

    /**
     * Differs from checkInit only in importing the old SharedPreferences, and only when this call
     * creates the instance.
     */
    public static void init() {
        MmkvInit.checkInit(SDKContext.getInstance().getApplication());
        if (sMMKV == null) {
            synchronized (MmkvStorage.class) {
                if (sMMKV == null) {
                    // MULTI_PROCESS_MODE lets other processes of the app open the same MMKV file.
                    sMMKV = MMKV.mmkvWithID(SP_NAME, MMKV.MULTI_PROCESS_MODE);
                    importSharedPreferences(SDKContext.getInstance().getApplication());
                }
            }
        }
        sGson = new Gson();
    }

    private static void checkInit() {
        MmkvInit.checkInit(SDKContext.getInstance().getApplication());
        if (sMMKV == null) {
            synchronized (MmkvStorage.class) {
                if (sMMKV == null) {
                    sMMKV = MMKV.mmkvWithID(SP_NAME, MMKV.MULTI_PROCESS_MODE);
                }
            }
        }
        sGson = new Gson();
    }

    /**
     * Copies all entries, then clears the SharedPreferences file, so a later import finds nothing
     * to copy again. Failures are ignored and the opened instance is kept.
     */
    private static void importSharedPreferences(Context context) {
        try {
            SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            sMMKV.importFromSharedPreferences(sp);
            sp.edit().clear().apply();
        } catch (Exception e) {
        }
    }


    /**
     * A primitive argument selects a typed overload below, and a String selects the String
     * overload. A boxed or other object lands here and is stored as a JSON string: put("k",
     * Integer.valueOf(5)) stores "5", which getInt cannot read back.
     */
    public static <T> void put(String key, T value) {
        try {
            checkInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        sMMKV.encode(key, sGson.toJson(value));
    }

    public static void put(String key, int value) {
        try {
            checkInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        sMMKV.encode(key, value);
    }

    public static void put(String key, long value) {
        try {
            checkInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        sMMKV.encode(key, value);
    }

    public static void put(String key, float value) {
        try {
            checkInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        sMMKV.encode(key, value);
    }

    public static void put(String key, String value) {
        try {
            checkInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        sMMKV.encode(key, value);
    }

    public static void put(String key, boolean value) {
        try {
            checkInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        sMMKV.encode(key, value);
    }

    /**
     * MMKV returns defaultValue when the key is absent.
     */
    public static int getInt(String key, int defaultValue) {
        try {
            checkInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sMMKV.decodeInt(key, defaultValue);
    }

    public static int getInt(String key) {
        try {
            checkInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sMMKV.decodeInt(key, 0);
    }

    public static long getLong(String key, long defaultValue) {
        try {
            checkInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sMMKV.decodeLong(key, defaultValue);
    }

    public static long getLong(String key) {
        try {
            checkInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sMMKV.decodeLong(key, 0L);
    }


    public static String getString(String key, String defaultValue) {
        try {
            checkInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sMMKV.decodeString(key, defaultValue);
    }


    public static String getString(String key) {
        try {
            checkInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sMMKV.decodeString(key, "");
    }


    public static boolean getBoolean(String key, boolean defaultValue) {
        try {
            checkInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sMMKV.decodeBool(key, defaultValue);
    }


    public static boolean getBoolean(String key) {
        try {
            checkInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sMMKV.decodeBool(key, false);
    }

    /**
     * A missing key comes back from getString as "", which gives null. Gson parse exceptions are
     * not caught here and reach the caller.
     */
    public static <T> T getGenericObj(String key, Type type) {
        try {
            checkInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String value = getString(key);
        if ("".equals(value)) {
            return null;
        }
        return sGson.fromJson(value, type);
    }


    /**
     * Unlike getGenericObj, a JsonSyntaxException is printed and turned into null. Other
     * exceptions, including those from checkInit, propagate.
     */
    public static <T> T getObj(String key, Class<T> tClass) {
        try {
            checkInit();
            String value = getString(key);
            if ("".equals(value)) {
                return null;
            }
            return sGson.fromJson(value, tClass);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null or empty key is ignored. Otherwise the removal uses apply.
     */
    public static void remove(String key) {
        if (TextUtils.isEmpty(key)) return;
        remove(key, false);
    }

    public static void remove(String key, boolean sync) {
        if (TextUtils.isEmpty(key)) return;
        try {
            checkInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // sync picks commit over apply on the editor returned by remove.
        if (sync) sMMKV.remove(key).commit();
        else sMMKV.remove(key).apply();

    }

    public static float getFloat(String key, float defaultValue) {
        try {
            checkInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sMMKV.decodeFloat(key, defaultValue);
    }

    /**
     * Removes every key in "mmkv_stark", including the activation times, counters and sent flags
     * used by ActualTimeEventReportUtils.
     */
    public static void clear() {
        try {
            checkInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        sMMKV.clearAll();
    }

}
