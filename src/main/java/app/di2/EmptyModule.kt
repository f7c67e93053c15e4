/*
 * Dagger module that declares no bindings, so including it adds nothing to a component.
 */
package app.di2

import dagger.Module

@Module
interface EmptyModule {
}
