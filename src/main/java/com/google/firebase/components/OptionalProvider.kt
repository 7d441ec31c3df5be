/*
 * Wraps a provider that may not exist yet: while delegate is the EMPTY_PROVIDER object,
 * whenAvailable chains each handler into the single handler field instead of calling it. get reads
 * delegate with no check, so it must be non-null first. The volatile delegate lets the unlocked
 * check see updates.
 */
package com.google.firebase.components

import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Deferred.DeferredHandler
import com.google.firebase.inject.Provider

class OptionalProvider(handler: DeferredHandler<Any?>?, delegate: Provider<Any?>?) : Provider<Any?>,
    Deferred<Any?> {
    @JvmField
    var handler: DeferredHandler<Any?>?
    @Volatile
    @JvmField
    var delegate: Provider<Any?>?

    override fun get(): Any? {
        return delegate!!.get()
    }

    override fun whenAvailable(handler: DeferredHandler<Any?>) {
        var current: Provider<Any?>?
        val emptyProvider = EMPTY_PROVIDER
        val delegate = this.delegate
        // Fast path without the lock: any delegate other than EMPTY_PROVIDER is handed over at
        // once.
        if (delegate !== emptyProvider) {
            handler.handle(delegate)
            return
        }
        synchronized(this) {
            val latest: Provider<Any?>? = this@OptionalProvider.delegate
            // Checked again under the lock because delegate may have changed since the unlocked
            // read.
            if (latest !== emptyProvider) {
                current = latest
            } else {
                // Chain the new handler after the ones already waiting
                val old = this@OptionalProvider.handler
                this@OptionalProvider.handler =
                    DeferredHandler<Any?> { provider: Provider<Any?>? ->
                        old!!.handle(provider)
                        // Earlier handlers run first; old must be non-null, which NOOP_HANDLER can
                        // provide.
                        handler.handle(
                            provider
                        )
                    }
                current = null
            }
        }
        // Called outside the lock.
        current?.let({ handler.handle(it) })
    }

    companion object {
        @JvmField
        val NOOP_HANDLER = DeferredHandler<Any?> { handle: Provider<Any?>? -> }
        @JvmField
        val EMPTY_PROVIDER = Provider<Any?> { null }
    }

    init {
        this.handler = handler
        this.delegate = delegate
    }
}
