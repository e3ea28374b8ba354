package libs;

/**
 * Runs an {@link ExtractTask}. {@link #started} is set once {@link #start()} has been called.
 */
public final class ExtractThread extends Thread {
  public boolean started;

  public ExtractThread(ExtractTask task) {
    super(task);
  }

  @Override
  public final synchronized void start() {
    this.started = true;
    super.start();
  }
}
