/*
 * Dagger component for the whole application. It is scoped @Singleton, so each singleton-scoped
 * binding gets one instance per component. The modules listed in @Component supply its bindings.
 * The interfaces it implements add entry points: the boot receiver, the application injector, the
 * fragment context flag, and builders for activity-retained and service components. The class
 * declares no members of its own; Dagger generates the concrete implementation from these
 * annotations.
 */
package com.zallafen.iptv;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import unnamed.AppModule;
import unnamed.ApplicationInjector;
import unnamed.ArraySearch;
import unnamed.DatabaseModule;
import unnamed.DispatchersModule;
import unnamed.NetworkModule;
import unnamed.PlayerModule;
import unnamed.RepositoryModule;
import unnamed.SubcomponentsModule;
import unnamed.WorkerModule;

@Component(modules = {ApplicationContextModule.class, AppModule.class, DatabaseModule.class, DispatchersModule.class, NetworkModule.class, ArraySearch.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, PlayerModule.class, RepositoryModule.class, SubcomponentsModule.class, WorkerModule.class})
@Singleton
public abstract class AppComponent implements BootReceiver.BootReceiverEntryPoint, ApplicationInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
}
