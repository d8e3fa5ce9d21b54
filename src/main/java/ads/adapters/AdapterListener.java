package ads.adapters;

/**
 * Implemented by the caller. Receives the events of one adapter.
 */
public interface AdapterListener {
    void onLoaded();

    void onFailed(int code);

    void onShown();

    void onDismissed();

    void onClicked();
}
