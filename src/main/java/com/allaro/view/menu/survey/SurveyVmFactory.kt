/*
 * Builds a SurveyViewModel from the given StudentProfileRepository when a ViewModelProvider asks
 * for it. Any class not assignable from SurveyViewModel makes create throw
 * IllegalArgumentException.
 */
package com.allaro.view.menu.survey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allaro.repository.StudentProfileRepository

class SurveyVmFactory(private val studentProfileRepo: StudentProfileRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SurveyViewModel::class.java)){
            return SurveyViewModel(studentProfileRepo) as T
        }
        throw IllegalArgumentException()
    }


}
