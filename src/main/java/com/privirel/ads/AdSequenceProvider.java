package com.privirel.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.privirel.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The order in which the ad platforms are tried for an ad slot, from the ad configuration the app
 * keeps ("gdt_ad_info", an ad unit id per slot and platform as "<position>_<platform>_id"): each
 * platform with a unit for the slot, in the fixed order below. The list is the caller's to change.
 */
public class AdSequenceProvider {
    /**
     * Fixed trial order. A platform is included only when a unit id is stored for the slot; the
     * stored order is never used.
     */
    private static final String[] PLATFORMS = {"facebook", "unity", "google", "mopub"};

    /**
     * Returns a new list on each call. It is empty when the slot has no units, for example when
     * every "p1_<platform>_id" is unset or "".
     */
    public static List<String> getPlatforms(String position) {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences("gdt_ad_info", Context.MODE_PRIVATE);
        List<String> platforms = new ArrayList<>();
        for (String platform : PLATFORMS) {
            if (!TextUtils.isEmpty(sp.getString(position + "_" + platform + "_id", ""))) {
                platforms.add(platform);
            }
        }
        return platforms;
    }
}
