// Stand-in for ML Kit's common SDK (not served): the component that picks the executor a client
// runs on. The code names it only as a component key.
package com.google.mlkit.common.sdkinternal;

public class ExecutorSelector {
}
