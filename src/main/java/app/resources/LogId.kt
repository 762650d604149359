/*
 * Wraps a key ID byte array so that equals, hashCode and toString use the array's contents rather
 * than its reference, so two instances holding equal bytes match as map or set keys.
 */
package app.resources

internal class LogId(val keyId: ByteArray) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!keyId.contentEquals((other as LogId).keyId)) return false
        return true
    }

    override fun hashCode(): Int {
        return keyId.contentHashCode()
    }

    override fun toString(): String {
        return "LogId(keyId=${keyId.contentToString()})"
    }
}
