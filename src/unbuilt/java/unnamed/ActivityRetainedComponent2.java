/*
 * Hilt activity-retained component that hands out activity component builders and one
 * ActivityRetainedLifecycle. The lifecycle comes from the Hilt lifecycle module factory through
 * LifecycleFactory, wrapped in DoubleCheck, so the first get creates it and every later call
 * returns that same instance.
 */
package unnamed;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponent2 extends HiltActivityRetainedComponent {
  public final ActivityRetainedComponent2 selfComponent = this;

  public final Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

  public final SingletonComponentImpl singletonComponent;

  @Override
  public final ActivityComponentBuilder activityComponentBuilder() {
    // Each call returns a new builder that carries both this component and the singleton
    // component.
    ActivityRetainedComponent2 self = this.selfComponent;
    SingletonComponentImpl singleton = this.singletonComponent;
    return new ActivityComponentBuilderImpl(singleton, self);
  }

  public ActivityRetainedComponent2(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
    // DoubleCheck caches the first value, so the factory runs at most once per component.
    this.activityRetainedLifecycleProvider = DoubleCheck.provider((Provider)(new ActivityRetainedComponent2.LifecycleFactory()));
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return this.activityRetainedLifecycleProvider.get();
  }

  public static final class LifecycleFactory<T> implements Provider<T> {
    @Override
    public final T get() {
      return (T)ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
  }
}
