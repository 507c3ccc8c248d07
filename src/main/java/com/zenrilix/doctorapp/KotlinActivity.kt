/*
 * Declares an empty AppCompatActivity subclass with no behaviour of its own.
 */
package com.zenrilix.doctorapp

import androidx.appcompat.app.AppCompatActivity

class KotlinActivity : AppCompatActivity()
