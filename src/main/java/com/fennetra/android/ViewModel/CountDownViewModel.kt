/*
 * Exposes an observable countdown-finished flag, which stays null until first set.
 */
package com.fennetra.android.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CountDownViewModel : ViewModel() {
    var isCountDownFinished = MutableLiveData<Boolean>()
}
