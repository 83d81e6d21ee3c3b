package com.privirel.base;

/**
 * Hands a fragment the presenter its component made. inject and injectMPresenter are the other
 * names the generated injectors use for the same step.
 */
public final class BaseFragmentInjector {

    private BaseFragmentInjector() {
    }

    /**
     * Only assigns the field; attachView is called by the fragment afterwards. Repeated calls
     * replace the presenter, and null is kept as passed.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void injectPresenter(BaseLazyFragment fragment, BookApi presenter) {
        fragment.mPresenter = presenter;
    }

    /**
     * Same effect as injectPresenter.
     */
    @SuppressWarnings("rawtypes")
    public static void inject(BaseLazyFragment fragment, BookApi presenter) {
        injectPresenter(fragment, presenter);
    }

    /**
     * Same effect as injectPresenter.
     */
    @SuppressWarnings("rawtypes")
    public static void injectMPresenter(BaseLazyFragment fragment, BookApi presenter) {
        injectPresenter(fragment, presenter);
    }
}
