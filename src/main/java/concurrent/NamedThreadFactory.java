/*
 * Creates threads through another ThreadFactory and wraps each task, so any Throwable it throws
 * goes to the default ThrowableHandler instead of escaping the thread; each thread is named from a
 * counter kept per factory.
 */
package concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
  public final AtomicInteger threadNum;
  public final ThreadFactory delegate;
  public final String name;
  public final ThrowableHandler throwableHandler;
  public final boolean daemon;

  public NamedThreadFactory(ThreadFactory delegate, String name, boolean daemon) {
    ThrowableHandler defaultHandler = ThrowableHandler.DEFAULT_HANDLER;
    this.threadNum = new AtomicInteger();
    this.delegate = delegate;
    this.name = name;
    this.throwableHandler = defaultHandler;
    this.daemon = daemon;
  }

  @Override
  public Thread newThread(Runnable runnable) {
    // The runnable is wrapped before the delegate factory creates the thread.
    Runnable wrapped = () -> { try { runnable.run(); } catch (Throwable t) { throwableHandler.handle(t); } };
    Thread result = delegate.newThread(wrapped);
    // Numbers start at 0, so with name "disk" the first two threads are glide-disk-thread-0 and
    // glide-disk-thread-1.
    result.setName("glide-" + name + "-thread-" + threadNum.getAndIncrement());
    return result;
  }
}
