// Stand-in for Firebase's AnalyticsConnector as the FCM event forwarder names it (no members are
// called through it).
package app.measurement.fcm;

public interface EventListener {
}
