/*
 * Typed reads from a Bundle that the implementer supplies; with no bundle, each returns its
 * default.
 */
package com.calvotix.vip.app.action;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Reads the extras handed to a page; a missing bundle gives the default.
 */
public interface BundleAction {

    Bundle getBundle();

    default int getInt(String name) {
        return getInt(name, 0);
    }

    default int getInt(String name, int defaultValue) {
        Bundle bundle = getBundle();
        return bundle == null ? defaultValue : bundle.getInt(name, defaultValue);
    }

    default boolean getBoolean(String name) {
        return getBoolean(name, false);
    }

    default boolean getBoolean(String name, boolean defaultValue) {
        Bundle bundle = getBundle();
        return bundle == null ? defaultValue : bundle.getBoolean(name, defaultValue);
    }

    default String getString(String name) {
        Bundle bundle = getBundle();
        // There is no default here: a missing bundle or key gives null.
        return bundle == null ? null : bundle.getString(name);
    }

    @SuppressWarnings("unchecked")
    default <S extends Serializable> S getSerializable(String name) {
        Bundle bundle = getBundle();
        // The cast is unchecked, so a value of another type fails with ClassCastException where
        // the caller assigns it.
        return bundle == null ? null : (S) bundle.getSerializable(name);
    }
}
