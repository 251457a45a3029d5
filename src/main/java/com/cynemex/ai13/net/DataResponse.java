/*
 * Generic reply wrapper that Gson fills through its private fields. Callers check success before
 * they use getData.
 */
package com.cynemex.ai13.net;

/**
 * The backend's reply: code 0 is success, with the result in data; otherwise msg says why.
 */
public class DataResponse<T> {

    private int code;
    private String msg;
    private T data;

    public boolean success() {
        return code == 0;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return msg;
    }
}
