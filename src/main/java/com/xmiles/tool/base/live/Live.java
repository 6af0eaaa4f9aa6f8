package com.xmiles.tool.base.live;

import androidx.lifecycle.MutableLiveData;

/** A LiveData the owner may set. */
public class Live<T> extends MutableLiveData<T> {
}
