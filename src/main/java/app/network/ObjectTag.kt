/*
 * Log tag from the receiver's simple class name, or from the enclosing class's name for anonymous
 * classes.
 */
package app.network

val Any.TAG: String
    get() {
        val clazz = javaClass
        return if (clazz.isAnonymousClass)
            clazz.enclosingClass?.simpleName ?: clazz.simpleName
        else
            clazz.simpleName
    }
