/*
 * Implements MetadataRepository by passing every call unchanged to one ManifestDataSource, with no
 * caching or conversion. There are two lookup styles. The overloads with a default hand that
 * fallback to the source, while the single-argument getInt and getString return whatever boxed
 * Integer or String the source gives.
 */
package com.vk.push.core.data.repository;

import com.vk.push.core.data.source.ManifestDataSource;
import com.vk.push.core.domain.repository.MetadataRepository;

import ne.p_2;

public final class MetadataRepositoryImpl implements MetadataRepository {
    private final ManifestDataSource manifestDataSource;

    @Override // com.vk.push.core.domain.repository.MetadataRepository
    public int getInt(String key, int defaultValue) {
        p_2.f(key, "key");
        return this.manifestDataSource.getInt(key, defaultValue);
    }

    @Override // com.vk.push.core.domain.repository.MetadataRepository
    public int getNotificationColor() {
        return this.manifestDataSource.getNotificationColor();
    }

    @Override // com.vk.push.core.domain.repository.MetadataRepository
    public int getNotificationIcon() {
        return this.manifestDataSource.getNotificationIcon();
    }

    @Override // com.vk.push.core.domain.repository.MetadataRepository
    public String getString(String key, String defaultValue) {
        p_2.f(key, "key");
        // Unlike getInt, the string default is checked as well, since it is an object reference.
        p_2.f(defaultValue, "defaultValue");
        return this.manifestDataSource.getString(key, defaultValue);
    }

    public MetadataRepositoryImpl(ManifestDataSource manifestDataSource) {
        p_2.f(manifestDataSource, "manifestDataSource");
        this.manifestDataSource = manifestDataSource;
    }

    @Override // com.vk.push.core.domain.repository.MetadataRepository
    public Integer getInt(String key) {
        p_2.f(key, "key");
        return this.manifestDataSource.getInt(key);
    }

    @Override // com.vk.push.core.domain.repository.MetadataRepository
    public String getString(String key) {
        p_2.f(key, "key");
        return this.manifestDataSource.getString(key);
    }
}
