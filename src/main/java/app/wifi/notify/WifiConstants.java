/*
 * Process-wide holders: a volatile WifiInfoLiveData slot and one shared WifiConnector.
 */
package app.wifi.notify;

import app.work.WifiConnector;

public abstract class WifiConstants {
    public static volatile WifiInfoLiveData instance;
    public static final WifiConnector CONNECTOR = new WifiConnector(22, 0);
}
