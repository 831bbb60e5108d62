package retrofit2

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

// Suspends and rethrows this exception in the caller's coroutine after a dispatch on Dispatchers.Default.
suspend fun Exception.suspendAndThrow() {
  suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
    Dispatchers.Default.dispatch(continuation.context, Runnable {
      // intercepted() makes the resume go through the caller's own dispatcher rather than staying
      // on Dispatchers.Default.
      continuation.intercepted().resumeWithException(this@suspendAndThrow)
    })
    // Returning COROUTINE_SUSPENDED means the exception never surfaces synchronously; it only
    // arrives through the dispatched resume.
    COROUTINE_SUSPENDED
  }
}
