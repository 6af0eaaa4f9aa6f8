/*
 * Exposes the clean and boost history records of a CleanHistoryRepository as LiveData for a result
 * screen to observe. The repository is created in the constructor and both lists are taken from it
 * once, so observers always see the same LiveData objects.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.lorvaria.base.database.Boost;
import com.lorvaria.base.database.Clean;

import java.util.List;

import unnamed.CleanHistoryRepository;

public class AutoFuncationResultViewModel extends ViewModel {


    public CleanHistoryRepository repository;
    public final LiveData<List<Clean>> cleanList;
    public final LiveData<List<Boost>> boostList;

    public AutoFuncationResultViewModel(){
        repository =  new CleanHistoryRepository();
        cleanList = repository.cleanRecords;
        boostList = repository.boostRecords;

    }
}
