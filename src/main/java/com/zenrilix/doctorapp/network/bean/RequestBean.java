/*
 * Generic serializable wrapper that holds a single typed payload in its public data field.
 */
package com.zenrilix.doctorapp.network.bean;

import java.io.Serializable;

public class RequestBean<T> implements Serializable {
    public T data;

    public RequestBean(T data) {
        this.data = data;
    }
}
