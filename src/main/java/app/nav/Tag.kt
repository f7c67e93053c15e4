/*
 * Builds a tag from the runtime class's simple name, using the enclosing class instead for
 * anonymous classes.
 */
package app.nav

val Any.TAG: String
    get() = this::class.java.run {
        if (isAnonymousClass) {
            enclosingClass?.simpleName ?: simpleName
        } else {
            simpleName
        }
    }
