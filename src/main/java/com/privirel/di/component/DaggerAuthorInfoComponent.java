package com.privirel.di.component;

/**
 * The injector GorAuthorInfoActivity names: its presenter is built by ComponentFactory, which
 * serves the search screens and the author page alike.
 */
public final class DaggerAuthorInfoComponent {

    private DaggerAuthorInfoComponent() {
    }

    /**
     * Only forwards; this type cannot be instantiated.
     */
    public static ComponentFactory.Builder builder() {
        return ComponentFactory.builder();
    }
}
