/*
 * ApiResponse whose four constructor arguments are all null.
 */
package com.ixriro.base.entity;

public final class ApiEmptyResponse<T> extends ApiResponse<T> {
    public ApiEmptyResponse() {
        super(null, null, null, null);
    }
}
