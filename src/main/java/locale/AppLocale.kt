/*
 * Lists the supported app languages with their code, native name, English name and flag.
 */
package locale

enum class AppLocale(
    val shortName: String,
    val language: String,
    val languageSummary: String,
    val flag: String
) {
    RU("ru", "Русский", "Russian", "\uD83C\uDDF7\uD83C\uDDFA"),
    EN("en", "English", "English", "\uD83C\uDDEC\uD83C\uDDE7"),
    ES("es", "Español", "Spanish", "\uD83C\uDDEA\uD83C\uDDF8");

    companion object {
        /**
         * Matches shortName exactly; a null or unknown code such as "de" falls back to RU.
         */
        fun fromCode(code: String?): AppLocale {
            AppLocale.values().forEach {
                if (it.shortName == code) return it
            }
            return RU
        }
    }
}
