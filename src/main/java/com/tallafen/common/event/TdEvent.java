/*
 * Static helpers that pass an event id, with an optional label, to TCAgent together with the
 * running application.
 */
package com.tallafen.common.event;

import com.tallafen.common.CommonApp;
import com.tendcloud.tenddata.TCAgent;

/**
 * The app's events to TalkingData.
 */
public class TdEvent {
    public static void onEvent(String eventId) {
        TCAgent.onEvent(CommonApp.shared(), eventId);
    }

    public static void onEvent(String eventId, String label) {
        TCAgent.onEvent(CommonApp.shared(), eventId, label);
    }
}
