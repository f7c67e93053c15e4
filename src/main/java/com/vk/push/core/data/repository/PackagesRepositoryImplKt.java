/*
 * Factory that combines a PackageManagerDataSource and a ContextDataSource into one
 * PackagesRepositoryImpl, returned as the PackagesRepository interface. Both sources are checked
 * first and then passed to the constructor in that order.
 */
package com.vk.push.core.data.repository;

import com.vk.push.core.data.source.ContextDataSource;
import com.vk.push.core.data.source.PackageManagerDataSource;
import com.vk.push.core.domain.repository.PackagesRepository;

import ne.p_2;

public final class PackagesRepositoryImplKt {
    public static final PackagesRepository PackagesRepository(PackageManagerDataSource packageManagerDataSource, ContextDataSource contextDataSource) {
        p_2.f(packageManagerDataSource, "packageManagerDataSource");
        p_2.f(contextDataSource, "contextDataSource");
        return new PackagesRepositoryImpl(packageManagerDataSource, contextDataSource);
    }
}
