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

    // A token-invalid answer (HTTP 401) is the same event as need-login, so BaseActivity opens the login screen.
    public static int CODE_TOKEN_INVALID = CODE_UNAUTHORIZED;
    public static int CODE_NEED_LOGIN = CODE_UNAUTHORIZED;
    public static int CODE_API_ERROR = CODE_FAILED;
    public static String MSG_TOKEN_INVALID = "登录已失效，请重新登录";

    public static int TYPE_FINISH = STATE_DONE;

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

    // Every posted event ends a request.
    public int getType() {
        return TYPE_FINISH;
    }
}
