/*
 * Plain holder of a public code and message for a network-change notification. The constructor
 * accepts any int, so code is not restricted to the declared constants.
 */
package com.renrenia.kisoframe.response;

public class NetChangeEvent {
    public static int TYPE_NONE = 0;
    public static int TYPE_TEXT = 1;
    public static int TYPE_IMAGE = 2;

    public static int NET_DISCONNECTED = 0;
    public static int NET_CONNECTED = 1;
    public static int NET_RECHECK = 2;

    public int code ;
    public String message;

    public NetChangeEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
