// Stand-in for Play Games' saved games: keeps each saved game's bytes in memory by name.
package com.google.android.gms.games;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class SnapshotsClient {

    public static final int RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED = 3;

    public static final Map<String, byte[]> saved = new HashMap<>();

    public static class DataOrConflict<T> {
        private final T data;

        DataOrConflict(T data) {
            this.data = data;
        }

        public T getData() {
            return data;
        }
    }

    /**
     * The conflict policy is ignored, since this stub never reports a conflict.
     */
    public Task<DataOrConflict<Snapshot>> open(String fileName, boolean createIfNotFound, int conflictPolicy) {
        if (!createIfNotFound && !saved.containsKey(fileName))
            return new Task<>(null, new ApiException(26570)); // snapshot not found
        return new Task<>(new DataOrConflict<>(new Snapshot(fileName, saved.get(fileName))), null);
    }

    /**
     * Returns nothing, whereas Play Games returns a Task of the new metadata.
     */
    public void commitAndClose(Snapshot snapshot, SnapshotMetadataChange change) {
        saved.put(snapshot.getUniqueName(), snapshot.getSnapshotContents().readFully());
    }

    public void discardAndClose(Snapshot snapshot) {
    }
}
