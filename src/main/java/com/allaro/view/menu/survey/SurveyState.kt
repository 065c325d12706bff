package com.allaro.view.menu.survey

data class SurveyState(
    var loading : Boolean = false,
    var error : String? = null,
    var success : String? = null,
)
