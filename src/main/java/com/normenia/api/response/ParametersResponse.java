/*
 * Mirrors ListResponse but holds a single typed parameters object; subclasses pass Object when the
 * reply carries nothing to read.
 */
package com.normenia.api.response;

/** A reply whose parameters are one object. */
public class ParametersResponse<T> {

    private boolean success;
    private String message;
    private T parameters;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getParameters() {
        return parameters;
    }
}
