/*
 * Wraps an Android PackageManager so that callers can ask for the initialized host package names
 * without using the manager directly.
 */
package com.vk.push.core.data.source;

import android.content.pm.PackageManager;

import com.vk.push.core.utils.PackageExtenstionsKt;

import java.util.List;

import ne.p_2;

public final class PackageManagerDataSource {
    private final PackageManager packageManager;

    public PackageManagerDataSource(PackageManager packageManager) {
        p_2.f(packageManager, "packageManager");
        this.packageManager = packageManager;
    }

    /**
     * Passes the stored manager to the PackageExtenstionsKt helper and returns that helper's list
     * directly.
     */
    public final List<String> getInitializedHostPackages() {
        return PackageExtenstionsKt.getInitializedHostPackages(this.packageManager);
    }
}
