/*
 * Holds one snapshot of the address screen: loading flag, error text, save result, profile and
 * city and province lists, all with defaults so callers set only what changed.
 */
package com.allaro.view.menu.profileMenu.address

import com.allaro.models.StudentProfile
import com.allaro.models.response.CityResponse
import com.allaro.models.response.ProvinceResponse

data class AddressState(
    var loading: Boolean = false,
    var error: String? = null,
    var saveAddress: String? = null,
    var getData: StudentProfile? = null,
    var getCity: List<CityResponse>? = null,
    var getProvince: List<ProvinceResponse>? = null
) {
    /**
     * These getters just read the mutable fields above, so both names always give the current
     * value.
     */
    val success get() = saveAddress
    val profile get() = getData
    val city get() = getCity
    val province get() = getProvince
}
