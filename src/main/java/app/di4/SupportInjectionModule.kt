/*
 * Pulls Dagger's support-library injection bindings in through AndroidSupportInjectionModule.
 */
package app.di4

import dagger.Module
import dagger.android.support.AndroidSupportInjectionModule

@Module(includes = [
    AndroidSupportInjectionModule::class
])
interface SupportInjectionModule
