package com.galderio.laiyintribe.fragment;

import android.support.v4.app.Fragment;

/**
 * fragment基类
 * A support Fragment, so TaskCenterActivity can add its tabs through getSupportFragmentManager().
 * Subclasses register with EventBus themselves; this class adds nothing to the lifecycle.
 */
public class BaseFragment extends Fragment {
}
