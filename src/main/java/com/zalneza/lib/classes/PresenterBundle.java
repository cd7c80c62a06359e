package com.zalneza.lib.classes;

/**
 * State a {@link Presenter} saves and gets back across recreation; it carries nothing yet.
 */
public class PresenterBundle {
}
