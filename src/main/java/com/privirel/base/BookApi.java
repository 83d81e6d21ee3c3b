package com.privirel.base;

/**
 * What a screen calls on its presenter: attach itself after injection, detach when it goes away.
 */
public interface BookApi {

    /**
     * Any object is accepted here; a presenter may reject it.
     */
    void attachView(Object view);

    void detachView();
}
