/*
 * Abstract resume manager that leaves ad fetching to its subclasses.
 */
package app.tasks;

public abstract class ShowResumeManager extends ResumeManagerBase {

  public abstract void fetchAd();
}
