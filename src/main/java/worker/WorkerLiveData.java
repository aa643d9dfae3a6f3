/*
 * A MediatorLiveData whose real source is built off the main thread. The constructor runs
 * createSource on a background scheduler. Back on the main thread, it adds the returned LiveData
 * as a source whose values are copied into this one. Errors in that chain are logged, and the
 * mediator is then left with no source attached.
 */
package worker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import io.reactivex.Flowable;
import log3.BearLogger;

abstract public class WorkerLiveData <T> extends MediatorLiveData<T> {
    public WorkerLiveData() {
        // Started from the main thread's queue, so a subclass's constructor has finished before
        // createSource runs.
        Flowable.just("")
                .subscribeOn(scheduler.Schedulers2.mainThread())
                .observeOn(scheduler.Schedulers2.background())
                .map(this::loadSource)
                .observeOn(scheduler.Schedulers2.mainThread())
                .doOnNext(this::attachSource)
                .subscribe(WorkerLiveData::onSourceLoaded, WorkerLiveData::onLoadError);
    }

    /**
     * Called on the background scheduler, so an implementation runs off the main thread.
     */
    public abstract LiveData<T> createSource();

    private LiveData<T> loadSource(String data) throws Exception {
        return createSource();
    }

    private void attachSource(LiveData<T> data) throws Exception {
        // setValue must be called on the main thread, which is why this step comes after observeOn
        // mainThread.
        addSource(data, this::setValue);
    }

    /**
     * Success needs no action here, because values arrive through the added source.
     */
    private static void onSourceLoaded(LiveData data) throws Exception {
    }

    private static void onLoadError(Throwable e) throws Exception {
        BearLogger.errorTaggedWithThrowable("WorkerLiveData", "WorkerLiveData() error", e);
    }
}
