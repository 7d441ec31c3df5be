/*
 * Gives each kind a string form, the simple name of its Kotlin class, and derives the hash code
 * from that string.
 */
package kotlinx.serialization.descriptors;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public abstract class SerialKind {
    @Override
    public final String toString() {
        String simpleName = Reflection.getOrCreateKotlinClass(this.getClass()).getSimpleName();
        Intrinsics.checkNotNull(simpleName);
        return simpleName;
    }

    @Override
    public final int hashCode() {
        return this.toString().hashCode();
    }
}
