/*
 * Exercises the key-value store on Robolectric. Its init moves the old preference file
 * "mmkv_stark" into the store and empties that file. It then round-trips each value type and
 * Gson-serialised objects and lists, and checks the defaults for missing keys, removal and clear.
 */
package com.alvolix.report;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alvolix.report.mmkv.MmkvStorage;
import com.google.gson.reflect.TypeToken;

import org.brilaria.saturn.stark.core.base.SDKContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MmkvStorageTest {

    /**
     * Plain fields only, so Gson can write and read it back without any adapter.
     */
    static class Ad {
        String id;
        int views;
    }

    @Test
    public void storesEachTypeAndImportsTheLegacyPreferences() {
        Application app = RuntimeEnvironment.getApplication();
        // A null strategy list is enough here, since the store only uses the ad SDK context for
        // the application.
        SDKContext.getInstance().init(app, null);
        SharedPreferences legacy = app.getSharedPreferences("mmkv_stark", Context.MODE_PRIVATE);
        legacy.edit().putString("legacy_string", "old").putInt("legacy_int", 7).commit();
        MmkvStorage.init();
        assertEquals("old", MmkvStorage.getString("legacy_string"));
        assertEquals(7, MmkvStorage.getInt("legacy_int"));
        // The legacy file is emptied after the import, so an import happens only once per stored
        // value.
        assertTrue(legacy.getAll().isEmpty());

        MmkvStorage.put("int", 3);
        MmkvStorage.put("long", 1L << 40);
        MmkvStorage.put("float", 1.5f);
        MmkvStorage.put("string", "text");
        MmkvStorage.put("boolean", true);
        Ad ad = new Ad();
        ad.id = "banner";
        ad.views = 2;
        MmkvStorage.put("ad", ad);
        MmkvStorage.put("ads", Arrays.asList(ad, ad));
        // Not valid JSON: reading it as an object must give null instead of throwing, as checked
        // below.
        MmkvStorage.put("broken", "{not json");
        // The defaults of 9 are ignored because each key is present.
        assertEquals(3, MmkvStorage.getInt("int", 9));
        assertEquals(1L << 40, MmkvStorage.getLong("long", 9));
        assertEquals(1.5f, MmkvStorage.getFloat("float", 9f), 0f);
        assertEquals("text", MmkvStorage.getString("string", "x"));
        assertTrue(MmkvStorage.getBoolean("boolean"));
        assertEquals("banner", MmkvStorage.getObj("ad", Ad.class).id);
        List<Ad> ads = MmkvStorage.getGenericObj("ads", new TypeToken<List<Ad>>() {}.getType());
        assertEquals(2, ads.get(1).views);
        assertNull(MmkvStorage.getObj("broken", Ad.class));

        // Missing keys give the default passed in, "" for a string without a default, and null for
        // either object getter.
        assertEquals(9, MmkvStorage.getInt("missing", 9));
        assertEquals("", MmkvStorage.getString("missing"));
        assertNull(MmkvStorage.getObj("missing", Ad.class));
        assertNull(MmkvStorage.getGenericObj("missing", Ad.class));

        MmkvStorage.remove("int");
        MmkvStorage.remove("string", true);
        // An empty key removes nothing: the boolean stored earlier is still true.
        MmkvStorage.remove("");
        assertEquals(0, MmkvStorage.getInt("int"));
        assertEquals("", MmkvStorage.getString("string"));
        assertTrue(MmkvStorage.getBoolean("boolean"));

        // Clear wipes both the new keys and the imported legacy ones. A missing boolean then reads
        // false.
        MmkvStorage.clear();
        assertFalse(MmkvStorage.getBoolean("boolean"));
        assertEquals("", MmkvStorage.getString("legacy_string"));
    }
}
