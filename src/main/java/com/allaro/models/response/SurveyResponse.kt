/*
 * Holds a survey reply as nested data classes: a status envelope whose data field wraps a list of
 * survey items.
 */
package com.allaro.models.response

data class SurveyResponse(
    var status: String,
    var error: String,
    var result: String,
    var message: String,
    var data: DataSurvey
){
    data class DataSurvey(
        var data_survey: List<ItemSurvey>
    ){
        /**
         * Every field here is a non-null String, so each one needs a value.
         */
        data class ItemSurvey(
            var survey_id: String,
            var survey_form_url: String,
            var survey_wajib_isi: String,
            var survey_who: String,
            var survey_when: String
        )
    }
}
