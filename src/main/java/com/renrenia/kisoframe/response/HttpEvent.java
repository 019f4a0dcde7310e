package com.renrenia.kisoframe.response;

public class HttpEvent {
    public static int CODE_SUCCESS = 0;
    public static int CODE_FAILED = 1;

    public static int STATE_LOADING = 2;
    public static int STATE_EMPTY = 3;
    public static int STATE_ERROR = 4;
    public static int STATE_DONE = 5;

    public static int CODE_UNAUTHORIZED = 401;
    public static int CODE_FORBIDDEN =403;
    public static int CODE_NOT_FOUND = 404;

    public static String EMPTY_MESSAGE = "";

    private int code;
    private String message;

    public HttpEvent() {
    }

    public HttpEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
