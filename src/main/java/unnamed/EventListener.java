/*
 * Callback contract for three notifications: a reset, an EventInfo event and a FailureInfo
 * failure.
 */
package unnamed;

public interface EventListener {
    void onReset();
    void onEvent(EventInfo event);
    void onFailure(FailureInfo failure);
}
