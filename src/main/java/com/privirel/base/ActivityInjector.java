package com.privirel.base;

/**
 * Hands a screen the presenter its component made. inject and injectMPresenter are the other
 * names the generated injectors use for the same step.
 */
public final class ActivityInjector {

    private ActivityInjector() {
    }

    /**
     * Only sets the field; the screen attaches itself afterwards. A later call replaces the
     * presenter, and null is stored as given.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void injectPresenter(BaseActivity activity, BookApi presenter) {
        activity.mPresenter = presenter;
    }

    /**
     * Same effect as injectPresenter.
     */
    @SuppressWarnings("rawtypes")
    public static void inject(BaseActivity activity, BookApi presenter) {
        injectPresenter(activity, presenter);
    }

    /**
     * Same effect as injectPresenter.
     */
    @SuppressWarnings("rawtypes")
    public static void injectMPresenter(BaseActivity activity, BookApi presenter) {
        injectPresenter(activity, presenter);
    }
}
