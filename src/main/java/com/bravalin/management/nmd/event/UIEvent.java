/*
 * Plain holder classes for UI events, each nested static class pairing a type code with optional
 * data in public fields. The type code is either an int constant from the class's own set or a
 * FunctionType.
 */
package com.bravalin.management.nmd.event;

import com.bravalin.management.nmd.model.FunctionType;

public class UIEvent {

    /**
     * Carries a notification message: type is compared against NEW_MESSAGE and clsObj is the
     * generic payload, returned as is by getClsObj.
     */
    public static class NotificationManagerEvent<T> {

        public static final int NEW_MESSAGE = 0x01;
        public int type;
        public T clsObj = null;

        public NotificationManagerEvent(int type, T clsObj) {
            this.type = type;
            this.clsObj = clsObj;
        }

        public T getClsObj() {
            return this.clsObj;
        }
    }

    /**
     * Its int codes (99 to 107) form a separate set from SystemStateEvent's (1 to 8), so a code
     * means something only within its own class. For example, TYPE_JUNK_CLEAN is 100 here but 8
     * there.
     */
    public static class EventBusKey<T> {

        public static final int TYPE_KEY_NONE = 99;
        public static final int TYPE_JUNK_CLEAN = 100;
        public static final int TYPE_PHONE_BOOST = 101;
        public static final int TYPE_SEND_JUNK_SWEEP_RESULT = 102;
        public static final int TYPE_SEND_BOOST_SWEEP_RESULT = 103;
        public static final int TYPE_CLICK_CLEAN = 104;
        public static final int TYPE_CLICK_BOOST = 105;
        public static final int TYPE_CLICK_BATTERY = 106;
        public static final int TYPE_BATTERY_WAVE_END = 107;
        public int type;
        public T clsObj = null;

        public EventBusKey(int type, T clsObj) {
            this.type = type;
            this.clsObj = clsObj;
        }

        public T getData() {
            return this.clsObj;
        }
    }

    public static class SystemStateEvent {
        public final static int TYPE_WIFI = 1;
        public final static int TYPE_DATA = 2;
        public final static int TYPE_TORCH = 3;
        public final static int TYPE_AUDIO = 4;
        public final static int TYPE_BLUETOOTH = 5;
        public final static int TYPE_BATTERY = 6;
        public final static int TYPE_BATTERY_CLICK = 7;
        public final static int TYPE_JUNK_CLEAN = 8;
        public int type;
        /**
         * Stays null when the one-argument constructor is used, so readers must handle a missing
         * value.
         */
        public String scoreSize;

        public SystemStateEvent(int type) {
            this.type = type;
        }

        public SystemStateEvent(int type, String scoreSize) {
            this.type = type;
            this.scoreSize = scoreSize;
        }
    }

    /**
     * Identifies a card by FunctionType rather than by an int code.
     */
    public static class CardInfoEvent {
        public FunctionType type;


        public CardInfoEvent(FunctionType type) {

            this.type = type;
        }
    }

    /**
     * Carries only the new on or off state of debug mode.
     */
    public static class DebugModeEvent {

        public boolean enabled;

        public DebugModeEvent(boolean enabled) {

            this.enabled = enabled;
        }

    }

}
