/*
 * Holds the deep-clean item list as observable LiveData that screens sharing this ViewModel can
 * read and replace; it starts with no value set.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.deepclean.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import unnamed.DeepJunkCleanContentItem

class DeepCleanViewModel(application: Application) : AndroidViewModel(application) {
    var cleanItems = MutableLiveData<List<DeepJunkCleanContentItem>>()
}
