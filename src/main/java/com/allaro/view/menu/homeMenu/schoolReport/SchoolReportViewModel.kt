/*
 * Exposes the report screen's state as read-only LiveData, and each call replaces it so that only
 * one of success, error or progress is set.
 */
package com.allaro.view.menu.homeMenu.schoolReport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SchoolReportViewModel: ViewModel() {

    private val mViewState = MutableLiveData(SchoolReportState(loading = true))
    val viewState: LiveData<SchoolReportState> get() = mViewState

    fun successDownload(text: String) {
        // postValue can be called from any thread, and if several posts arrive before the main
        // thread runs, observers see only the last one.
        mViewState.postValue(mViewState.value?.copy(error = null, success = text, loading = false, progress = null))
    }

    fun errorDownload(text: String) {
        mViewState.postValue(mViewState.value?.copy(error = text, success = null, loading = false, progress = null))
    }

    fun setProgress(progress: String) {
        mViewState.postValue(mViewState.value?.copy(error = null, success = null, loading = false, progress = progress))
    }

}
