/*
 * Stores presenters under generated long ids for later lookup.
 */
package com.zalneza.lib.classes;

public interface PresenterCache {
    long generateId();

    <T extends Presenter> T getPresenter(long id);

    void setPresenter(long id, Presenter presenter);
}
