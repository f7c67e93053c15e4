/*
 * Contract that loads a Bitmap for a given URL string, returning an Object.
 */
package com.vk.push.core.data.imageloader;

import android.graphics.Bitmap;

import ee.d_2;

public interface ImageDownloader {
    Object download(String url, d_2<? super Bitmap> continuation);
}
