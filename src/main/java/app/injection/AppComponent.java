/*
 * Wires the app's object graph: each dependency gets a ValueProvider field, built from a factory
 * that receives the providers it needs. Every kept factory is wrapped in a CachingProvider unless
 * it already is one. Construction order follows the dependencies, because a factory can only take
 * providers that have already been assigned. pagesDelegate and viewModelFactory start as empty
 * DelegatingProviders so that factories built earlier can hold them. Their real providers are
 * plugged in later, once uploader and viewModel exist, which closes the cycles between them.
 */
package app.injection;

import android.content.Context;

import java.util.concurrent.Executor;

import assembly.ThreeDependencyFactory;
import audio.Recorder;
import base.StaticFactory;
import common.NineDependencyFactory;
import di.CachingProvider;
import di.DelegatingProvider;
import di.ValueProvider;
import factory.OneDependencyFactory;
import logging.EventLogger;
import logging.EventLoggerFactory;
import threading.ExecutorSource;

// Builds the app's dependency providers.
@SuppressWarnings({ "rawtypes", "unchecked", "initialization" })
public final class AppComponent { public AppComponent(final AppModule module) {
    this.module = module;
    // The Context provider is built from the module and fed to many factories below, so it must be
    // assigned first.
    context = new ImportDialogFragment(module);
    Object unset = CachingProvider.UNSET;
    // The null cast argument only selects a constructor overload of the factory class; the same
    // pattern with other array types and plain ints recurs below.
    ValueProvider cacheFactory = new OneDependencyFactory(context, (char[]) null);
    // Wrapping only when the factory is not already a CachingProvider keeps a provider from being
    // wrapped twice; every kept provider below repeats this check.
    if (!(cacheFactory instanceof CachingProvider)) {
      cacheFactory = new CachingProvider<>(cacheFactory);
    }
    cache = cacheFactory;
    ValueProvider repositoryFactory = new TwoDependencyFactory(context, cache, (short[]) null);
    repository = !(repositoryFactory instanceof CachingProvider) ? new CachingProvider<>(repositoryFactory) : repositoryFactory;
    ValueProvider settingsFactory = SettingsFactory.INSTANCE;
    if (!(settingsFactory instanceof CachingProvider)) {
      settingsFactory = new CachingProvider<>(settingsFactory);
    }
    settings = settingsFactory;
    ValueProvider preferencesFactory = new TwoDependencyFactory(context, settings, (char[]) null);
    preferences = !(preferencesFactory instanceof CachingProvider) ? new CachingProvider<>(preferencesFactory) : preferencesFactory;
    ValueProvider baseUrlFactory = new androidx.lifecycle.q_2(context);
    baseUrl = !(baseUrlFactory instanceof CachingProvider) ? new CachingProvider<>(baseUrlFactory) : baseUrlFactory;
    // Empty placeholder for the page source. Factories built before the real provider exists take
    // this one, and its delegate is set near the end of the constructor once uploader is
    // available.
    pagesDelegate = new DelegatingProvider<>();
    ValueProvider executorFactory = ExecutorFactory.INSTANCE;
    if (!(executorFactory instanceof CachingProvider)) {
      executorFactory = new CachingProvider<>(executorFactory);
    }
    executor = executorFactory;
    // pageLoader depends on repository, settings and executor, so those are assigned above;
    // pagesDelegate is still empty at this point.
    ValueProvider pageLoaderFactory = new androidx.navigation.i_2(repository, pagesDelegate, settings, executor);
    pageLoader = !(pageLoaderFactory instanceof CachingProvider) ? new CachingProvider<>(pageLoaderFactory) : pageLoaderFactory;
    // Second placeholder. cacheStore and viewModel are built before the provider they reach
    // through it, and that provider itself takes viewModel.
    viewModelFactory = new DelegatingProvider<>();
    ValueProvider cacheStoreFactory = new androidx.navigation.i_2(repository, pagesDelegate, viewModelFactory, settings, null);
    cacheStore = !(cacheStoreFactory instanceof CachingProvider) ? new CachingProvider<>(cacheStoreFactory) : cacheStoreFactory;
    ValueProvider navigatorFactory = new OneDependencyFactory(repository, (short[]) null);
    navigator = !(navigatorFactory instanceof CachingProvider) ? new CachingProvider<>(navigatorFactory) : navigatorFactory;
    ValueProvider syncerFactory = new OneDependencyFactory(repository, 1);
    syncer = !(syncerFactory instanceof CachingProvider) ? new CachingProvider<>(syncerFactory) : syncerFactory;
    StaticFactory loggerFactory = EventLoggerFactory.INSTANCE;
    ValueProvider scopedLogger;
    // Casting to Object lets this instanceof test compile regardless of how StaticFactory relates
    // to CachingProvider.
    if ((Object) loggerFactory instanceof CachingProvider) {
      scopedLogger = loggerFactory;
    } else {
      scopedLogger = new CachingProvider<>(loggerFactory);
    }
    logger = scopedLogger;
    // reader needs logger, so the logger provider is assigned just above.
    ValueProvider readerFactory = new SixDependencyFactory(repository, pagesDelegate, pageLoader, executor, settings, logger);
    reader = !(readerFactory instanceof CachingProvider) ? new CachingProvider<>(readerFactory) : readerFactory;
    ValueProvider writerFactory = new TwoDependencyFactory(repository, pagesDelegate, (int[]) null);
    writer = !(writerFactory instanceof CachingProvider) ? new CachingProvider<>(writerFactory) : writerFactory;
    ValueProvider pagesAccessorFactory = new OneDependencyFactory(pagesDelegate, (byte[]) null);
    ValueProvider pagesAccessor = !(pagesAccessorFactory instanceof CachingProvider) ? new CachingProvider<>(pagesAccessorFactory) : pagesAccessorFactory;
    // pagesAccessor stays a local because its only use is as an input to beamSearch.
    ThreeDependencyFactory beamSearchFactory = new ThreeDependencyFactory(pageLoader, repository, pagesAccessor);
    ValueProvider beamSearch = (Object) beamSearchFactory instanceof CachingProvider ? beamSearchFactory : new CachingProvider<>(beamSearchFactory);
    // viewModel gathers eight providers; cacheStore among them already holds viewModelFactory,
    // which is still empty here.
    ValueProvider viewModelProvider = new EightDependencyFactory(pageLoader, pagesDelegate, cacheStore, navigator, syncer, reader, writer, beamSearch);
    viewModel = !(viewModelProvider instanceof CachingProvider) ? new CachingProvider<>(viewModelProvider) : viewModelProvider;
    ValueProvider configFactory = ConfigFactory.INSTANCE;
    config = !(configFactory instanceof CachingProvider) ? new CachingProvider<>(configFactory) : configFactory;
    ExecutorSource ioExecutorFactory = IoExecutorFactory.INSTANCE;
    ValueProvider scopedIoExecutor;
    if ((Object) ioExecutorFactory instanceof CachingProvider) {
      scopedIoExecutor = ioExecutorFactory;
    } else {
      scopedIoExecutor = new CachingProvider<>(ioExecutorFactory);
    }
    ioExecutor = scopedIoExecutor;
    {
      // Built only after viewModel, config and ioExecutor exist, since it takes all three; it
      // becomes the target of viewModelFactory.
      ValueProvider created = new EightDependencyFactory(context, pageLoader, viewModel, pagesDelegate, settings, config, executor, ioExecutor, null);
      if (!(created instanceof CachingProvider)) {
        created = new CachingProvider<>(created);
      }
      DelegatingProvider target = (DelegatingProvider) viewModelFactory;
      // Each DelegatingProvider may be filled once; finding a delegate already set throws
      // IllegalStateException instead of replacing it.
      if (target.delegate != null) {
        throw new IllegalStateException();
      }
      target.delegate = created;
    }
    // uploader takes viewModelFactory, filled just above, and is in turn needed by the
    // pagesDelegate target below.
    ValueProvider uploaderFactory = new SixDependencyFactory(baseUrl, viewModelFactory, settings, context, cache, executor, null);
    if (!(uploaderFactory instanceof CachingProvider)) {
      uploaderFactory = new CachingProvider<>(uploaderFactory);
    }
    uploader = uploaderFactory;
    {
      ValueProvider created = new ThreeDependencyFactory(context, preferences, uploader, null);
      if (!(created instanceof CachingProvider)) {
        created = new CachingProvider<>(created);
      }
      // Filling pagesDelegate closes the last cycle. Its target takes uploader, and uploader
      // reaches pagesDelegate again through viewModelFactory, viewModel and pageLoader.
      DelegatingProvider target = (DelegatingProvider) pagesDelegate;
      if (target.delegate != null) {
        throw new IllegalStateException();
      }
      target.delegate = created;
    }
    // Although recorder needs only context, it is built here; player below is its only user in
    // this constructor.
    OneDependencyFactory recorderFactory = new OneDependencyFactory(context, 0);
    ValueProvider scopedRecorder;
    if ((Object) recorderFactory instanceof CachingProvider) {
      scopedRecorder = recorderFactory;
    } else {
      scopedRecorder = new CachingProvider<>(recorderFactory);
    }
    recorder = scopedRecorder;
    // player takes both placeholders, which are filled by now, plus recorder and logger, so it
    // must come after all of them.
    ValueProvider playerFactory = new NineDependencyFactory(repository, pagesDelegate, viewModelFactory, recorder, pageLoader, settings, config, executor, logger);
    if (!(playerFactory instanceof CachingProvider)) {
      playerFactory = new CachingProvider<>(playerFactory);
    }
    player = playerFactory;
    // Created but not kept.
    new TwoDependencyFactory(player, context);
    // service needs only context and repository and is the last provider assigned.
    ValueProvider serviceFactory = new TwoDependencyFactory(context, repository, (byte[]) null);
    service = !(serviceFactory instanceof CachingProvider) ? new CachingProvider<>(serviceFactory) : serviceFactory;
  }

  public final AppModule module;

  public ValueProvider<Context> context;

  public ValueProvider<DataCache> cache;

  public ValueProvider<Repository> repository;

  public ValueProvider<Settings> settings;

  public ValueProvider<Preferences> preferences;

  public ValueProvider<String> baseUrl;

  public ValueProvider<PageSource> pagesDelegate;

  public ValueProvider<Executor> executor;

  public ValueProvider<PageLoader> pageLoader;

  public ValueProvider<CacheStore> cacheStore;

  public ValueProvider<Navigator> navigator;

  public ValueProvider<Syncer> syncer;

  public ValueProvider<EventLogger> logger;

  public ValueProvider<PageReader> reader;

  public ValueProvider<PageWriter> writer;

  public ValueProvider<AppViewModel> viewModel;

  public ValueProvider<Config> config;

  public ValueProvider<Executor> ioExecutor;

  public ValueProvider<ViewModelFactory> viewModelFactory;

  public ValueProvider<Recorder> recorder;

  public ValueProvider<Uploader> uploader;

  public ValueProvider<Player> player;

  public ValueProvider<AppService> service;
}
