package com.allaro.view.menu.profileMenu.address

import com.allaro.models.StudentProfile
import com.allaro.models.response.CityResponse
import com.allaro.models.response.ProvinceResponse

data class AddressState(
    var loading: Boolean = false,
    var error: String? = null,
    var success: String? = null,
    var profile: StudentProfile? = null,
    var city: List<CityResponse>? = null,
    var province: List<ProvinceResponse>? = null
)
