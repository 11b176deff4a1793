/*
 * Single operator that re-emits the source's result after a delay on a given scheduler. Errors are
 * delayed only when delayError is set. One SequentialDisposable is handed to downstream first and
 * then holds the current stage. It starts with the upstream subscription and is then swapped for
 * the scheduled delivery task, so a downstream dispose cancels whichever stage is live.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import java.util.concurrent.TimeUnit;

public final class SingleDelay<T>
  extends Single<T>
{
  final boolean delayError;
  final SingleSource<? extends T> source;
  final long delay;
  final TimeUnit unit;
  final Scheduler scheduler;
  
  public SingleDelay(SingleSource<? extends T> source, long delay, TimeUnit unit, Scheduler scheduler, boolean delayError)
  {
    this.source = source;
    this.delay = delay;
    this.unit = unit;
    this.scheduler = scheduler;
    this.delayError = delayError;
  }
  
  @Override
  protected void subscribeActual(SingleObserver<? super T> downstream)
  {
    final SequentialDisposable sd = new SequentialDisposable();
    // The disposable goes downstream before the source is subscribed, so downstream can dispose it
    // before any upstream signal.
    downstream.onSubscribe(sd);
    source.subscribe(new DelayObserver(sd, downstream));
  }
  
  final class DelayObserver
    implements SingleObserver<T>
  {
    private final SequentialDisposable sd;
    final SingleObserver<? super T> downstream;
    
    DelayObserver(SequentialDisposable sd, SingleObserver<? super T> downstream)
    {
      this.sd = sd;
      this.downstream = downstream;
    }
    
    @Override
    public void onSubscribe(Disposable d)
    {
      sd.replace(d);
    }
    
    @Override
    public void onError(Throwable e)
    {
      // errors are only delayed when delayError is set
      sd.replace(scheduler.scheduleDirect(new OnErrorTask(e), delayError ? delay : 0L, unit));
    }
    
    @Override
    public void onSuccess(T value)
    {
      // A success is always scheduled after the full delay, whatever delayError says.
      sd.replace(scheduler.scheduleDirect(new OnSuccessTask(value), delay, unit));
    }
    
    /**
     * Captures the error so the scheduler thread can deliver it later.
     */
    final class OnErrorTask
      implements Runnable
    {
      private final Throwable error;
      
      OnErrorTask(Throwable error)
      {
        this.error = error;
      }
      
      @Override
      public void run()
      {
        downstream.onError(error);
      }
    }
    
    /**
     * Captures the value so the scheduler thread can deliver it once the delay has passed.
     */
    final class OnSuccessTask
      implements Runnable
    {
      private final T value;
      
      OnSuccessTask(T value)
      {
        this.value = value;
      }
      
      @Override
      public void run()
      {
        downstream.onSuccess(value);
      }
    }
  }
}
