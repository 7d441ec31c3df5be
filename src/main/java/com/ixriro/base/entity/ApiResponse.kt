/*
 * A serializable reply wrapper holding a code, a message and a typed payload; isSuccess tests only
 * the code.
 */
package com.ixriro.base.entity

import java.io.Serializable

/**
 * The envelope of the config service's replies: code 200 means success and data holds the
 * answer. error is the failure of a request that got no reply; it is never read from JSON.
 */
open class ApiResponse<T>(
    val code: Int? = null,
    val msg: String? = null,
    val data: T? = null,
    @Transient val error: Throwable? = null,
) : Serializable {

    /**
     * A null code counts as failure.
     */
    val isSuccess: Boolean
        get() = code == 200
}
