/*
 * Removes only the lowercase <b>, </b>, <i> and </i> tags; other markup stays.
 */
package app.nav

fun String.deleteHtmlTags(): String {
    return this.replace("<b>", "")
        .replace("</b>", "")
        .replace("<i>", "")
        .replace("</i>", "")
}
