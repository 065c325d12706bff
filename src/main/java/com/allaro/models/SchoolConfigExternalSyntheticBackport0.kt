package com.allaro.models

/**
 * Declares an empty class with no members or behaviour of its own.
 */
class `SchoolConfig$$ExternalSyntheticBackport0`
