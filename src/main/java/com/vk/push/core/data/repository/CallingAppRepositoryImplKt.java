/*
 * Factory that wraps the given CallingAppDataSource in a CallingAppRepositoryImpl. It returns the
 * result typed as the CallingAppRepository interface rather than as the implementation class.
 */
package com.vk.push.core.data.repository;

import com.vk.push.core.data.source.CallingAppDataSource;
import com.vk.push.core.domain.repository.CallingAppRepository;

import ne.p_2;

public final class CallingAppRepositoryImplKt {
    public static final CallingAppRepository CallingAppRepository(CallingAppDataSource callingAppDataSource) {
        p_2.f(callingAppDataSource, "callingAppDataSource");
        return new CallingAppRepositoryImpl(callingAppDataSource);
    }
}
