// Stand-in for RxHttp's ObservableCall: a pending request, bound to a lifecycle with f(RxLife converter).
package rxhttp.wrapper.param;

import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.f_2;

import io.reactivex.rxjava3.core.Observable;

public class ObservableCall<T> {
    private final Observable<T> upstream;

    ObservableCall(Observable<T> upstream) {
        this.upstream = upstream;
    }

    /** Binds the request to the converter's lifecycle owner. */
    public ObservableLife<T> f(f_2 converter) {
        return converter.apply(upstream);
    }
}
