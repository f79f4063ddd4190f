// Stand-in for Play Games' games client: popups have nowhere to show, and there is no activation hint.
package com.google.android.gms.games;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.tasks.Task;

public class GamesClient {

    public void setViewForPopups(View view) {
    }

    public Task<Bundle> getActivationHint() {
        return new Task<>(null, null);
    }
}
