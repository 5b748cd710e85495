/*
 * Declares one setter that hands a Presenter to an implementer.
 */
package app.core;

public interface PresenterAttacher {
    void setPresenter(Presenter presenter);
}
