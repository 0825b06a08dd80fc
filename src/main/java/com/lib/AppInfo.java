package com.lib;

/**
 * What the request layer asks of the app: IApplication sets provider at start.
 */
public class AppInfo {
    public static Provider provider;

    public interface Provider {
        String getToken();

        String getClientVersion();

        String getClientType();
    }
}
