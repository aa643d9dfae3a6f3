package app.presenter;

/** A page that a {@link Presenter} drives. */
public interface PresenterView {
}
