package com.normenia.api.response;

public class GenericResponse {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
