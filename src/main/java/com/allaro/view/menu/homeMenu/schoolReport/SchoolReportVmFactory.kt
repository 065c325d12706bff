/*
 * Makes a SchoolReportViewModel, which takes no dependencies, for a ViewModelProvider. Requests
 * for any class not assignable from it throw IllegalArgumentException.
 */
package com.allaro.view.menu.homeMenu.schoolReport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SchoolReportVmFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SchoolReportViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SchoolReportViewModel() as T
        }
        throw IllegalArgumentException()
    }
}
