/*
 * Base64-decodes the content through MessageFormatter.toSpanned for its MIME type, with the extra
 * formatting flag left off so that JSON is not parsed again, then uses Gson to parse the text into
 * a FeedbackRequest.
 */
package app.common

import com.melrinia.push.api.bean.FeedbackRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object FeedbackParser {

    fun parseFeedback(
        content: String,
        mimeType: String
    ): FeedbackRequest  {
        return Gson().fromJson(
            MessageFormatter.toSpanned(content, mimeType).toString(),
            object : TypeToken<FeedbackRequest>() {}.type
        )
    }
}
