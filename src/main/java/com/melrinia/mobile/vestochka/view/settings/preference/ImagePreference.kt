/*
 * A preference row that uses the preference_image layout and shows an optional drawable in its
 * ImageView. The drawable comes from the image attribute. Only the two-argument constructor reads
 * that attribute, so rows built with the other constructors keep imageResId at 0 and hide the
 * image.
 */
package com.melrinia.mobile.vestochka.view.settings.preference

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.preference.Preference
import android.support.v7.preference.PreferenceViewHolder
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.melrinia.mobile.vestochka.R

class ImagePreference : Preference {

    /**
     * A value of 0 means no image, and onBindViewHolder then hides the view.
     */
    private var imageResId: Int = 0

    constructor(context: Context) : super(context, null) {
        setLayoutResource(R.layout.preference_image)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setLayoutResource(R.layout.preference_image)

        // A missing image attribute yields 0. recycle releases the TypedArray after the single
        // read.
        context.obtainStyledAttributes(attrs, R.styleable.ImagePreference).run {
            imageResId = getResourceId(R.styleable.ImagePreference_image, 0)
            recycle()
        }
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        setLayoutResource(R.layout.preference_image)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        setLayoutResource(R.layout.preference_image)
    }

    @SuppressLint("ResourceType")
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        (holder.itemView.findViewById<ImageView>(R.id.image_view_icon)).run {
            // GONE removes the image's space from the row, not just its pixels. Any non-zero id is
            // shown.
            if (imageResId == 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setImageResource(imageResId)
            }
        }

    }

}
