/*
 * Factory function that builds an ImageDownloaderImpl around the given logger provider and returns
 * it as the ImageDownloader interface.
 */
package com.vk.push.core.data.imageloader;

import com.vk.push.common.logger.LoggerProvider;

import ne.p_2;

public final class ImageDownloaderImplKt {
    public static final ImageDownloader ImageDownloader(LoggerProvider loggerProvider) {
        p_2.f(loggerProvider, "loggerProvider");
        return new ImageDownloaderImpl(loggerProvider);
    }
}
