// Stand-in for a Play Games saved game's contents (see SnapshotsClient).
package com.google.android.gms.games.snapshot;

public class SnapshotContents {

    private byte[] bytes;

    SnapshotContents(byte[] bytes) {
        this.bytes = bytes == null ? new byte[0] : bytes;
    }

    public boolean writeBytes(byte[] content) {
        bytes = content.clone();
        return true;
    }

    public byte[] readFully() {
        return bytes.clone();
    }
}
