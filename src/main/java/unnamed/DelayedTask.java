/*
 * Pairs a task body with a time held by the superclass; running it runs the body, and its text
 * appends the body's.
 */
package unnamed;

public final class DelayedTask extends TimedTask {
    public final TaskBody task;

    public DelayedTask(long time, TaskBody task) {
        super(time);
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        return super.toString() + this.task;
    }
}
