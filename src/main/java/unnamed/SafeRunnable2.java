/*
 * Runs a wrapped task at most once successfully, printing any Throwable except
 * NoClassDefFoundError instead of letting it escape; delay is only stored.
 */
package unnamed;

public class SafeRunnable2 implements Runnable {

    public Runnable task;
    public long delay;

    public SafeRunnable2(Runnable task,long delay){
        this.task=task;
        this.delay=delay;
    }

    @Override
    public void run() {
        try {
            if (task != null) {
                task.run();
                // Cleared only after a normal return, so a task that threw runs again on the next
                // call.
                task = null;
            }
        }catch (Throwable throwable){
            if (!(throwable instanceof NoClassDefFoundError)){
                throwable.printStackTrace();
            }
        }
    }
}
