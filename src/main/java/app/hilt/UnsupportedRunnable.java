/*
 * A Runnable whose run() always throws IllegalStateException when executed.
 */
package app.hilt;

public final class UnsupportedRunnable implements Runnable {
  @Override
  public final void run() {
    throw new IllegalStateException();
  }
}
