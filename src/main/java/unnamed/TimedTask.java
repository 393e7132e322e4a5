/*
 * An abstract Runnable marked with a time; subclasses supply run.
 */
package unnamed;

public abstract class TimedTask implements Runnable {
    public final long time;

    public TimedTask(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "TimedTask[time=" + this.time + "]";
    }
}
