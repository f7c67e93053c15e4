/*
 * Factory that builds a MetadataRepositoryImpl from the given ManifestDataSource and returns it
 * typed as the MetadataRepository interface.
 */
package com.vk.push.core.data.repository;

import com.vk.push.core.data.source.ManifestDataSource;
import com.vk.push.core.domain.repository.MetadataRepository;

import ne.p_2;

public final class MetadataRepositoryImplKt {
    public static final MetadataRepository MetadataRepository(ManifestDataSource manifestDataSource) {
        p_2.f(manifestDataSource, "manifestDataSource");
        return new MetadataRepositoryImpl(manifestDataSource);
    }
}
