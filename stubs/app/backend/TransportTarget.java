// Stand-in for datatransport's TransportContext: the backend a batch of events goes to, its extras and priority.
package app.backend;

import app.transport.DeliveryPriority;

public final class TransportTarget {
    public final String backendName;
    public final byte[] extras;
    public final DeliveryPriority priority;

    public TransportTarget(String backendName, byte[] extras, DeliveryPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
