/*
 * MutableLiveData subclass whose setValue and postValue forward unchanged to the base class.
 */
package unnamed;

public class ValueLiveData<T> extends androidx.lifecycle.MutableLiveData<T> {
    @Override
    public void postValue(T t) {
        super.postValue(t);
    }

    @Override
    public void setValue(T t) {
        super.setValue(t);
    }
}
