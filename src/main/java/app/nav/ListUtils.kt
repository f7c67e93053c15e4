/*
 * Puts each inner list on its own line with commas, brackets, and bold and italic tags removed, so
 * [a, b] becomes "a b"; commas inside the elements are removed too.
 */
package app.nav

fun <T> List<List<T>>.toStringWithoutSpecialSymbols(): String {
    val resultString: StringBuilder = StringBuilder("")
    for (item in this) {
        resultString.append(item.toString().replace(",", "").replace("[", "").replace("]", "")
            .deleteHtmlTags())
        resultString.append("\n")
    }
    return resultString.toString()
}
