/*
 * Builds a log tag from the class name; an anonymous class uses its enclosing class name instead.
 */
package app.logging

val Any.TAG: String
    get() = with(javaClass) {
        if (isAnonymousClass) {
            enclosingClass?.simpleName ?: simpleName
        } else {
            simpleName
        }
    }
