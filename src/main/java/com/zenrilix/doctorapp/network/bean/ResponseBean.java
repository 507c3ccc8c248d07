/*
 * Generic serializable envelope carrying an int status code, a key, a message and a typed payload.
 */
package com.zenrilix.doctorapp.network.bean;

import java.io.Serializable;

public class ResponseBean<T> implements Serializable {
    public int code;
    public String key;
    public T data;
    public String message;
}
