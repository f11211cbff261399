/*
 * Gives cache keys their identity from the cacheKey string alone: equality, hashing and the text
 * form all derive from it, so payload never affects matching.
 */
package app.cache

public abstract class CacheKey {

    public abstract val cacheKey: String

    public abstract val payload: Any?

    public final override fun equals(other: Any?): Boolean {
        return this === other || other is CacheKey && this.cacheKey == other.cacheKey
    }

    public final override fun hashCode(): Int {
        return cacheKey.hashCode()
    }

    public final override fun toString(): String {
        return "${CacheKey::class.simpleName}(cacheKey=$cacheKey)"
    }
}
