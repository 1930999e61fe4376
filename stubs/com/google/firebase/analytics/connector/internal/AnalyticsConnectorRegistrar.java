// Stand-in for Firebase's AnalyticsConnectorRegistrar (firebase-analytics is not served). Its
// component factory gives the analytics connector; with no measurement service in this build
// there is none, so it gives null, as Firebase does for an absent optional component.
package com.google.firebase.analytics.connector.internal;

import androidx.appcompat.widget.t3_2;

public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {
    }

    public static Object _lambda$getComponents$0(t3_2 container) {
        return null;
    }
}
