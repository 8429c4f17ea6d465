package com.normenia.api.response;

/** A reply that says only whether it worked, and why. */
public class GenericResponse extends ParametersResponse<Object> {
}
