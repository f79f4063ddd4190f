// Stand-in for Play Games' events: the project calls none of its members.
package com.google.android.gms.games;

public class EventsClient {
}
