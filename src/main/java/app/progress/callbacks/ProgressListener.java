/*
 * Callbacks for a list-producing operation: progress, completion, start and clear.
 */
package app.progress.callbacks;

import java.util.List;

public interface ProgressListener {

    void onProgress(List list);
    void onComplete(List list);
    void onStarted();
    void onCleared();
}
