/*
 * Adds only the support-library Android injection bindings; declares none itself.
 */
package app.di.modules

import dagger.Module
import dagger.android.support.AndroidSupportInjectionModule

@Module(includes = [AndroidSupportInjectionModule::class])
interface SupportInjectionModule
