// Stand-in for Play Games' players: the project calls none of its members.
package com.google.android.gms.games;

public class PlayersClient {
}
