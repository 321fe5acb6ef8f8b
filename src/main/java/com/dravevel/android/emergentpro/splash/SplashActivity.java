/*
 * Copies every pair from the config.properties asset into a static map that the whole process can
 * read. It then starts TabMainActivity and finishes itself, so back does not return to the splash
 * screen.
 */
package com.dravevel.android.emergentpro.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravevel.android.emergentpro.TabMainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class SplashActivity extends Activity {

    /**
     * Filled on each onCreate. Keys already present are overwritten, and nothing is ever removed.
     */
    public static Map<String, String> propertiesmap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try (InputStream in = getAssets().open("config.properties")) {
            Properties properties = new Properties();
            properties.load(in);
            for (String key : properties.stringPropertyNames()) {
                propertiesmap.put(key, properties.getProperty(key));
            }
        } catch (IOException e) {
            // load runs before any copying, so a missing or unreadable asset leaves the map as it
            // was, and the next screen still starts.
            e.printStackTrace();
        }
        startActivity(new Intent(this, TabMainActivity.class));
        finish();
    }
}
