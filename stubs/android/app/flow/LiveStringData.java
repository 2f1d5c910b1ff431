// Stand-in for kotlinx.coroutines' MutableStateFlow under the name CallbackRouter uses: the value of the state flow it hands on to.
package app.flow;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LiveStringData<T> {
    public final MutableStateFlow<T> flow;

    public LiveStringData(MutableStateFlow<T> flow) {
        this.flow = flow;
    }

    public T getValue() {
        return flow.getValue();
    }

    public void setValue(T value) {
        flow.setValue(value);
    }
}
