/*
 * Open AppCompatActivity subclass with no added behaviour, for activities to extend.
 */
package com.allaro.base

import androidx.appcompat.app.AppCompatActivity

open class Theme8BaseActivity : AppCompatActivity()
