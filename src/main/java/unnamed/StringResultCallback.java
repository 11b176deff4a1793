/*
 * Callback that receives either a String result or an error code with a message and a Throwable.
 */
package unnamed;

public interface StringResultCallback {

    void onSuccess(String result);

    void onError(int code, String message, Throwable throwable);
}
