package com.privirel.download.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.privirel.download.engine.event.DownloadEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 断点记录: the unfinished downloads with their byte counts, kept in preferences by id, so a task
 * made again later resumes where it stopped.
 */
public class DownloadStore {

    /**
     * One entry per download id, holding the DownloadEvent as JSON; saving the same id again
     * overwrites it.
     */
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public DownloadStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("download_store", Context.MODE_PRIVATE);
    }

    public void save(DownloadEvent info) {
        prefs.edit().putString(info.getId(), gson.toJson(info)).apply();
    }

    /**
     * Only the id picks the entry.
     */
    public void remove(String taskKey, String id) {
        prefs.edit().remove(id).apply();
    }

    public List<DownloadEvent> load() {
        List<DownloadEvent> events = new ArrayList<>();
        // Every entry of "download_store" is read as a DownloadEvent, so the file must hold
        // nothing else. An empty file gives an empty list.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            events.add(gson.fromJson(String.valueOf(entry.getValue()), DownloadEvent.class));
        }
        return events;
    }
}
