/*
 * Pairs a required name with a file string that may be null.
 */
package com.allaro.models

data class StudentFileModel(
    var name:String,
    var file:String?
)
