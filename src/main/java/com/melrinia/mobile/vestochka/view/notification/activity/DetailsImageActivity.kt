/*
 * Shows one notification image full screen, with a shared-element enter transition, and lets the
 * user share, save or delete it or drag it away. onCreate postpones the enter transition and has
 * Picasso load the image from the intent's URL. It resumes the transition when loading ends either
 * way, then sets up the window, the toolbar and a touch listener on the root. Menu actions pass
 * the shown drawable or the notification id to viewModel, which is lateinit and must be assigned
 * before any item is chosen.
 */
package com.melrinia.mobile.vestochka.view.notification.activity

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.support.v4.content.ContextCompat
import android.view.View
import app.ui.base.SessionActivity
import com.melrinia.mobile.vestochka.R
import com.melrinia.mobile.vestochka.viewmodel.DetailsImageViewModel
import app.common.StatusBarHelper
import app.databinding.ActivityDetailsImageBinding
import app.notification.ui.NotificationDeleteDialog
import app.nav.requireStringExtra
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import app.notification2.DetailsImageView
import senderimage.SenderImages

class DetailsImageActivity : SessionActivity<ActivityDetailsImageBinding>(), DetailsImageView {

    /**
     * Read from the intent on first use, and 0 when the extra is missing.
     */
    val notificationId by lazy {
        intent.getLongExtra(KEY_NOTIFICATIONS_ID, 0L)
    }

    private val senderId by lazy {
        intent.getLongExtra(KEY_SENDER_ID, 0L)
    }

    override val layoutId: Int
        get() = R.layout.activity_details_image

    lateinit var viewModel: DetailsImageViewModel

    /**
     * Satisfies DetailsImageView by returning the activity itself as its context.
     */
    override fun requireContext(): DetailsImageActivity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Holds the enter animation until the image is in place. Both Picasso callbacks restart
        // it, so a failed load does not leave the screen waiting.
        supportPostponeEnterTransition()

        intent.apply {
            val imageUrl = requireStringExtra(KEY_IMAGE_URL)
            // transitionName exists only from API 21, so older devices get no shared-element name.
            if (Build.VERSION.SDK_INT >= 21) {
                val transitionName = intent.getStringExtra(KEY_TRANSITION_NAME)
                binding.imageViewLeft.transitionName = transitionName
            }
            // fit() waits until the view is measured, and centerInside() keeps the whole image
            // visible.
            Picasso.with(this@DetailsImageActivity)
                .load(SenderImages.getImageUrl(imageUrl))
                .fit().centerInside()
                .into(binding.imageViewLeft, object : Callback {

                    override fun onSuccess() {
                        supportStartPostponedEnterTransition()
                    }

                    override fun onError() {
                        supportStartPostponedEnterTransition()
                    }
                })

        }

        // Tapping the right image view leaves the screen like the back key.
        binding.imageViewRight.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })

        with(StatusBarHelper) {
            applyTransparentWindow(
                this@DetailsImageActivity,
                buildGradientBackground(
                    this@DetailsImageActivity,
                    ContextCompat.getColor(this@DetailsImageActivity, R.color.text_color_black)
                )
            )
        }
        setSupportActionBar(binding.toolbar)
        // Touches anywhere on the root reach this listener, but it moves only imageViewLeft.
        binding.root.setOnTouchListener(SwipeDismissTouchListener(binding.imageViewLeft))
    }

    // Drags the view vertically while touched and closes the screen when the touch ends.
    inner class SwipeDismissTouchListener(private val swipeView: View) : View.OnTouchListener {
        /**
         * True only while the current gesture began inside swipeView.
         */
        private var isSwiping: Boolean = false
        private var touchStartY = 0f

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The hit rect is in swipeView's parent coordinates, while event.x and event.y
                    // are relative to the root, so they match when the root is that parent.
                    val hitRect = Rect()
                    swipeView.getHitRect(hitRect)
                    if (hitRect.contains(event.x.toInt(), event.y.toInt())) {
                        isSwiping = true
                    }
                    // The start Y is recorded even when the touch misses the view. Returning true
                    // keeps the gesture's later events coming here.
                    touchStartY = event.y
                    return true
                }
                // No distance threshold applies, so a plain tap also closes the screen.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isSwiping = false
                    onBackPressed()
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    if (isSwiping) {
                        // For example, a touch down at y=400 that moves to y=520 puts the image
                        // 120 px lower. Moving above the start gives a negative offset.
                        swipeView.translationY = event.y - touchStartY
                    }
                    return true
                }
                else -> return false
            }
        }
    }

    /**
     * Inflates the menu into the toolbar rather than the action bar menu and routes toolbar clicks
     * to onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        with(binding.toolbar) {
            inflateMenu(R.menu.details_image_menu)
            setOnMenuItemClickListener {
                onOptionsItemSelected(it)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_share -> {
                // This is whatever drawable the view holds now, which may be null if loading
                // failed or has not finished.
                val drawable = binding.imageViewLeft.drawable
                viewModel.shareImage(this, drawable, contentResolver)
            }
            R.id.menu_save -> {
                val drawable = binding.imageViewLeft.drawable
                viewModel.saveImage(this, drawable, contentResolver)
            }
            R.id.menu_delete -> {
                // The dialog takes a list of id strings, here holding only this notification's id.
                val dialog =
                    NotificationDeleteDialog.newInstance(arrayListOf(notificationId.toString()))
                dialog.show(supportFragmentManager, dialog.tag)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Deletes the notification before leaving the screen.
     */
    fun deleteImageAndClose(notificationId: Long) {
        // Deletion is requested first, then the screen closes through the back path.
        viewModel.deleteNotification(notificationId)
        onBackPressed()
    }

    companion object {
        /**
         * The caller must use these intent extra keys when starting this screen.
         */
        const val KEY_NOTIFICATIONS_ID = "KEY_NOTIFICATIONS_ID"
        const val KEY_SENDER_ID = "KEY_SENDER_ID"
        const val KEY_IMAGE_URL = "KEY_IMAGE_URL"
        const val KEY_TRANSITION_NAME = "KEY_TRANSITION_NAME"
    }
}
