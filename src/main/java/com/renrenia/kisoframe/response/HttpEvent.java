package com.renrenia.kisoframe.response;

public class HttpEvent {
    // A token-invalid answer (HTTP 401) is the same event as need-login, so BaseActivity opens the login screen.
    public static int CODE_TOKEN_INVALID = 401;
    public static int CODE_NEED_LOGIN = CODE_TOKEN_INVALID;
    public static int CODE_API_ERROR = 1;
    public static String MSG_TOKEN_INVALID = "登录已失效，请重新登录";

    public static int TYPE_FINISH = 5;

    private int code;
    private String message;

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
