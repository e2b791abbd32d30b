package io.ganguo.library.ui.activity;

/**
 * Replacement for the ganguo library's base for activities that host fragments; BaseActivity is
 * already a FragmentActivity, so this adds nothing.
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
