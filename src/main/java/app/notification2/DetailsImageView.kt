/*
 * Declares an empty interface that extends HasContext and adds no members of its own.
 */
package app.notification2

import app.ui.base.HasContext

interface DetailsImageView: HasContext {


}
