/*
 * Backs an image details screen: it deletes a stored notification by id and saves or shares a
 * drawable's bitmap through the media store. deleteNotification needs an attached view for its
 * context and does nothing without one. saveImage and shareImage take their context and resolver
 * from the caller.
 */
package com.melrinia.mobile.vestochka.viewmodel

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import app.nav.runInBackground
import app.notification.store.NotificationStore
import app.notification2.DetailsImageView
import com.melrinia.mobile.vestochka.R

class DetailsImageViewModel : AbstractBaseViewModel<DetailsImageView>(){

    private var view: DetailsImageView? = null

    fun deleteNotification(notificationId: Long) {
        val context = view?.requireContext()?.applicationContext ?: return
        runInBackground {
            NotificationStore.getInstance(context).run {
                // Looks up the notification by id, blocking until it arrives, then removes it.
                notificationRepository.removeNotification(notificationDao.getNotificationById(notificationId).blockingGet())
            }
        }
    }

    override fun attachView(callbackView: DetailsImageView?) {
        if(callbackView!=null){
            view = callbackView
        }
    }

    fun saveImage(context: Context, drawable: Drawable, resolver: ContentResolver){
        // A drawable that is not a BitmapDrawable fails this cast with ClassCastException.
        val bitmap = (drawable as BitmapDrawable).bitmap
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        // insertImage returns null when saving fails, and the method then returns without
        // broadcasting.
        val path = MediaStore.Images.Media.insertImage(
            resolver, bitmap, context.getString(
                R.string.image), null) ?: return
        intent.data = Uri.parse(path)
        context.sendBroadcast(intent)

    }

    fun shareImage(context: Context, drawable: Drawable, resolver: ContentResolver){
        val bitmap = (drawable as BitmapDrawable).bitmap
        // The bitmap is first inserted into the media store to get a URI to share; a null result
        // stops before the chooser.
        val bitmapPath = MediaStore.Images.Media.insertImage(resolver, bitmap, context.getString(R.string.image), null) ?: return

        val bitmapUri = Uri.parse(bitmapPath)

        val intent = Intent(Intent.ACTION_SEND)

        intent.type = "image/jpeg"

        intent.putExtra(Intent.EXTRA_STREAM, bitmapUri)

        context.startActivity(Intent.createChooser(intent, context.getString(R.string.action_send)))
    }
}
