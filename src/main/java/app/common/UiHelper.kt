package app.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.support.v4.app.FragmentActivity
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.support.v4.content.ContextCompat
import app.nav.deleteHtmlTags
import com.melrinia.mobile.vestochka.R
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Вспомогательный класс реализации пользовательского интерфейса.
 */
object UiHelper {

    /**
     * Добавить текстовое поле в переданный контейнер.
     *
     * @param context контекст, в котором нужно добавить текстовое поле
     * @param rootLayout корневой контейнер, куда нужно добавить текстовое поле
     * @param text текст, который отображается на форме. При этом html теги будут очищены
     * @param isBigColumn признак широкой колонки
     */
    private fun addTextView(context: Context, rootLayout: LinearLayout, text: String?, isBigColumn: Boolean) {
        val txtView = TextView(context)
        // Снимаем теги html и отображаем жирным или курсивом
        // Tags are checked on the raw text, before deleteHtmlTags strips them below.
        if ((text ?: "").contains("<b>")) {
            txtView.setTypeface(txtView.typeface, Typeface.BOLD)
        }
        if ((text ?: "").contains("<i>")) {
            txtView.setTypeface(txtView.typeface, Typeface.ITALIC)
        }
        txtView.text = (text ?: "").deleteHtmlTags()
        // getDimension already converts sp to pixels, so the size is set in pixels to avoid
        // scaling it twice.
        txtView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_size_14sp)
        )
        txtView.setTextColor(ContextCompat.getColor(context, R.color.text_color_black))
        // Sizes are raw pixels: a narrow column is fixed at 300 px with a 32 px gap on its right,
        // a wide column wraps its text with no gap.
        val params = LinearLayout.LayoutParams(
            if (isBigColumn) LinearLayout.LayoutParams.WRAP_CONTENT else 300,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val rightMargin = 32
        params.setMargins(0, 0, if (isBigColumn) 0 else rightMargin, 0)
        txtView.layoutParams = params
        rootLayout.addView(txtView)
    }

    /**
     * Загрузить изображение по ссылке.
     *
     * @param imageUrl ссылка на изображение
     */
    fun loadBitmap(imageUrl: String): Bitmap? {
        var mIcon: Bitmap? = null

        // Blocks on the network; on the main thread Android throws NetworkOnMainThreadException,
        // which is not an IOException and passes through. Only connecting is bounded, by 30 s.
        try {
            val imageUrlNew = URL(imageUrl)
            val connection: HttpURLConnection = imageUrlNew
                .openConnection() as HttpURLConnection
            connection.connectTimeout = 30000
            connection.doInput = true
            connection.connect()
            // decodeStream returns null when the response isn't a decodable image; any
            // IOException, a malformed URL included, also leaves null.
            mIcon = connection.inputStream.use { BitmapFactory.decodeStream(it) }
            connection.disconnect()
        } catch (e: IOException) {
            Log.e(UiHelper::class.java.simpleName, e.localizedMessage, e)
        }

        return mIcon
    }

    /**
     * Создание круга, залитого цветом.
     *
     * @param color шестнадцатеричный цвет
     */
    fun createColorCircle(color: String): Drawable {
        val colorDrawable = ShapeDrawable(OvalShape())
        val paint = colorDrawable.paint
        // parseColor takes forms like "#RRGGBB" or "#AARRGGBB", e.g. "#FF0000" for opaque red, and
        // throws IllegalArgumentException otherwise.
        paint.color = Color.parseColor(color)
        return colorDrawable
    }

    /**
     * Отрисовка формы в зависимости от признака прогресса. В случае началы выполнения действия
     * отображаем погрузку, иначе - скрываем, сигнализируя об окончании действия.
     *
     * @param activity активити
     * @param progressBar элемент отображения прогресса
     * @param isLoading признак начала действия
     */
    fun setLoading(activity: FragmentActivity, progressBar: ProgressBar, isLoading: Boolean) {
        val touchDisableTypicalFlag = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        // The same flag is set and cleared, so every call with true must be followed by one with
        // false or the window stays in that state.
        if (isLoading) {
            progressBar.visibility = View.VISIBLE
            activity.window.setFlags(touchDisableTypicalFlag, touchDisableTypicalFlag)
        } else {
            progressBar.visibility = View.GONE
            activity.window.clearFlags(touchDisableTypicalFlag)
        }
    }

    /**
     * Отобразить тело передаваемого сообщения во все доступные контейнеры [LinearLayout]
     *
     * @param context контекст, в котором нужно отобразить
     * @param layoutContent корневой контейнер
     * @param content контент для отображения
     */
    fun renderContent(context: Context, layoutContent: LinearLayout, content: List<List<String>>) {
        // Clearing first lets repeated calls replace the content instead of appending to it; an
        // empty list leaves the container empty.
        layoutContent.removeAllViews()
        for (items in content) {
            val row = LinearLayout(context)
            row.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            row.orientation = LinearLayout.HORIZONTAL
            var firstRow = true
            for (item in items) {
                // The first item of each row gets the narrow column, the rest wide ones: ["Sum",
                // "100"] puts "Sum" in the 300 px column.
                if (firstRow) {
                    addTextView(context, row, item, false)
                    firstRow = false
                } else {
                    addTextView(context, row, item, true)
                }
            }
            layoutContent.addView(row)
        }
    }

    /*
     * Вибрация
     */
    fun vibrate(context: Context) {
        // VibrationEffect exists from API 26; older versions take the length directly. Both use
        // vibration_length in milliseconds and need the VIBRATE permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
                .vibrate(
                    VibrationEffect
                        .createOneShot(
                            context
                                .resources
                                .getInteger(R.integer.vibration_length).toLong(),
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                )
        } else {
            (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
                .vibrate(
                    context
                        .resources
                        .getInteger(R.integer.vibration_length).toLong()
                )
        }
    }
}
