/*
 * Generic callback that receives a typed response together with a ResultDetails value.
 */
package unnamed;

public interface ResultListener2<T> {
    void onResult(T response, ResultDetails jsonArray);
}
