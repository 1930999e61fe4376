// Stand-in for datatransport's Priority: how urgently an event is delivered.
package app.transport;

public enum DeliveryPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
