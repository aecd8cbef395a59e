// Stand-in for the Adjust SDK (no attribution service here): an event to track, named by its token.
package com.adjust.sdk;

public class AdjustEvent {
    final String mEventToken;

    public AdjustEvent(String eventToken) {
        mEventToken = eventToken;
    }
}
