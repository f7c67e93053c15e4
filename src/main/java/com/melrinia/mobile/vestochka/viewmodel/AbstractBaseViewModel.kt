/*
 * Base for view models that receive a context-bearing view through attachView.
 */
package com.melrinia.mobile.vestochka.viewmodel

import android.arch.lifecycle.ViewModel
import app.ui.base.HasContext

abstract class AbstractBaseViewModel<V : HasContext> : ViewModel() {
    abstract fun attachView(callbackView: V?)
}
