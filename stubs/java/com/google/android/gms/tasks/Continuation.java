// Stand-in for Play services Tasks' com.google.android.gms.tasks.Continuation (not served here):
// the interface only, which app/pick/LatchCountDownAction implements.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {

    TContinuationResult then(Task<TResult> task) throws Exception;
}
