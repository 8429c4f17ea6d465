/*
 * Base for list replies: success defaults to false and parameters to null, so check isSuccess
 * before iterating.
 */
package com.normenia.api.response;

import java.util.List;

/** A reply whose parameters are a list. */
public class ListResponse<T> {

    private boolean success;
    private String message;
    private List<T> parameters;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getParameters() {
        return parameters;
    }
}
