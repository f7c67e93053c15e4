package app.di

import notification.ReceiveNotificationUseCase

interface AppComponentProvider {
  fun getAppComponent(): ReceiveNotificationUseCase
}
