// Stand-in for Google Play services' task listener (the Play services tasks API is not on Maven Central).
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
