/*
 * Creates WeeklyReportViewModel with the three repositories it needs. ViewModelProvider calls it
 * when a screen asks for that view model.
 */
package com.allaro.view.menu.homeMenu.weeklyReport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allaro.repository.GeneralRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.StudentProfileRepository

class WeeklyReportVmFactory(
    private val generalRepo: GeneralRepository,
    private val schoolConfigRepo: SchoolConfigRepository,
    private val studentProfileRepo: StudentProfileRepository
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype, such as ViewModel itself, and
        // returns a WeeklyReportViewModel for it.
        if (modelClass.isAssignableFrom(WeeklyReportViewModel::class.java)) {
            // The cast is unchecked, but the class check above makes it hold.
            return WeeklyReportViewModel(
                generalRepo,
                schoolConfigRepo,
                studentProfileRepo
            ) as T
        }
        // Any other requested class fails here with no message, so this factory serves only one
        // view model type.
        throw IllegalArgumentException()
    }
}
