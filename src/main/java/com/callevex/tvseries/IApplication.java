/*
 * Sets up process-wide state at startup. It stores itself for getInstance, builds the AppConfig
 * with the search page size from resources, and installs the AppInfo provider before it
 * initialises NSRequestManager with the base URL. getInstance returns null until onCreate has run.
 */
package com.callevex.tvseries;

import android.app.Application;
import android.content.pm.PackageManager;

import com.lib.AppInfo;
import com.lib.net.NSRequestManager;
import com.callevex.tvseries.model.AppConfig;

public class IApplication extends Application {
    private static IApplication instance;
    private AppConfig appConfig;

    public static IApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appConfig = new AppConfig();
        // The resource value replaces AppConfig's default page size of 12.
        appConfig.setSearchCount(getResources().getInteger(R.integer.search_count));
        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        // Copied into a final local so the anonymous provider can capture it.
        final String clientVersion = versionName;
        AppInfo.provider = new AppInfo.Provider() {
            @Override
            public String getToken() {
                // The app has no sign-in, so no token is sent.
                return "";
            }

            @Override
            public String getClientVersion() {
                return clientVersion;
            }

            @Override
            public String getClientType() {
                return "android_tv";
            }
        };
        NSRequestManager.init(this, getString(R.string.base_url));
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }
}
