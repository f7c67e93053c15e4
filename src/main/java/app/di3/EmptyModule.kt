/*
 * Declares no bindings, so including it adds nothing to a graph.
 */
package app.di3

import dagger.Module

@Module
interface EmptyModule {

}
