package com.xmiles.tool.base.viewmodel;

import androidx.lifecycle.ViewModel;

/** Common parent of the modules' view models. */
public abstract class AbstractViewModel extends ViewModel {
}
