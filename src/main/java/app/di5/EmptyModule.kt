/*
 * A Dagger module that declares no bindings and is listed among the component's modules.
 */
package app.di5

import dagger.Module

@Module
interface EmptyModule
