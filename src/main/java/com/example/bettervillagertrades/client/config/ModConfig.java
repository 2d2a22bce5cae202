/*
 * Loads one shared settings object from config/bettervillagertrades.json with Gson on the first
 * get() and caches it, so later calls return that same object and field changes persist.
 */
package com.example.bettervillagertrades.client.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;

public class ModConfig {
    private static ModConfig instance;

    public boolean cinematicVillagerCamera = true;

    public static ModConfig get() {
        if (instance == null) {
            try {
                instance = new Gson().fromJson(Files.readString(Path.of("config/bettervillagertrades.json")), ModConfig.class);
            } catch (IOException e) {
                // A missing or unreadable file falls back to defaults, with the camera option on.
                instance = new ModConfig();
            }
        }
        return instance;
    }
}
