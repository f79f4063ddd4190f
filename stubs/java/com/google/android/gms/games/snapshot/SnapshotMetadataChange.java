// Stand-in for a Play Games saved game's metadata change: the project changes none.
package com.google.android.gms.games.snapshot;

public class SnapshotMetadataChange {

    public static final SnapshotMetadataChange EMPTY_CHANGE = new SnapshotMetadataChange();
}
