// Stand-in for the Play services Tasks API (see Task).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
