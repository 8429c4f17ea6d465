/*
 * A reply carrying only success and message; its parameters stay untyped as Object.
 */
package com.normenia.api.response;

public class AllowRetryTestResponse extends ParametersResponse<Object> {
}
