/*
 * Wraps a ThreadPoolExecutor behind the plain ExecutorService interface, forwarding each call to
 * it unchanged and returning its results and exceptions as they are. Task queuing, thread reuse
 * and shutdown all happen in the delegate. The static counter and timeout are shared by every
 * instance.
 */
package concurrent;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
  /**
   * Volatile, so a write from one thread is seen by reads in other threads.
   */
  public static volatile int poolCounter;
  /**
   * Ten seconds in milliseconds: 10 × 1000 = 10000.
   */
  public static final long SHUTDOWN_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10L);
  public final ExecutorService delegate;

  /**
   * The caller's executor is stored, not copied, so shutting it down elsewhere also shuts down
   * this wrapper.
   */
  public DelegatingExecutorService(ThreadPoolExecutor delegate) {
    this.delegate = delegate;
  }

  @Override
  public void execute(Runnable command) {
    delegate.execute(command);
  }

  @Override
  public Future<?> submit(Runnable task) {
    return delegate.submit(task);
  }

  @Override
  public <T> Future<T> submit(Runnable task, T result) {
    return delegate.submit(task, result);
  }

  @Override
  public <T> Future<T> submit(Callable<T> task) {
    return delegate.submit(task);
  }

  @Override
  public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks)
      throws InterruptedException {
    return delegate.invokeAll(tasks);
  }

  @Override
  public <T> List<Future<T>> invokeAll(
      Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
      throws InterruptedException {
    return delegate.invokeAll(tasks, timeout, unit);
  }

  @Override
  public <T> T invokeAny(Collection<? extends Callable<T>> tasks)
      throws InterruptedException, ExecutionException {
    return delegate.invokeAny(tasks);
  }

  @Override
  public <T> T invokeAny(
          Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
          throws InterruptedException, ExecutionException, TimeoutException {
    return delegate.invokeAny(tasks, timeout, unit);
  }


  @Override
  public void shutdown() {
      // Starts an orderly shutdown only; queued tasks still run, and awaitTermination is how to
      // wait for them.
      delegate.shutdown();

  }

  @Override
  public boolean isShutdown() {
    return delegate.isShutdown();
  }

  @Override
  public boolean isTerminated() {
    return delegate.isTerminated();
  }

  @Override
  public boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
    return delegate.awaitTermination(timeout, timeUnit);
  }
  @Override
  public List<Runnable> shutdownNow() {
    // Returns the tasks that were queued but never started.
    return delegate.shutdownNow();
  }

  @Override
  public String toString() {
    return delegate.toString();
  }
}
