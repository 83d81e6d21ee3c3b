// Stand-in for Google Play services tasks (com.google.android.gms.tasks), part of the push and crash services that are not rebuilt here:
// told when a task ends.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
