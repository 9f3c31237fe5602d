/*
 * Holds one view of type T between attachView and detachView, so a presenter can test whether its
 * view is present before using it. checkViewAttached turns an absent view into an
 * MvpViewNotAttachedException.
 */
package competent.groove.feetport.ui.base;

public class BasePresenter<T> {

    private T attachedView;

    public void attachView(T view) {
        this.attachedView = view;
    }

    public void detachView() {
        this.attachedView = null;
    }

    public boolean isViewAttached() {
        return attachedView != null;
    }

    public T getAttachedView() {
        return this.attachedView;
    }

    /**
     * Same result as getAttachedView: null before attachView and after detachView.
     */
    public T getMvpView() {
        return getAttachedView();
    }

    public void checkViewAttached() {
        if (!isViewAttached()) throw new MvpViewNotAttachedException();
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before" +
                    " requesting data to the Presenter");
        }
    }
}
