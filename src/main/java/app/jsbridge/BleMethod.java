/*
 * Keys under which BleJsInterface keeps callback ids for asynchronous BLE operations.
 */
package app.jsbridge;

public enum BleMethod {
   create_conn,
   get_service,
   get_Characteristics;
}
