/*
 * Exposes the graph's ReceiveNotificationUseCase to code that holds only this interface.
 */
package app.di

import notification.ReceiveNotificationUseCase

interface AppComponentProvider {
  fun receiveNotificationUseCase(): ReceiveNotificationUseCase
}
