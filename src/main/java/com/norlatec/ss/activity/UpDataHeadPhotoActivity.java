/*
 * Activity whose onCreate runs only the BaseActivity setup, setting no layout or views.
 */
package com.norlatec.ss.activity;

import android.os.Bundle;

import com.norlatec.ss.base.BaseActivity;

public class UpDataHeadPhotoActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
