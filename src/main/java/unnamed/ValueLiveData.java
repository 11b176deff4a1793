package unnamed;

/**
 * Each override only forwards its argument to the superclass method of the same name.
 */
public class ValueLiveData<T> extends androidx.lifecycle.n<T> {
    @Override
    public void l(T t) {
        super.l(t);
    }

    @Override
    public void n(T t) {
        super.n(t);
    }
}
