package com.lorvaria.base.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Common parent of the app's own activities. */
public abstract class BaseActivity extends AppCompatActivity {
}
