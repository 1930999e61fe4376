// Stand-in for WorkManager's SystemIdInfo row: a work spec id and the system job id given to it.
package app.workdb;

public final class SystemIdRecord {
    public final String workSpecId;
    public final int systemId;

    public SystemIdRecord(String workSpecId, int systemId) {
        this.workSpecId = workSpecId;
        this.systemId = systemId;
    }
}
