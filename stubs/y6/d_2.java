// Stand-in for the source a task-call body reads from.
package y6;

public class d_2 {
}
