/*
 * Turns four caller-supplied objects into the stores, repositories and use case behind
 * notification handling. The Builder collects the context, API facade, preferences provider and
 * logger, adds default network and database modules, checks that all four objects were given and
 * hands itself to the constructor. Private helpers pass those objects to a module provider and
 * reject a null result, and the public getters combine the helpers. Every storage helper calls
 * notificationStore() again. As a result, one receiveNotificationUseCase call asks the database
 * module for its facade five times: twice for the notifications repository and three times for the
 * sender repository.
 */
package app.di;

import android.content.Context;

import api.vsk.ApiFacade;
import app.api.NotificationApi;
import app.api.SenderApi2;
import app.crypto.HybridDecryptor;
import app.crypto.Signer;
import app.di2.DatabaseModule;
import app.di2.NetworkModule;
import app.factory.cache.PreferencesClientIdStorage;
import app.factory.cache.PreferencesKeyStorage;
import app.keypair.KeyPairStorage;
import app.logging.api.Logger;
import app.notification.NotificationDao;
import app.notification.SenderDao;
import app.notification.repository.NotificationRepository;
import app.notification.store.NotificationStore;
import dagger.internal.Preconditions;
import notification.ReceiveNotificationUseCase;
import notifications.NotificationsRepository;
import notifications.SenderRepository;
import storage.IdStore;
import storage.PreferencesProvider;

/**
 * The core graph behind CoreFacade. No binding is scoped: every getter builds its value anew over
 * the four bound instances, and sharing is left to the callers (PushAppComponent memoizes what it
 * takes from here).
 */
public final class AppComponentBuilder implements AppComponent {
  /**
   * These fields are assigned only in the constructor, from the Builder, and are read by the
   * helpers below.
   */
  private Context context;

  private ApiFacade apiFacade;

  private PreferencesProvider preferencesProvider;

  private Logger logger;

  private NetworkModule networkModule;

  private DatabaseModule databaseModule;

  /**
   * Copies the values, so later calls on the same Builder do not change this component.
   */
  private AppComponentBuilder(Builder builder) {
    this.context = builder.context;
    this.apiFacade = builder.apiFacade;
    this.preferencesProvider = builder.preferencesProvider;
    this.logger = builder.logger;
    this.networkModule = builder.networkModule;
    this.databaseModule = builder.databaseModule;
  }

  /**
   * Returns the builder through the interface, since its concrete class is private.
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new Builder();
  }

  private NotificationStore notificationStore() {
    // The facade is built from the bound context. Every DAO and repository helper below calls this
    // again rather than sharing one facade.
    return Preconditions.checkNotNull(databaseModule.provideVskDbFacade(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  private NotificationDao notificationDao() {
    return Preconditions.checkNotNull(databaseModule.provideNotificationDao(notificationStore()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private NotificationRepository notificationRepository() {
    return Preconditions.checkNotNull(databaseModule.provideNotificationRepository(notificationStore()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private SenderDao senderDao() {
    return Preconditions.checkNotNull(databaseModule.provideSenderDao(notificationStore()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private app.notification.repository.SenderRepository senderDbDataSource() {
    return Preconditions.checkNotNull(databaseModule.provideSenderRepository(notificationStore()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private NotificationApi notificationApi() {
    // Both network helpers wrap the same bound ApiFacade.
    return Preconditions.checkNotNull(networkModule.provideNotificationApi(apiFacade), "Cannot return null from a non-@Nullable @Provides method");
  }

  private SenderApi2 senderApi() {
    return Preconditions.checkNotNull(networkModule.provideSenderApi(apiFacade), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public KeyPairStorage getKeyPairStorage() {
    // Each call builds a new KeyPairStorage over a new PreferencesKeyStorage, both backed by the
    // one preferences provider.
    return new KeyPairStorage(new PreferencesKeyStorage(preferencesProvider));
  }

  @Override
  public IdStore getIdStore() {
    return new PreferencesClientIdStorage(preferencesProvider);
  }

  @Override
  public SenderRepository getSenderRepository() {
    return new SenderRepository(notificationRepository(), senderApi(), senderDbDataSource(), senderDao());
  }

  @Override
  public NotificationsRepository getNotificationsRepository() {
    return new NotificationsRepository(notificationApi(), notificationRepository(), notificationDao(), logger);
  }

  /**
   * Both the decryptor and the signer of the use case read the same stored key pair.
   */
  @Override
  public ReceiveNotificationUseCase receiveNotificationUseCase() {
    // getKeyPairStorage is called twice, so the decryptor and the signer hold separate
    // KeyPairStorage objects over the same preferences provider.
    return new ReceiveNotificationUseCase(getIdStore(), getNotificationsRepository(), getSenderRepository(), new HybridDecryptor(getKeyPairStorage()), new Signer(getKeyPairStorage()));
  }

  /**
   * The setters reject null at once; values that were never set are caught only in build.
   */
  private static final class Builder implements AppComponent.AppComponentBuilder {
    private NetworkModule networkModule;

    private DatabaseModule databaseModule;

    private Context context;

    private ApiFacade apiFacade;

    private PreferencesProvider preferencesProvider;

    private Logger logger;

    @Override
    public AppComponent build() {
      // The builder has no setter for the modules, so build always creates the default ones.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // Each bound instance is required: a missing one throws IllegalStateException.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(apiFacade, ApiFacade.class);
      Preconditions.checkBuilderRequirement(preferencesProvider, PreferencesProvider.class);
      Preconditions.checkBuilderRequirement(logger, Logger.class);
      // Passes itself so that the component copies each field.
      return new app.di.AppComponentBuilder(this);
    }

    @Override
    public Builder context(Context context) {
      // checkNotNull throws NullPointerException for a null argument, so a null fails here at the
      // call rather than at build.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder apiFacade(ApiFacade apiFacade) {
      this.apiFacade = Preconditions.checkNotNull(apiFacade);
      return this;
    }

    @Override
    public Builder preferencesProvider(PreferencesProvider preferencesProvider) {
      this.preferencesProvider = Preconditions.checkNotNull(preferencesProvider);
      return this;
    }

    @Override
    public Builder logger(Logger logger) {
      this.logger = Preconditions.checkNotNull(logger);
      return this;
    }
  }
}
