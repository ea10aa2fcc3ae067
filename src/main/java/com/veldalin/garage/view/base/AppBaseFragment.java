package com.veldalin.garage.view.base;

import com.veldalin.container.uicontroller.BaseFragment;

/**
 * Base of the app's fragments; the host activity must be an AppBaseActivity.
 */
public abstract class AppBaseFragment extends BaseFragment {
}
