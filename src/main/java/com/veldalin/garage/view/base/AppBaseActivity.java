package com.veldalin.garage.view.base;

import com.veldalin.container.uicontroller.BaseActivity;

/**
 * Base of the app's screens; BaseActivity gives @ContentLayout, @BusinessBean and @AfterInitView
 * their effect.
 */
public abstract class AppBaseActivity extends BaseActivity {
}
