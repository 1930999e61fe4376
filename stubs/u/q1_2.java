// Stand-in for a task-call builder: collects the body and builds the call.
package u;

public final class q1_2 {
    public Object body;

    public q1_2 i(Object body) {
        this.body = body;
        return this;
    }

    public v6.c_2 a() {
        return new v6.c_2(this.body);
    }
}
