/*
 * Assembles the app's object graph on dagger-android and injects the application, its screens and
 * its two services. Builder.build() fills in default modules, requires the PushApp instance and
 * creates the component. The component's initialize step links factory providers in dependency
 * order. inject(PushApp) gives the application an activity dispatcher and a service dispatcher,
 * both built over one class-keyed map; for each instance, a dispatcher takes a fresh subcomponent
 * builder from that map, seeds it, builds it and runs its injector. DoubleCheck-wrapped values
 * such as the core facade, repositories, key storage and session tracker exist once per component,
 * while most other helpers are rebuilt on every call.
 */
package app.component;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

import com.melrinia.mobile.vestochka.PushApp;
import com.melrinia.mobile.vestochka.firebase.GenerateKeyService;
import com.melrinia.mobile.vestochka.firebase.PushProcessingIntentService;
import com.melrinia.mobile.vestochka.view.OpenApplicationActivity;
import com.melrinia.mobile.vestochka.view.StartActivity;
import com.melrinia.mobile.vestochka.view.bind.BindDeviceActivity;
import com.melrinia.mobile.vestochka.view.confirm.ConfirmNotificationActivity;
import com.melrinia.mobile.vestochka.view.notification.activity.DetailsImageActivity;
import com.melrinia.mobile.vestochka.view.notification.activity.NotificationActivity;
import com.melrinia.mobile.vestochka.view.notificationprovider.activity.NotificationProviderActivity;
import com.melrinia.mobile.vestochka.view.pin.ConfirmByPinActivity;
import com.melrinia.mobile.vestochka.view.pin.EnterPinActivity;
import com.melrinia.mobile.vestochka.view.pin.SetPinActivity;
import com.melrinia.mobile.vestochka.view.settings.SettingsActivity;
import com.melrinia.mobile.vestochka.viewmodel.BindDeviceViewModel;
import com.melrinia.mobile.vestochka.viewmodel.ConfirmNotificationViewModel;
import com.melrinia.mobile.vestochka.viewmodel.DetailsImageViewModel;
import com.melrinia.mobile.vestochka.viewmodel.EnterOtpViewModel;
import com.melrinia.mobile.vestochka.viewmodel.NotificationComplainViewModel;
import com.melrinia.mobile.vestochka.viewmodel.NotificationProviderViewModel;
import com.melrinia.mobile.vestochka.viewmodel.NotificationViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DaggerActivity_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import api.vsk.ApiFacade;
import app.api.ClientApi;
import app.auth.ConfirmByPinActivityMembersInjector;
import app.auth.EnterPinActivityMembersInjector;
import app.auth.FingerprintDialogFragment;
import app.auth.FingerprintDialogMembersInjector;
import app.auth.SetPinActivityMembersInjector;
import app.confirm.ConfirmNotificationActivityMembersInjector;
import app.confirm.ConfirmNotificationView;
import app.core.CoreFacade;
import app.crypto.SignerFactory;
import app.crypto.Signer;
import app.di3.AppContextFactory;
import app.di3.ApiModule;
import app.di3.IdStoreFactory;
import app.di3.SecuritySettingsFactory;
import app.di3.CoreModule;
import app.di3.CoreFacadeFactory;
import app.di3.FingerprintAuthenticatorFactory;
import app.di3.GenerateKeySubcomponent;
import app.di3.NotificationsRepositoryFactory;
import app.di3.PinStorageFactory;
import app.di3.PinModule;
import app.di3.KeyPairStorageFactory;
import app.di3.SessionTrackerFactory;
import app.di3.PushProcessingSubcomponent;
import app.di3.ApiFacadeFactory;
import app.di3.SdkModule;
import app.di3.ClientApiFactory;
import app.di3.FingerprintManagerFactory;
import app.di3.ReceiveNotificationUseCaseFactory;
import app.di3.SenderRepositoryFactory;
import app.di4.BindDeviceModule;
import app.di4.BindDeviceViewFactory;
import app.di4.BindDeviceSubcomponent;
import app.di4.ConfirmByPinSubcomponent;
import app.di4.ConfirmNotificationModule;
import app.di4.ConfirmNotificationViewFactory;
import app.di4.ConfirmNotificationSubcomponent;
import app.di4.DetailsImageModule;
import app.di4.DetailsImageViewFactory;
import app.di4.DetailsImageSubcomponent;
import app.di4.DetailsImageViewModelFactory;
import app.di4.EnterPinSubcomponent;
import app.di4.NotificationModule;
import app.di4.NotificationProviderLiveDataFactory;
import app.di4.NotificationProviderModule;
import app.di4.NotificationProviderPresenterFactory;
import app.di4.NotificationProviderSubcomponent;
import app.di4.NotificationViewFactory;
import app.di4.NotificationSubcomponent;
import app.di4.OpenApplicationSubcomponent;
import app.di4.SetPinSubcomponent;
import app.di4.SettingsSubcomponent;
import app.di4.StartSubcomponent;
import app.di.modules.PinSettingsSubcomponent;
import app.di.modules.LocaleSettingsSubcomponent;
import app.di.modules.CodeScreenSubcomponent;
import app.di.modules.ComplainScreenSubcomponent;
import app.di.modules.ComplainViewFactory;
import app.di.modules.ComplainViewModelFactory;
import app.di.modules.FingerprintDialogSubcomponent;
import app.di.modules.EditorTextActionCallbackFactory;
import app.di.modules.EditorTextMessagesFactory;
import app.di.modules.EnterOtpModule;
import app.di.modules.EnterOtpPhoneNumberFactory;
import app.di.modules.EnterOtpViewFactory;
import app.di.modules.EnterOtpViewModelProvider;
import app.di.modules.MessageIdModule;
import app.di.modules.NotificationComplainModule;
import app.di.modules.NotificationProviderAltModule;
import app.di.modules.NotificationProviderAltViewFactory;
import app.di.modules.NotificationProviderAltViewModelFactory;
import app.di.modules.NotificationProviderViewFactory;
import app.di.modules.NotificationProviderViewModelProvider;
import app.di.modules.OtpScreenSubcomponent;
import app.di.modules.ProviderScreenSubcomponent;
import app.di.modules.ScreenSubcomponent;
import app.factory.context.ContextProviderFactory;
import app.factory.context.DefaultPreferencesProvider;
import app.generated.PushAppMembersInjector;
import app.keypair.KeyPairManager;
import app.keypair.KeyPairStorage;
import app.launch.OpenApplicationMembersInjector;
import app.launch.StartMembersInjector;
import app.notification.activity.DetailsImageMembersInjector;
import app.notification.activity.NotificationMembersInjector;
import app.notification.ui.ComplainFragment;
import app.notification.ui.ComplainFragmentMembersInjector;
import app.notification.ui.ComplainView;
import app.notification.ui.EditorTextFragment;
import app.notification.ui.EditorTextFragmentMembersInjector;
import app.notification2.NotificationView;
import app.notification2.DetailsImageView;
import app.notification4.NotificationProviderBottomSheetMembersInjector;
import app.notification4.NotificationProviderBottomSheet;
import app.notification4.NotificationProviderDialog;
import app.notification4.NotificationProviderDialogMembersInjector;
import app.notification5.NotificationAdapterFactory;
import app.notification5.NotificationAdapter;
import app.notificationprovider.NotificationProviderMembersInjector;
import app.push2.GenerateKeyServiceMembersInjector;
import app.push2.PushProcessingServiceMembersInjector;
import app.security.FieldMembersInjector;
import app.security.PinSettingsFragment;
import app.security.SecuritySettings;
import app.sender.SendTextMessageUseCase;
import app.sender.SendTextMessageUseCaseFactory;
import app.signing.SigningHelper;
import app.ui.base.BaseBindingPreferenceFragmentMembersInjector;
import app.ui.base.SessionActivityMembersInjector;
import app.ui.contracts.NotificationProviderView;
import app.factory.BindDeviceViewModelFactory;
import app.factory.ConfirmNotificationViewModelFactory;
import app.factory.EnterOtpViewModelFactory;
import app.factory.NotificationComplainViewModelFactory;
import app.factory.NotificationProviderViewModelFactory;
import app.factory.NotificationViewModelFactory;
import app.factory.NotificationProviderViewModelFactoryFactory;
import auth.otp.BindDeviceActivityMembersInjector;
import auth.otp.BindSessionView;
import auth.otp.EnterOtpFragment;
import auth.otp.EnterOtpFragmentMembersInjector;
import auth.otp.EnterOtpView;
import fingerprint.FingerprintAuthenticator;
import locale.LocaleSettingsFragment;
import messaging.Sender;
import notification.NotificationUseCaseFactory;
import notification.ReceiveNotificationUseCase;
import notification.UnreceivedNotificationsUseCase;
import notifications.NotificationsRepository;
import notifications.SenderRepository;
import android.arch.paging.PagedList;
import pin.PinStorage;
import pin.SessionTracker;
import registration.api.RegistrationRepository;
import storage.IdStore;

/**
 * App dependency injection component.
 */
public final class PushAppComponent implements AppComponent {

    /**
     * These factory fields are held by their concrete factory types and are not wrapped in
     * DoubleCheck. In the code shown, pinStorageProvider and securitySettingsProvider feed only
     * sessionTrackerProvider. contextProvider, idStoreProvider, signerProvider and
     * receiveNotificationUseCaseProvider are also handed into the provider chain that
     * NotificationProviderInjector builds.
     */
    private AppContextFactory contextProvider;
    private PinStorageFactory pinStorageProvider;
    private SecuritySettingsFactory securitySettingsProvider;
    private IdStoreFactory idStoreProvider;
    private ReceiveNotificationUseCaseFactory receiveNotificationUseCaseProvider;
    private SignerFactory signerProvider;
    /**
     * Wraps the exact PushApp passed to Builder.setApp. The pushApp field below holds the same
     * object, so appContext() and the provider chain both start from one application instance.
     */
    private Provider<PushApp> pushAppProvider;
    private Provider<ApiFacade> apiFacadeProvider;
    private Provider<DefaultPreferencesProvider> prefsProvider;
    private Provider<NotificationsRepository> notificationsRepositoryProvider;
    private Provider<KeyPairStorage> keyStoreProvider;
    private Provider<CoreFacade> coreFacadeProvider;
    private Provider<SessionTracker> sessionTrackerProvider;
    private Provider<SenderRepository> senderRepositoryProvider;
    /**
     * There is one builder provider per injectable class. get() on each creates a new subcomponent
     * builder, and activityInjectors() puts these providers into its class-keyed map, so every
     * injection of a screen or service runs on a builder and an injector of its own.
     */
    private Provider<StartSubcomponent.StartSubcomponentBuilder> startBuilderProvider;
    private Provider<OpenApplicationSubcomponent.OpenApplicationSubcomponentBuilder> openApplicationBuilderProvider;
    private Provider<NotificationProviderSubcomponent.NotificationProviderSubcomponentBuilder> notificationProviderBuilderProvider;
    private Provider<BindDeviceSubcomponent.BindDeviceSubcomponentBuilder> bindDeviceBuilderProvider;
    private Provider<NotificationSubcomponent.NotificationSubcomponentBuilder> notificationBuilderProvider;
    private Provider<DetailsImageSubcomponent.DetailsImageSubcomponentBuilder> detailsImageBuilderProvider;
    private Provider<SetPinSubcomponent.SetPinSubcomponentBuilder> setPinBuilderProvider;
    private Provider<EnterPinSubcomponent.EnterPinSubcomponentBuilder> enterPinBuilderProvider;
    private Provider<ConfirmByPinSubcomponent.ConfirmByPinSubcomponentBuilder> confirmByPinBuilderProvider;
    private Provider<SettingsSubcomponent.SettingsSubcomponentBuilder> settingsBuilderProvider;
    private Provider<ConfirmNotificationSubcomponent.ConfirmNotificationSubcomponentBuilder> confirmNotificationBuilderProvider;
    private Provider<OtpScreenSubcomponent.Builder> otpScreenBuilderProvider;
    private Provider<CodeScreenSubcomponent.Builder> codeScreenBuilderProvider;
    private Provider<ComplainScreenSubcomponent.Builder> complainScreenBuilderProvider;
    private Provider<ScreenSubcomponent.Builder> screenBuilderProvider;
    private Provider<ProviderScreenSubcomponent.Builder> providerScreenBuilderProvider;
    private Provider<PinSettingsSubcomponent.Builder> pinSettingsBuilderProvider;
    private Provider<LocaleSettingsSubcomponent.Builder> localeSettingsBuilderProvider;
    private Provider<FingerprintDialogSubcomponent.Builder> fingerprintDialogBuilderProvider;
    private Provider<PushProcessingSubcomponent.PushProcessingBuilder> pushProcessingBuilderProvider;
    private Provider<GenerateKeySubcomponent.GenerateKeyBuilder> generateKeyBuilderProvider;
    /**
     * Copies of the Builder's values. Helper methods such as appContext(), pinStorage(),
     * securitySettings() and clientApi() read these fields and call the factories' provideInstance
     * directly, so they do not go through the provider fields above.
     */
    private PushApp pushApp;
    private SdkModule sdkModule;
    private CoreModule coreModule;
    private PinModule pinModule;
    private ApiModule apiModule;

    /**
     * The fields are copied before initialize runs. initialize reads the modules and the
     * application from the builder rather than from these fields, so both routes see the same
     * objects.
     */
    private PushAppComponent(Builder builder) {
        this.sdkModule = builder.sdkModule;
        this.pushApp = builder.pushApp;
        this.coreModule = builder.coreModule;
        this.pinModule = builder.pinModule;
        this.apiModule = builder.apiModule;
        // initialize only links providers and never calls get(), so no dependency is created until
        // an injection or a helper method first asks for it.
        initialize(builder);
    }

    /**
     * Reads apiFacadeProvider, so this may only run after initialize. Each call yields a new result
     * from ClientApiFactory.
     */
    private ClientApi clientApi() {
        return ClientApiFactory.provideInstance(apiModule, apiFacadeProvider.get());
    }

    /**
     * Creates a new SigningHelper over a new Signer from signer(). injectApp is its only caller
     * and passes the helper to the application as the key utils initializer. Because signer()
     * calls keyStoreProvider.get(), this call also forces the shared key storage to exist.
     */
    private SigningHelper signingHelper() {
        return new SigningHelper(signer());
    }

    /**
     * Builds a new class-keyed map on every call. Each value is one of the builder providers set
     * in initialize, so a dispatcher that finds a class here calls get() for a new builder, seeds
     * it with the instance, builds the subcomponent and injects. For example, a StartActivity
     * leads to startBuilderProvider, then a new StartSubcomponentBuilder, then
     * StartInjector.inject. Screen classes and both service classes share this one map, and every
     * dispatcher in this component is built over it, so a class left out here cannot be injected
     * by any of them.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectors() {
        // The size hint 21 equals the number of put calls. The raw (Provider) casts let each
        // concrete builder provider fit the wildcard value type, which also means the compiler
        // does not check that a key and its provider belong together.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(21).put(StartActivity.class, (Provider) startBuilderProvider).put(OpenApplicationActivity.class, (Provider) openApplicationBuilderProvider).put(NotificationProviderActivity.class, (Provider) notificationProviderBuilderProvider).put(BindDeviceActivity.class, (Provider) bindDeviceBuilderProvider).put(NotificationActivity.class, (Provider) notificationBuilderProvider).put(DetailsImageActivity.class, (Provider) detailsImageBuilderProvider).put(SetPinActivity.class, (Provider) setPinBuilderProvider).put(EnterPinActivity.class, (Provider) enterPinBuilderProvider).put(ConfirmByPinActivity.class, (Provider) confirmByPinBuilderProvider).put(SettingsActivity.class, (Provider) settingsBuilderProvider).put(ConfirmNotificationActivity.class, (Provider) confirmNotificationBuilderProvider).put(EnterOtpFragment.class, (Provider) otpScreenBuilderProvider).put(EditorTextFragment.class, (Provider) codeScreenBuilderProvider).put(ComplainFragment.class, (Provider) complainScreenBuilderProvider).put(NotificationProviderBottomSheet.class, (Provider) screenBuilderProvider).put(NotificationProviderDialog.class, (Provider) providerScreenBuilderProvider).put(PinSettingsFragment.class, (Provider) pinSettingsBuilderProvider).put(LocaleSettingsFragment.class, (Provider) localeSettingsBuilderProvider).put(FingerprintDialogFragment.class, (Provider) fingerprintDialogBuilderProvider).put(PushProcessingIntentService.class, (Provider) pushProcessingBuilderProvider).put(GenerateKeyService.class, (Provider) generateKeyBuilderProvider).build();
    }

    /**
     * Asks ReceiveNotificationUseCaseFactory again on each call. The core facade it receives is the memoized one,
     * shared across the component.
     */
    private ReceiveNotificationUseCase receiveNotificationUseCase() {
        return ReceiveNotificationUseCaseFactory.provideInstance(sdkModule, coreFacadeProvider.get());
    }

    /**
     * Each call creates a new RegistrationRepository over a new ClientApi from clientApi().
     */
    private RegistrationRepository registrationRepository() {
        return new RegistrationRepository(clientApi());
    }

    /**
     * Calls SecuritySettingsFactory.provideInstance with coreModule and the application context on
     * every call, and this class keeps no instance. The callers are the Start, OpenApplication,
     * SetPin, EnterPin, ConfirmNotification and FingerprintDialog injectors, and each takes
     * whatever that call returns.
     */
    private SecuritySettings securitySettings() {
        return SecuritySettingsFactory.provideInstance(coreModule, appContext());
    }

    /**
     * Called by most injectors and by injectApp. Every call goes back to IdStoreFactory with the
     * shared core facade.
     */
    private IdStore idStore() {
        return IdStoreFactory.provideInstance(sdkModule, coreFacadeProvider.get());
    }

    /**
     * Runs once, from the constructor. The builder providers come first and take no inputs, so
     * their position among themselves does not matter; only the dependency chain after them has a
     * required order.
     */
    private void initialize(final Builder builder) {
        // get() returns a new builder every time and caches none, so two StartActivity instances
        // are injected by two unrelated StartInjector objects. The same holds for every builder
        // provider assigned below.
        this.startBuilderProvider = new Provider<StartSubcomponent.StartSubcomponentBuilder>() {
            @Override
            public StartSubcomponent.StartSubcomponentBuilder get() {
                return new StartSubcomponentBuilder();
            }
        };
        this.openApplicationBuilderProvider = new Provider<OpenApplicationSubcomponent.OpenApplicationSubcomponentBuilder>() {
            @Override
            public OpenApplicationSubcomponent.OpenApplicationSubcomponentBuilder get() {
                return new OpenApplicationSubcomponentBuilder();
            }

        };
        this.notificationProviderBuilderProvider = new Provider<NotificationProviderSubcomponent.NotificationProviderSubcomponentBuilder>() {
            @Override
            public NotificationProviderSubcomponent.NotificationProviderSubcomponentBuilder get() {
                return new NotificationProviderSubcomponentBuilder();
            }

        };
        this.bindDeviceBuilderProvider = new Provider<BindDeviceSubcomponent.BindDeviceSubcomponentBuilder>() {
            @Override
            public BindDeviceSubcomponent.BindDeviceSubcomponentBuilder get() {
                return new BindDeviceSubcomponentBuilder();
            }

        };
        this.notificationBuilderProvider = new Provider<NotificationSubcomponent.NotificationSubcomponentBuilder>() {
            @Override
            public NotificationSubcomponent.NotificationSubcomponentBuilder get() {
                return new NotificationSubcomponentBuilder();
            }

        };
        this.detailsImageBuilderProvider = new Provider<DetailsImageSubcomponent.DetailsImageSubcomponentBuilder>() {
            @Override
            public DetailsImageSubcomponent.DetailsImageSubcomponentBuilder get() {
                return new DetailsImageSubcomponentBuilder();
            }

        };
        this.setPinBuilderProvider = new Provider<SetPinSubcomponent.SetPinSubcomponentBuilder>() {
            @Override
            public SetPinSubcomponent.SetPinSubcomponentBuilder get() {
                return new SetPinSubcomponentBuilder();
            }

        };
        this.enterPinBuilderProvider = new Provider<EnterPinSubcomponent.EnterPinSubcomponentBuilder>() {
            @Override
            public EnterPinSubcomponent.EnterPinSubcomponentBuilder get() {
                return new EnterPinSubcomponentBuilder();
            }

        };
        this.confirmByPinBuilderProvider = new Provider<ConfirmByPinSubcomponent.ConfirmByPinSubcomponentBuilder>() {
            @Override
            public ConfirmByPinSubcomponent.ConfirmByPinSubcomponentBuilder get() {
                return new ConfirmByPinSubcomponentBuilder();
            }

        };
        this.settingsBuilderProvider = new Provider<SettingsSubcomponent.SettingsSubcomponentBuilder>() {
            @Override
            public SettingsSubcomponent.SettingsSubcomponentBuilder get() {
                return new SettingsSubcomponentBuilder();
            }

        };
        this.confirmNotificationBuilderProvider = new Provider<ConfirmNotificationSubcomponent.ConfirmNotificationSubcomponentBuilder>() {
            @Override
            public ConfirmNotificationSubcomponent.ConfirmNotificationSubcomponentBuilder get() {
                return new ConfirmNotificationSubcomponentBuilder();
            }

        };
        this.otpScreenBuilderProvider = new Provider<OtpScreenSubcomponent.Builder>() {
            @Override
            public OtpScreenSubcomponent.Builder get() {
                return new OtpScreenSubcomponentBuilder();
            }

        };
        this.codeScreenBuilderProvider = new Provider<CodeScreenSubcomponent.Builder>() {
            @Override
            public CodeScreenSubcomponent.Builder get() {
                return new CodeScreenSubcomponentBuilder();
            }

        };
        this.complainScreenBuilderProvider = new Provider<ComplainScreenSubcomponent.Builder>() {
            @Override
            public ComplainScreenSubcomponent.Builder get() {
                return new ComplainScreenSubcomponentBuilder();
            }

        };
        this.screenBuilderProvider = new Provider<ScreenSubcomponent.Builder>() {
            @Override
            public ScreenSubcomponent.Builder get() {
                return new ScreenSubcomponentBuilder();
            }

        };
        this.providerScreenBuilderProvider = new Provider<ProviderScreenSubcomponent.Builder>() {
            @Override
            public ProviderScreenSubcomponent.Builder get() {
                return new ProviderScreenSubcomponentBuilder();
            }

        };
        this.pinSettingsBuilderProvider = new Provider<PinSettingsSubcomponent.Builder>() {
            @Override
            public PinSettingsSubcomponent.Builder get() {
                return new PinSettingsSubcomponentBuilder();
            }

        };
        this.localeSettingsBuilderProvider = new Provider<LocaleSettingsSubcomponent.Builder>() {
            @Override
            public LocaleSettingsSubcomponent.Builder get() {
                return new LocaleSettingsSubcomponentBuilder();
            }

        };
        this.fingerprintDialogBuilderProvider = new Provider<FingerprintDialogSubcomponent.Builder>() {
            @Override
            public FingerprintDialogSubcomponent.Builder get() {
                return new FingerprintDialogSubcomponentBuilder();
            }

        };
        this.pushProcessingBuilderProvider = new Provider<PushProcessingSubcomponent.PushProcessingBuilder>() {
            @Override
            public PushProcessingSubcomponent.PushProcessingBuilder get() {
                return new PushProcessingServiceSubcomponentBuilder();
            }

        };
        this.generateKeyBuilderProvider = new Provider<GenerateKeySubcomponent.GenerateKeyBuilder>() {
            @Override
            public GenerateKeySubcomponent.GenerateKeyBuilder get() {
                return new GenerateKeyServiceSubcomponentBuilder();
            }

        };
        // Order matters throughout this method. Each create call captures the provider objects it
        // is handed, so every provider must be assigned before any factory that takes it.
        // pushAppProvider feeds contextProvider, and contextProvider in turn feeds prefsProvider,
        // pinStorageProvider and securitySettingsProvider. Moving a line above one of its inputs would pass a
        // still-null field to the factory, and the failure would surface only when that factory's
        // get() runs.
        this.pushAppProvider = InstanceFactory.create(builder.pushApp);
        this.contextProvider = AppContextFactory.create(builder.coreModule, this.pushAppProvider);
        // DoubleCheck memoizes: the first get() builds the value and every later get() on this
        // component returns that same instance. The wrapped providers are apiFacadeProvider,
        // prefsProvider, coreFacadeProvider, sessionTrackerProvider, keyStoreProvider,
        // senderRepositoryProvider and notificationsRepositoryProvider. Their values are shared by every screen and
        // service this component injects. The factories left unwrapped (contextProvider, pinStorageProvider,
        // securitySettingsProvider, idStoreProvider, signerProvider, receiveNotificationUseCaseProvider) get no caching from this
        // class.
        this.apiFacadeProvider = DoubleCheck.provider(ApiFacadeFactory.create(builder.apiModule));
        this.prefsProvider = DoubleCheck.provider(ContextProviderFactory.create(this.contextProvider));
        // coreFacadeProvider needs both apiFacadeProvider and prefsProvider already assigned. It is
        // also the input of keyStoreProvider, senderRepositoryProvider, notificationsRepositoryProvider,
        // idStoreProvider and receiveNotificationUseCaseProvider, so it has to stay between those two groups.
        this.coreFacadeProvider = DoubleCheck.provider(CoreFacadeFactory.create(builder.sdkModule, this.contextProvider, this.apiFacadeProvider, this.prefsProvider));
        // Unwrapped, so each get() asks PinStorageFactory again. In the code shown, only
        // sessionTrackerProvider reads this provider; pinStorage() calls
        // PinStorageFactory.provideInstance directly instead.
        this.pinStorageProvider = PinStorageFactory.create(builder.pinModule, this.contextProvider);
        // Like pinStorageProvider, this is only an input to sessionTrackerProvider here.
        // securitySettings() resolves settings through SecuritySettingsFactory.provideInstance
        // without this provider.
        this.securitySettingsProvider = SecuritySettingsFactory.create(builder.coreModule, this.contextProvider);
        // Depends on pinStorageProvider and securitySettingsProvider, which is why those two are created on the two
        // lines before it.
        this.sessionTrackerProvider = DoubleCheck.provider(SessionTrackerFactory.create(builder.pinModule, this.pushAppProvider, this.pinStorageProvider, this.securitySettingsProvider));
        // The first get() on keyStoreProvider, senderRepositoryProvider or
        // notificationsRepositoryProvider also calls into coreFacadeProvider, which builds the
        // shared core facade if no earlier call has done so.
        this.keyStoreProvider = DoubleCheck.provider(KeyPairStorageFactory.create(builder.sdkModule, this.coreFacadeProvider));
        this.senderRepositoryProvider = DoubleCheck.provider(SenderRepositoryFactory.create(builder.sdkModule, this.coreFacadeProvider));
        this.notificationsRepositoryProvider = DoubleCheck.provider(NotificationsRepositoryFactory.create(builder.sdkModule, this.coreFacadeProvider));
        // Unwrapped. It is used only as an input to the NotificationProviderInjector chain;
        // idStore() instead calls IdStoreFactory.provideInstance directly with the memoized core
        // facade.
        this.idStoreProvider = IdStoreFactory.create(builder.sdkModule, this.coreFacadeProvider);
        // Wraps keyStoreProvider itself, not a key store value, so it must come after
        // keyStoreProvider is assigned. The key store is then resolved only when signerProvider is
        // used.
        this.signerProvider = SignerFactory.create(this.keyStoreProvider);
        // Read only by viewModelFactoryFactory inside NotificationProviderInjector. The other
        // notification-provider screens and the push service call receiveNotificationUseCase()
        // instead.
        this.receiveNotificationUseCaseProvider = ReceiveNotificationUseCaseFactory.create(builder.sdkModule, this.coreFacadeProvider);
    }

    /**
     * idStore(), pinStorage(), registrationRepository() and signingHelper() call their
     * factories again on every invocation, and this class caches none of their results. Only
     * sessionTrackerProvider.get() returns the instance that the SessionActivity-based screens also
     * receive.
     */
    private PushApp injectApp(PushApp app) {
        // Both dispatchers are built over activityInjectors(). The service dispatcher can inject
        // PushProcessingIntentService and GenerateKeyService because those classes are keys in
        // that same map. The second, empty map means nothing is bound by class name.
        PushAppMembersInjector.injectActivityInjector(app, activityDispatcher());
        PushAppMembersInjector.injectServiceInjector(app, serviceDispatcher());
        // idStore() is the first step of injectApp that reaches coreFacadeProvider.get(), so the
        // shared core facade is created here when nothing has asked for it before.
        PushAppMembersInjector.injectClientIdStorage(app, idStore());
        PushAppMembersInjector.injectPinStorage(app, pinStorage());
        PushAppMembersInjector.injectSessionTracker(app, this.sessionTrackerProvider.get());
        PushAppMembersInjector.injectRegistrationRepository(app, registrationRepository());
        // signingHelper() goes through signer() and keyStoreProvider, so the memoized key storage
        // exists by the time injectApp returns.
        PushAppMembersInjector.injectKeyUtilsInitializer(app, signingHelper());
        return app;
    }

    /**
     * Entry point for creating the component. The returned builder needs setApp before build();
     * the modules need no setup because build() creates them.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Returns a new Signer per call, always over the one memoized KeyPairStorage. The signing
     * helper, the unreceived-notification use cases, the confirm-notification factory and the
     * complain screen each receive their own Signer, but all of them sign with the same storage.
     */
    private Signer signer() {
        return new Signer(this.keyStoreProvider.get());
    }

    /**
     * Reads the pushApp field rather than pushAppProvider. Both hold the object from setApp, so
     * contexts obtained here and through contextProvider come from the same application. Nothing
     * is cached.
     */
    private Context appContext() {
        return AppContextFactory.provideInstance(this.coreModule, this.pushApp);
    }

    /**
     * Returns a new dispatcher per call. injectApp is its only caller, so one inject(PushApp)
     * gives the application one instance.
     */
    private DispatchingAndroidInjector<Activity> activityDispatcher() {
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectors(), (Map) Collections.emptyMap());
    }

    /**
     * Typed for Service, yet built from the same map as activityDispatcher; the two service keys
     * in that map make it usable. A service class missing from the map is rejected, as with any
     * other missing key.
     */
    private DispatchingAndroidInjector<Service> serviceDispatcher() {
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectors(), (Map) Collections.emptyMap());
    }

    /**
     * Resolved from the application context on each call. It is used only by fingerprintAuthenticator().
     */
    private FingerprintManagerCompat fingerprintManager() {
        return FingerprintManagerFactory.provideInstance(this.coreModule, appContext());
    }

    /**
     * Each call builds a new FingerprintAuthenticator over a new fingerprint manager.
     */
    private FingerprintAuthenticator fingerprintAuthenticator() {
        return FingerprintAuthenticatorFactory.provideInstance(this.coreModule, fingerprintManager());
    }

    /**
     * Resolved from pinModule and the application context on each call; no instance is kept
     * here.
     */
    private PinStorage pinStorage() {
        return PinStorageFactory.provideInstance(this.pinModule, appContext());
    }

    /**
     * Public entry point: fills the application's fields through injectApp. A repeated call builds
     * new dispatchers and new unmemoized helpers, while the session tracker and the other memoized
     * values stay the same across calls.
     */
    @Override
    public void inject(PushApp app) {
        injectApp(app);
    }

    /**
     * Collects the application and the four modules for the component. This class has no setter
     * for the modules, so build() always creates them; only setApp supplies a value from outside.
     */
    private static final class Builder implements AppComponent.Builder {
        private SdkModule sdkModule;
        private CoreModule coreModule;
        private ApiModule apiModule;
        private PinModule pinModule;
        private PushApp pushApp;

        @Override
        public AppComponent build() {
            // Each module left null gets a default instance. Since nothing here assigns the module
            // fields beforehand, all four are always defaulted.
            if (this.sdkModule == null) {
                this.sdkModule = new SdkModule();
            }
            if (this.coreModule == null) {
                this.coreModule = new CoreModule();
            }
            if (this.apiModule == null) {
                this.apiModule = new ApiModule();
            }
            if (this.pinModule == null) {
                this.pinModule = new PinModule();
            }
            // Throws IllegalStateException naming PushApp if setApp was never called. A null
            // argument never reaches this point, because setApp rejects it at once.
            Preconditions.checkBuilderRequirement(this.pushApp, PushApp.class);
            return new PushAppComponent(this);
        }

        @Override
        public Builder setApp(PushApp application) {
            // checkNotNull throws NullPointerException on null, so a null application fails at the
            // setter rather than at build(). Returning this lets the caller chain
            // setApp(...).build().
            this.pushApp = Preconditions.checkNotNull(application);
            return this;
        }
    }

    /**
     * Receives the StartActivity from the dispatcher through seedInstance. The activity is kept
     * only so build() can check that it was seeded; StartInjector takes nothing from this builder.
     */
    private final class StartSubcomponentBuilder extends StartSubcomponent.StartSubcomponentBuilder {
        private StartActivity activity;

        @Override
        public void seedInstance(StartActivity startActivity) {
            this.activity = Preconditions.checkNotNull(startActivity);
        }

        @Override
        public StartSubcomponent build() {
            // Fails with IllegalStateException if seedInstance has not run on this builder.
            Preconditions.checkBuilderRequirement(this.activity, StartActivity.class);
            return new StartInjector(this);
        }
    }

    /**
     * Holds no state. The activity reaches injectMembers through inject, and every injected value
     * is taken from the outer component at that moment.
     */
    private final class StartInjector implements StartSubcomponent {
        private StartInjector(StartSubcomponentBuilder startSubcomponentBuilder) {
        }

        /**
         * Returns a new dispatcher for framework fragments on each call, built over the same
         * class-keyed map as every other dispatcher here.
         */
        private DispatchingAndroidInjector<Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(PushAppComponent.this.activityInjectors(), (Map) Collections.emptyMap());
        }

        private StartActivity injectMembers(StartActivity startActivity) {
            DaggerActivity_MembersInjector.injectFragmentInjector(startActivity, frameworkFragmentInjector());
            // Start, OpenApplication, SetPin, EnterPin and ConfirmByPin receive the PinStorage
            // from pinStorage(). The SessionActivity-based screens
            // instead receive the shared SessionTracker from sessionTrackerProvider.
            StartMembersInjector.injectPinStorage(startActivity, PushAppComponent.this.pinStorage());
            // Resolved afresh through securitySettings(); this screen does not share that object
            // with the others.
            StartMembersInjector.injectSecuritySettings(startActivity, PushAppComponent.this.securitySettings());
            StartMembersInjector.injectIdStore(startActivity, PushAppComponent.this.idStore());
            return startActivity;
        }

        @Override
        public void inject(StartActivity startActivity) {
            injectMembers(startActivity);
        }
    }

    /**
     * Same seeding pattern as StartSubcomponentBuilder; the stored activity serves only build()'s
     * requirement check.
     */
    private final class OpenApplicationSubcomponentBuilder extends OpenApplicationSubcomponent.OpenApplicationSubcomponentBuilder {
        private OpenApplicationActivity activity;

        @Override
        public void seedInstance(OpenApplicationActivity startActivity) {
            this.activity = Preconditions.checkNotNull(startActivity);
        }

        @Override
        public OpenApplicationSubcomponent build() {
            Preconditions.checkBuilderRequirement(this.activity, OpenApplicationActivity.class);
            return new OpenApplicationInjector(this);
        }
    }

    /**
     * Stateless like StartInjector: the constructor ignores the builder it receives.
     */
    private final class OpenApplicationInjector implements OpenApplicationSubcomponent {
        private OpenApplicationInjector(OpenApplicationSubcomponentBuilder startSubcomponentBuilder) {
        }

        private DispatchingAndroidInjector<Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(PushAppComponent.this.activityInjectors(), (Map) Collections.emptyMap());
        }

        /**
         * Sets the fragment dispatcher first, then pin storage, settings, the two repositories and
         * the id store. Only the repositories are shared instances; the other values come from
         * uncached helper calls.
         */
        private OpenApplicationActivity injectMembers(OpenApplicationActivity startActivity) {
            DaggerActivity_MembersInjector.injectFragmentInjector(startActivity, frameworkFragmentInjector());
            OpenApplicationMembersInjector.injectPinStorage(startActivity, PushAppComponent.this.pinStorage());
            OpenApplicationMembersInjector.injectSecuritySettings(startActivity, PushAppComponent.this.securitySettings());
            // senderRepositoryProvider and notificationsRepositoryProvider are memoized, so this activity sees the
            // same repositories as the notification screens.
            OpenApplicationMembersInjector.injectSenderRepository(startActivity, PushAppComponent.this.senderRepositoryProvider.get());
            OpenApplicationMembersInjector.injectNotificationsRepository(startActivity, PushAppComponent.this.notificationsRepositoryProvider.get());
            OpenApplicationMembersInjector.injectIdStore(startActivity, PushAppComponent.this.idStore());
            return startActivity;
        }

        @Override
        public void inject(OpenApplicationActivity startActivity) {
            injectMembers(startActivity);
        }
    }

    /**
     * Defaults the app.di4 NotificationProviderModule in build(), before the activity check. No
     * module setter exists here, so every injector gets a new module.
     */
    private final class NotificationProviderSubcomponentBuilder extends NotificationProviderSubcomponent.NotificationProviderSubcomponentBuilder {
        private NotificationProviderActivity activity;
        private NotificationProviderModule module;

        @Override
        public void seedInstance(NotificationProviderActivity notificationProviderActivity) {
            this.activity = Preconditions.checkNotNull(notificationProviderActivity);
        }

        @Override
        public NotificationProviderSubcomponent build() {
            if (this.module == null) {
                this.module = new NotificationProviderModule();
            }
            Preconditions.checkBuilderRequirement(this.activity, NotificationProviderActivity.class);
            return new NotificationProviderInjector(this);
        }
    }

    /**
     * Injects NotificationProviderActivity by two routes. Helper methods build the view model
     * directly on each call, while initialize links a provider chain that ends in
     * liveDataProvider. That provider is memoized per injector, and each dispatch creates a new
     * injector, so the live data is built once per injection.
     */
    private final class NotificationProviderInjector implements NotificationProviderSubcomponent {
        /**
         * Memoized LiveData of paged Sender lists. It is the only provider field that
         * injectMembers reads; activityProvider through viewModelFactoryFactory exist only to feed
         * it.
         */
        private Provider<LiveData<PagedList<Sender>>> liveDataProvider;
        private Provider<NotificationProviderActivity> activityProvider;
        /**
         * activity and module are copied from the builder for providerView() and
         * providerViewModel(). The provider chain reads the same values from the builder in
         * initialize.
         */
        private NotificationProviderActivity activity;
        private NotificationProviderModule module;
        /**
         * The app.di4 factory, written fully qualified because the imported
         * NotificationProviderViewModelFactory is the app.factory class that providerFactory()
         * returns and viewModelFactoryFactory provides.
         */
        private app.di4.NotificationProviderViewModelFactory viewModelFactory;
        private NotificationProviderPresenterFactory presenterFactory;
        private NotificationUseCaseFactory useCaseFactory;
        private SendTextMessageUseCaseFactory sendTextMessageUseCaseFactory;
        private NotificationProviderViewModelFactoryFactory viewModelFactoryFactory;

        private NotificationProviderInjector(PushAppComponent.NotificationProviderSubcomponentBuilder notificationProviderSubcomponentBuilder) {
            this.activity = notificationProviderSubcomponentBuilder.activity;
            this.module = notificationProviderSubcomponentBuilder.module;
            initialize(notificationProviderSubcomponentBuilder);
        }

        /**
         * Creates a new use case per call over the shared sender repository and the application
         * context from appContext().
         */
        private SendTextMessageUseCase sendTextMessageUseCase() {
            return new SendTextMessageUseCase(PushAppComponent.this.senderRepositoryProvider.get(), PushAppComponent.this.appContext());
        }

        private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(PushAppComponent.this.activityInjectors(), (Map) Collections.emptyMap());
        }

        private DispatchingAndroidInjector<Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(PushAppComponent.this.activityInjectors(), (Map) Collections.emptyMap());
        }

        /**
         * Creates a new use case per call from the shared notifications repository, a fresh id
         * store and a new Signer over the shared key storage.
         */
        private UnreceivedNotificationsUseCase unreceivedNotificationsUseCase() {
            return new UnreceivedNotificationsUseCase(PushAppComponent.this.notificationsRepositoryProvider.get(), PushAppComponent.this.idStore(), PushAppComponent.this.signer());
        }

        /**
         * Calls provideChecked with the module and the seeded activity on each call; nothing is
         * stored.
         */
        private NotificationProviderView providerView() {
            return NotificationProviderPresenterFactory.provideChecked(module, activity);
        }

        /**
         * Each call builds a new view and a new factory and passes them with the activity to
         * provideChecked; injectMembers calls this once. The liveDataProvider chain does not call
         * this method; it reaches its view model through viewModelFactory instead.
         */
        private NotificationProviderViewModel providerViewModel() {
            return app.di4.NotificationProviderViewModelFactory.provideChecked(module, providerView(), activity, providerFactory());
        }

        /**
         * Builds the app.factory view model factory from seven inputs. These are two new use
         * cases, both shared repositories, a new app.notification5 NotificationAdapter, a new
         * receive use case and a fresh id store. It constructs directly what
         * viewModelFactoryFactory supplies through providers in initialize.
         */
        private NotificationProviderViewModelFactory providerFactory() {
            return new NotificationProviderViewModelFactory(unreceivedNotificationsUseCase(), sendTextMessageUseCase(), PushAppComponent.this.senderRepositoryProvider.get(), PushAppComponent.this.notificationsRepositoryProvider.get(), new NotificationAdapter(), PushAppComponent.this.receiveNotificationUseCase(), PushAppComponent.this.idStore());
        }

        /**
         * The order is fixed by dependencies. activityProvider must come first, because
         * presenterFactory and viewModelFactory take it. useCaseFactory and sendTextMessageUseCaseFactory
         * must precede viewModelFactoryFactory, viewModelFactoryFactory precedes viewModelFactory, and liveDataProvider
         * comes last. Outer-component providers are passed as Provider objects rather than values,
         * so they are resolved only when the chain is first evaluated.
         */
        private void initialize(PushAppComponent.NotificationProviderSubcomponentBuilder notificationProviderSubcomponentBuilder) {
            this.activityProvider = InstanceFactory.create(notificationProviderSubcomponentBuilder.activity);
            this.presenterFactory = NotificationProviderPresenterFactory.create(notificationProviderSubcomponentBuilder.module, this.activityProvider);
            this.useCaseFactory = NotificationUseCaseFactory.create(PushAppComponent.this.notificationsRepositoryProvider, PushAppComponent.this.idStoreProvider, PushAppComponent.this.signerProvider);
            this.sendTextMessageUseCaseFactory = SendTextMessageUseCaseFactory.create(PushAppComponent.this.senderRepositoryProvider, PushAppComponent.this.contextProvider);
            this.viewModelFactoryFactory = NotificationProviderViewModelFactoryFactory.create(this.useCaseFactory, this.sendTextMessageUseCaseFactory, PushAppComponent.this.senderRepositoryProvider, PushAppComponent.this.notificationsRepositoryProvider, NotificationAdapterFactory.create(), PushAppComponent.this.receiveNotificationUseCaseProvider, PushAppComponent.this.idStoreProvider);
            this.viewModelFactory = app.di4.NotificationProviderViewModelFactory.create(notificationProviderSubcomponentBuilder.module, this.presenterFactory, this.activityProvider, this.viewModelFactoryFactory);
            // DoubleCheck makes the first get() evaluate viewModelFactory and everything behind
            // it; any later get() on this injector returns that first LiveData.
            this.liveDataProvider = DoubleCheck.provider(NotificationProviderLiveDataFactory.create(notificationProviderSubcomponentBuilder.module, this.viewModelFactory));
        }

        private NotificationProviderActivity injectMembers(NotificationProviderActivity notificationProviderActivity) {
            // Order of injection: support and framework fragment dispatchers, the shared session
            // tracker, the directly built view model, then the live data.
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(notificationProviderActivity, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(notificationProviderActivity, frameworkFragmentInjector());
            // This is the shared tracker, the same instance that injectApp gave the application.
            SessionActivityMembersInjector.injectSessionTracker(notificationProviderActivity, PushAppComponent.this.sessionTrackerProvider.get());
            NotificationProviderMembersInjector.injectViewModel(notificationProviderActivity, providerViewModel());
            // The first get() here runs the chain from initialize. The di4 view model factory
            // pulls the presenter, the activity and viewModelFactoryFactory, which in turn asks
            // the outer providers for the repositories, id store, signer and receive use case.
            NotificationProviderMembersInjector.injectNotificationLiveData(notificationProviderActivity, this.liveDataProvider.get());
            return notificationProviderActivity;
        }

        @Override
        public void inject(NotificationProviderActivity notificationProviderActivity) {
            injectMembers(notificationProviderActivity);
        }
    }

    /**
     * Defaults BindDeviceModule in build() and requires the seeded activity; no module setter
     * exists, so each build makes a new module.
     */
    private final class BindDeviceSubcomponentBuilder extends BindDeviceSubcomponent.BindDeviceSubcomponentBuilder {
        private BindDeviceActivity activity;
        private BindDeviceModule module;

        @Override
        public void seedInstance(BindDeviceActivity bindDeviceActivity) {
            this.activity = Preconditions.checkNotNull(bindDeviceActivity);
        }

        @Override
        public BindDeviceSubcomponent build() {
            if (this.module == null) {
                this.module = new BindDeviceModule();
            }
            Preconditions.checkBuilderRequirement(this.activity, BindDeviceActivity.class);
            return new BindDeviceInjector(this);
        }
    }

    /**
     * Keeps the seeded activity and the module for view() and viewModel(), which run during
     * injectMembers.
     */
    private final class BindDeviceInjector implements BindDeviceSubcomponent {
        private BindDeviceActivity activity;
        private BindDeviceModule module;

        private BindDeviceInjector(PushAppComponent.BindDeviceSubcomponentBuilder bindDeviceSubcomponentBuilder) {
            this.activity = bindDeviceSubcomponentBuilder.activity;
            this.module = bindDeviceSubcomponentBuilder.module;
        }

        /**
         * view() and viewModelFactory() are evaluated afresh on each call; injectMembers calls
         * this once per injection.
         */
        private BindDeviceViewModel viewModel() {
            return app.di4.BindDeviceViewModelFactory.provideViewModel(this.module, view(), this.activity, viewModelFactory());
        }

        /**
         * Creates a new factory per call, over a new RegistrationRepository and, with it, a new
         * ClientApi from clientApi().
         */
        private BindDeviceViewModelFactory viewModelFactory() {
            return new BindDeviceViewModelFactory(PushAppComponent.this.registrationRepository());
        }

        /**
         * The support-fragment and framework-fragment dispatchers both come from
         * activityInjectors() and are created anew on each call.
         */
        private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(PushAppComponent.this.activityInjectors(), (Map) Collections.emptyMap());
        }

        private DispatchingAndroidInjector<Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(PushAppComponent.this.activityInjectors(), (Map) Collections.emptyMap());
        }

        /**
         * Asks BindDeviceViewFactory for a view from the module and the stored activity on each
         * call; nothing is cached.
         */
        private BindSessionView view() {
            return BindDeviceViewFactory.provideView(this.module, this.activity);
        }

        /**
         * Injects the two fragment dispatchers and the view model only; no SessionTracker is set
         * on this activity.
         */
        private BindDeviceActivity injectMembers(BindDeviceActivity bindDeviceActivity) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(bindDeviceActivity, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(bindDeviceActivity, frameworkFragmentInjector());
            BindDeviceActivityMembersInjector.injectViewModel(bindDeviceActivity, viewModel());
            return bindDeviceActivity;
        }

        @Override
        public void inject(BindDeviceActivity bindDeviceActivity) {
            injectMembers(bindDeviceActivity);
        }
    }

    /**
     * Defaults NotificationModule in build() and requires the seeded activity; a new module is
     * made per build.
     */
    private final class NotificationSubcomponentBuilder extends NotificationSubcomponent.NotificationSubcomponentBuilder {
        private NotificationActivity activity;
        private NotificationModule module;

        @Override
        public void seedInstance(NotificationActivity notificationActivity) {
            this.activity = Preconditions.checkNotNull(notificationActivity);
        }

        @Override
        public NotificationSubcomponent build() {
            if (this.module == null) {
                this.module = new NotificationModule();
            }
            Preconditions.checkBuilderRequirement(this.activity, NotificationActivity.class);
            return new NotificationInjector(this);
        }
    }

    /**
     * Keeps the seeded activity and the module for view() and viewModel().
     */
    private final class NotificationInjector implements NotificationSubcomponent {
        private NotificationActivity activity;
        private NotificationModule module;

        private NotificationInjector(PushAppComponent.NotificationSubcomponentBuilder notificationSubcomponentBuilder) {
            this.activity = notificationSubcomponentBuilder.activity;
            this.module = notificationSubcomponentBuilder.module;
        }

        private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(PushAppComponent.this.activityInjectors(), (Map) Collections.emptyMap());
        }

        private DispatchingAndroidInjector<Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(PushAppComponent.this.activityInjectors(), (Map) Collections.emptyMap());
        }

        /**
         * Creates a new view per call from the module and the stored activity.
         */
        private NotificationView view() {
            return NotificationViewFactory.provideView(this.module, this.activity);
        }

        /**
         * Passes the view, the activity and a new factory to the app.di4
         * NotificationViewModelFactory.provideViewModel; injectMembers calls this once per
         * injection.
         */
        private NotificationViewModel viewModel() {
            return app.di4.NotificationViewModelFactory.provideViewModel(this.module, view(), this.activity, viewModelFactory());
        }

        /**
         * The adapter here is the fully qualified app.notification3 NotificationAdapter, not the
         * imported app.notification5 class that the notification-provider factories receive.
         */
        private NotificationViewModelFactory viewModelFactory() {
            // A new NotificationAdapter each time, alongside the shared sender and notifications
            // repositories.
            return new NotificationViewModelFactory(PushAppComponent.this.senderRepositoryProvider.get(), PushAppComponent.this.notificationsRepositoryProvider.get(), new app.notification3.NotificationAdapter(), PushAppComponent.this.idStore());
        }

        /**
         * Order of injection: fragment dispatchers, then the shared session tracker, then the view
         * model.
         */
        private NotificationActivity injectMembers(NotificationActivity notificationActivity) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(notificationActivity, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(notificationActivity, frameworkFragmentInjector());
            // This activity receives the shared SessionTracker from sessionTrackerProvider.
            SessionActivityMembersInjector.injectSessionTracker(notificationActivity, PushAppComponent.this.sessionTrackerProvider.get());
            NotificationMembersInjector.injectViewModel(notificationActivity, viewModel());
            return notificationActivity;
        }

        @Override
        public void inject(NotificationActivity notificationActivity) {
            injectMembers(notificationActivity);
        }
    }

    /**
     * Defaults DetailsImageModule in build() and requires the seeded DetailsImageActivity.
     */
    private final class DetailsImageSubcomponentBuilder extends DetailsImageSubcomponent.DetailsImageSubcomponentBuilder {
        private DetailsImageActivity activity;
        private DetailsImageModule module;

        @Override
        public void seedInstance(DetailsImageActivity notificationActivity) {
            this.activity = Preconditions.checkNotNull(notificationActivity);
        }

        @Override
        public DetailsImageSubcomponent build() {
            if (this.module == null) {
                this.module = new DetailsImageModule();
            }
            Preconditions.checkBuilderRequirement(this.activity, DetailsImageActivity.class);
            return new DetailsImageInjector(this);
        }
    }

    /**
     * Keeps the seeded activity and the module so view() and viewModel() can use them during
     * injectMembers.
     */
    private final class DetailsImageInjector implements DetailsImageSubcomponent {
        private DetailsImageActivity activity;
        private DetailsImageModule module;

        private DetailsImageInjector(PushAppComponent.DetailsImageSubcomponentBuilder detailsImageSubcomponentBuilder) {
            this.activity = detailsImageSubcomponentBuilder.activity;
            this.module = detailsImageSubcomponentBuilder.module;
        }

        /**
         * No factory object is passed here, unlike the other view-model helpers; the view model
         * comes from the module, a new view and the activity alone.
         */
        private DetailsImageViewModel viewModel() {
            return DetailsImageViewModelFactory.provideViewModel(this.module, view(), this.activity);
        }

        private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(PushAppComponent.this.activityInjectors(), (Map) Collections.emptyMap());
        }

        private DispatchingAndroidInjector<Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(PushAppComponent.this.activityInjectors(), (Map) Collections.emptyMap());
        }

        private DetailsImageView view() {
            return DetailsImageViewFactory.provideView(this.module, this.activity);
        }

        /**
         * Sets the fragment dispatchers, the shared session tracker and the view model, in that
         * order.
         */
        private DetailsImageActivity injectMembers(DetailsImageActivity detailsImageActivity) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(detailsImageActivity, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(detailsImageActivity, frameworkFragmentInjector());
            SessionActivityMembersInjector.injectSessionTracker(detailsImageActivity, PushAppComponent.this.sessionTrackerProvider.get());
            DetailsImageMembersInjector.injectViewModel(detailsImageActivity, viewModel());
            return detailsImageActivity;
        }

        @Override
        public void inject(DetailsImageActivity detailsImageActivity) {
            injectMembers(detailsImageActivity);
        }
    }

    /**
     * Requires the seeded SetPinActivity; the activity is stored only for that check and is not
     * read by SetPinInjector.
     */
    private final class SetPinSubcomponentBuilder extends SetPinSubcomponent.SetPinSubcomponentBuilder {
        private SetPinActivity activity;

        @Override
        public void seedInstance(SetPinActivity setPinActivity) {
            this.activity = Preconditions.checkNotNull(setPinActivity);
        }

        @Override
        public SetPinSubcomponent build() {
            Preconditions.checkBuilderRequirement(this.activity, SetPinActivity.class);
            return new SetPinInjector(this);
        }
    }

    /**
     * Stateless: the constructor ignores the builder, and injectMembers takes every value from the
     * outer component.
     */
    private final class SetPinInjector implements SetPinSubcomponent {
        private SetPinInjector(SetPinSubcomponentBuilder setPinSubcomponentBuilder) {
        }

        private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(PushAppComponent.this.activityInjectors(), (Map) Collections.emptyMap());
        }

        private DispatchingAndroidInjector<Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(PushAppComponent.this.activityInjectors(), (Map) Collections.emptyMap());
        }

        /**
         * After the two fragment dispatchers, the activity gets pin storage and security settings,
         * both from uncached helpers; no SessionTracker is set here.
         */
        private SetPinActivity injectMembers(SetPinActivity setPinActivity) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(setPinActivity, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(setPinActivity, frameworkFragmentInjector());
            SetPinActivityMembersInjector.injectPinStorage(setPinActivity, PushAppComponent.this.pinStorage());
            SetPinActivityMembersInjector.injectSecuritySettings(setPinActivity, PushAppComponent.this.securitySettings());
            return setPinActivity;
        }

        @Override
        public void inject(SetPinActivity setPinActivity) {
            injectMembers(setPinActivity);
        }
    }

    /**
     * Same shape as SetPinSubcomponentBuilder: the stored activity serves only the requirement
     * check in build().
     */
    private final class EnterPinSubcomponentBuilder extends EnterPinSubcomponent.EnterPinSubcomponentBuilder {
        private EnterPinActivity activity;

        @Override
        public void seedInstance(EnterPinActivity enterPinActivity) {
            this.activity = Preconditions.checkNotNull(enterPinActivity);
        }

        @Override
        public EnterPinSubcomponent build() {
            Preconditions.checkBuilderRequirement(this.activity, EnterPinActivity.class);
            return new EnterPinInjector(this);
        }
    }

    /**
     * Stateless, like SetPinInjector.
     */
    private final class EnterPinInjector implements EnterPinSubcomponent {
        private EnterPinInjector(EnterPinSubcomponentBuilder enterPinSubcomponentBuilder) {
        }

        private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(PushAppComponent.this.activityInjectors(), (Map) Collections.emptyMap());
        }

        private DispatchingAndroidInjector<Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(PushAppComponent.this.activityInjectors(), (Map) Collections.emptyMap());
        }

        /**
         * Receives the same members as SetPinActivity: fragment dispatchers, pin storage and
         * security settings.
         */
        private EnterPinActivity injectMembers(EnterPinActivity enterPinActivity) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(enterPinActivity, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(enterPinActivity, frameworkFragmentInjector());
            EnterPinActivityMembersInjector.injectPinStorage(enterPinActivity, PushAppComponent.this.pinStorage());
            EnterPinActivityMembersInjector.injectSecuritySettings(enterPinActivity, PushAppComponent.this.securitySettings());
            return enterPinActivity;
        }

        @Override
        public void inject(EnterPinActivity enterPinActivity) {
            injectMembers(enterPinActivity);
        }
    }

    /**
     * Same seeding pattern: the stored activity only lets build() confirm that seedInstance ran.
     */
    private final class ConfirmByPinSubcomponentBuilder extends ConfirmByPinSubcomponent.ConfirmByPinSubcomponentBuilder {
        private ConfirmByPinActivity activity;

        @Override
        public void seedInstance(ConfirmByPinActivity confirmByPinActivity) {
            this.activity = Preconditions.checkNotNull(confirmByPinActivity);
        }

        @Override
        public ConfirmByPinSubcomponent build() {
            Preconditions.checkBuilderRequirement(this.activity, ConfirmByPinActivity.class);
            return new ConfirmByPinInjector(this);
        }
    }

    /**
     * Stateless; the constructor ignores the builder.
     */
    private final class ConfirmByPinInjector implements ConfirmByPinSubcomponent {
        private ConfirmByPinInjector(ConfirmByPinSubcomponentBuilder confirmByPinSubcomponentBuilder) {
        }

        private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(PushAppComponent.this.activityInjectors(), (Map) Collections.emptyMap());
        }

        private DispatchingAndroidInjector<Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(PushAppComponent.this.activityInjectors(), (Map) Collections.emptyMap());
        }

        /**
         * Gets the fragment dispatchers and pin storage only; unlike SetPin and EnterPin, no
         * security settings are injected.
         */
        private ConfirmByPinActivity injectMembers(ConfirmByPinActivity confirmByPinActivity) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(confirmByPinActivity, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(confirmByPinActivity, frameworkFragmentInjector());
            ConfirmByPinActivityMembersInjector.injectPinStorage(confirmByPinActivity, PushAppComponent.this.pinStorage());
            return confirmByPinActivity;
        }

        @Override
        public void inject(ConfirmByPinActivity confirmByPinActivity) {
            injectMembers(confirmByPinActivity);
        }
    }

    /**
     * Requires the seeded SettingsActivity; nothing else is configured.
     */
    private final class SettingsSubcomponentBuilder extends SettingsSubcomponent.SettingsSubcomponentBuilder {
        private SettingsActivity activity;

        @Override
        public void seedInstance(SettingsActivity settingsActivity) {
            this.activity = Preconditions.checkNotNull(settingsActivity);
        }

        @Override
        public SettingsSubcomponent build() {
            Preconditions.checkBuilderRequirement(this.activity, SettingsActivity.class);
            return new SettingsInjector(this);
        }
    }

    /**
     * Stateless; the constructor ignores the builder.
     */
    private final class SettingsInjector implements SettingsSubcomponent {
        private SettingsInjector(SettingsSubcomponentBuilder settingsSubcomponentBuilder) {
        }

        private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(PushAppComponent.this.activityInjectors(), (Map) Collections.emptyMap());
        }

        private DispatchingAndroidInjector<Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(PushAppComponent.this.activityInjectors(), (Map) Collections.emptyMap());
        }

        /**
         * Besides the two fragment dispatchers, only the shared session tracker is injected into
         * this activity.
         */
        private SettingsActivity injectMembers(SettingsActivity settingsActivity) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(settingsActivity, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(settingsActivity, frameworkFragmentInjector());
            SessionActivityMembersInjector.injectSessionTracker(settingsActivity, PushAppComponent.this.sessionTrackerProvider.get());
            return settingsActivity;
        }

        @Override
        public void inject(SettingsActivity settingsActivity) {
            injectMembers(settingsActivity);
        }
    }

    /**
     * Defaults ConfirmNotificationModule in build() and requires the seeded activity.
     */
    private final class ConfirmNotificationSubcomponentBuilder extends ConfirmNotificationSubcomponent.ConfirmNotificationSubcomponentBuilder {
        private ConfirmNotificationActivity activity;
        private ConfirmNotificationModule module;

        @Override
        public void seedInstance(ConfirmNotificationActivity confirmNotificationActivity) {
            this.activity = Preconditions.checkNotNull(confirmNotificationActivity);
        }

        @Override
        public ConfirmNotificationSubcomponent build() {
            if (this.module == null) {
                this.module = new ConfirmNotificationModule();
            }
            Preconditions.checkBuilderRequirement(this.activity, ConfirmNotificationActivity.class);
            return new ConfirmNotificationInjector(this);
        }
    }

    /**
     * Keeps the seeded activity and the module for view() and viewModel().
     */
    private final class ConfirmNotificationInjector implements ConfirmNotificationSubcomponent {
        private ConfirmNotificationActivity activity;
        private ConfirmNotificationModule module;

        private ConfirmNotificationInjector(PushAppComponent.ConfirmNotificationSubcomponentBuilder confirmNotificationSubcomponentBuilder) {
            this.activity = confirmNotificationSubcomponentBuilder.activity;
            this.module = confirmNotificationSubcomponentBuilder.module;
        }

        /**
         * Passes the view, the activity and a new factory to the app.di4
         * ConfirmNotificationViewModelFactory; nothing is cached between calls.
         */
        private ConfirmNotificationViewModel viewModel() {
            return app.di4.ConfirmNotificationViewModelFactory.provideViewModel(this.module, view(), this.activity, viewModelFactory());
        }

        /**
         * The notifications repository comes before the sender repository here, the reverse of
         * NotificationViewModelFactory's order. The factory then gets a fresh id store and a new
         * Signer.
         */
        private ConfirmNotificationViewModelFactory viewModelFactory() {
            return new ConfirmNotificationViewModelFactory(PushAppComponent.this.notificationsRepositoryProvider.get(), PushAppComponent.this.senderRepositoryProvider.get(), PushAppComponent.this.idStore(), PushAppComponent.this.signer());
        }

        private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(PushAppComponent.this.activityInjectors(), (Map) Collections.emptyMap());
        }

        private DispatchingAndroidInjector<Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(PushAppComponent.this.activityInjectors(), (Map) Collections.emptyMap());
        }

        private ConfirmNotificationView view() {
            return ConfirmNotificationViewFactory.provideView(this.module, this.activity);
        }

        /**
         * Sets the dispatchers, the shared session tracker, the view model and, last, security
         * settings from the uncached helper.
         */
        private ConfirmNotificationActivity injectMembers(ConfirmNotificationActivity confirmNotificationActivity) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(confirmNotificationActivity, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(confirmNotificationActivity, frameworkFragmentInjector());
            SessionActivityMembersInjector.injectSessionTracker(confirmNotificationActivity, PushAppComponent.this.sessionTrackerProvider.get());
            ConfirmNotificationActivityMembersInjector.injectViewModel(confirmNotificationActivity, viewModel());
            ConfirmNotificationActivityMembersInjector.injectSecuritySettings(confirmNotificationActivity, PushAppComponent.this.securitySettings());
            return confirmNotificationActivity;
        }

        @Override
        public void inject(ConfirmNotificationActivity confirmNotificationActivity) {
            injectMembers(confirmNotificationActivity);
        }
    }

    /**
     * Defaults EnterOtpModule in build() and requires the seeded fragment.
     */
    private final class OtpScreenSubcomponentBuilder extends OtpScreenSubcomponent.Builder {
        private EnterOtpFragment fragment;
        private EnterOtpModule module;

        @Override
        public void seedInstance(EnterOtpFragment enterOtpFragment) {
            this.fragment = Preconditions.checkNotNull(enterOtpFragment);
        }

        @Override
        public OtpScreenSubcomponent build() {
            if (this.module == null) {
                this.module = new EnterOtpModule();
            }
            Preconditions.checkBuilderRequirement(this.fragment, EnterOtpFragment.class);
            return new OtpScreenInjector(this);
        }
    }

    /**
     * Keeps the fragment and the module for the view and the view model. The phone number goes
     * through a provider chain that is memoized per injector.
     */
    private final class OtpScreenInjector implements OtpScreenSubcomponent {
        private Provider<String> phoneNumberProvider;
        private Provider<EnterOtpFragment> fragmentProvider;
        private EnterOtpFragment fragment;
        private EnterOtpModule module;

        private OtpScreenInjector(OtpScreenSubcomponentBuilder otpScreenSubcomponentBuilder) {
            this.fragment = otpScreenSubcomponentBuilder.fragment;
            this.module = otpScreenSubcomponentBuilder.module;
            initialize(otpScreenSubcomponentBuilder);
        }

        private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(PushAppComponent.this.activityInjectors(), (Map) Collections.emptyMap());
        }

        /**
         * Creates a new view and a new factory per call and combines them with the fragment
         * through EnterOtpViewModelProvider.
         */
        private EnterOtpViewModel enterOtpViewModel() {
            return EnterOtpViewModelProvider.provideViewModel(this.module, enterOtpView(), this.fragment, viewModelFactory());
        }

        /**
         * Pairs a new RegistrationRepository with the shared KeyPairStorage, which is the same
         * storage the fragment receives directly and that GenerateKeyService's KeyPairManager
         * wraps.
         */
        private EnterOtpViewModelFactory viewModelFactory() {
            return new EnterOtpViewModelFactory(PushAppComponent.this.registrationRepository(), PushAppComponent.this.keyStoreProvider.get());
        }

        private EnterOtpView enterOtpView() {
            return EnterOtpViewFactory.provideView(this.module, this.fragment);
        }

        /**
         * fragmentProvider must be assigned first because the phone-number factory takes it.
         * DoubleCheck then computes the phone number once per injector, on the first get().
         */
        private void initialize(OtpScreenSubcomponentBuilder otpScreenSubcomponentBuilder) {
            this.fragmentProvider = InstanceFactory.create(otpScreenSubcomponentBuilder.fragment);
            this.phoneNumberProvider = DoubleCheck.provider(EnterOtpPhoneNumberFactory.providePhoneNumber(otpScreenSubcomponentBuilder.module, this.fragmentProvider));
        }

        /**
         * Sets the child fragment dispatcher, the phone number, the view model, the shared key
         * storage and a fresh id store, in that order. Every dispatch creates a new injector, so
         * each fragment instance gets its own memoized phone number.
         */
        private EnterOtpFragment injectMembers(EnterOtpFragment enterOtpFragment) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(enterOtpFragment, supportFragmentInjector());
            EnterOtpFragmentMembersInjector.injectPhoneNumber(enterOtpFragment, this.phoneNumberProvider.get());
            EnterOtpFragmentMembersInjector.injectViewModel(enterOtpFragment, enterOtpViewModel());
            EnterOtpFragmentMembersInjector.injectKeyPairStorage(enterOtpFragment, PushAppComponent.this.keyStoreProvider.get());
            EnterOtpFragmentMembersInjector.injectClientIdStorage(enterOtpFragment, PushAppComponent.this.idStore());
            return enterOtpFragment;
        }

        @Override
        public void inject(EnterOtpFragment enterOtpFragment) {
            injectMembers(enterOtpFragment);
        }
    }

    /**
     * Defaults MessageIdModule in build() and requires the seeded EditorTextFragment.
     */
    private final class CodeScreenSubcomponentBuilder extends CodeScreenSubcomponent.Builder {
        private EditorTextFragment fragment;
        private MessageIdModule module;

        @Override
        public void seedInstance(EditorTextFragment editorTextFragment) {
            this.fragment = Preconditions.checkNotNull(editorTextFragment);
        }

        @Override
        public CodeScreenSubcomponent build() {
            if (this.module == null) {
                this.module = new MessageIdModule();
            }
            Preconditions.checkBuilderRequirement(this.fragment, EditorTextFragment.class);
            return new CodeScreenInjector(this);
        }
    }

    /**
     * Keeps no fragment or module fields; everything it needs is captured by the providers built
     * in initialize.
     */
    private final class CodeScreenInjector implements CodeScreenSubcomponent {
        private Provider<EditorTextFragment> fragmentProvider;
        private Provider<EditorTextFragment.ActionCallback> actionCallbackProvider;
        private Provider<Serializable> messagesProvider;

        private CodeScreenInjector(CodeScreenSubcomponentBuilder codeScreenSubcomponentBuilder) {
            initialize(codeScreenSubcomponentBuilder);
        }

        /**
         * fragmentProvider comes first because both the messages factory and the action-callback
         * factory take it. Both are memoized, so each is computed once per injector, on its first
         * get().
         */
        private void initialize(CodeScreenSubcomponentBuilder codeScreenSubcomponentBuilder) {
            this.fragmentProvider = InstanceFactory.create(codeScreenSubcomponentBuilder.fragment);
            this.messagesProvider = DoubleCheck.provider(EditorTextMessagesFactory.provideMessages(codeScreenSubcomponentBuilder.module, this.fragmentProvider));
            this.actionCallbackProvider = DoubleCheck.provider(EditorTextActionCallbackFactory.provideActionCallback(codeScreenSubcomponentBuilder.module, this.fragmentProvider));
        }

        private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(PushAppComponent.this.activityInjectors(), (Map) Collections.emptyMap());
        }

        /**
         * Sets the child fragment dispatcher, then the messages, then the action callback.
         */
        private EditorTextFragment injectMembers(EditorTextFragment editorTextFragment) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(editorTextFragment, supportFragmentInjector());
            EditorTextFragmentMembersInjector.injectMessages(editorTextFragment, this.messagesProvider.get());
            EditorTextFragmentMembersInjector.injectActionModeCallback(editorTextFragment, this.actionCallbackProvider.get());
            return editorTextFragment;
        }

        @Override
        public void inject(EditorTextFragment editorTextFragment) {
            injectMembers(editorTextFragment);
        }
    }

    /**
     * Defaults NotificationComplainModule in build() and requires the seeded fragment.
     */
    private final class ComplainScreenSubcomponentBuilder extends ComplainScreenSubcomponent.Builder {
        private ComplainFragment fragment;
        private NotificationComplainModule module;

        @Override
        public void seedInstance(ComplainFragment complainFragment) {
            this.fragment = Preconditions.checkNotNull(complainFragment);
        }

        @Override
        public ComplainScreenSubcomponent build() {
            if (this.module == null) {
                this.module = new NotificationComplainModule();
            }
            Preconditions.checkBuilderRequirement(this.fragment, ComplainFragment.class);
            return new ComplainScreenInjector(this);
        }
    }

    /**
     * Keeps the fragment and the module for complainView() and complainViewModel().
     */
    private final class ComplainScreenInjector implements ComplainScreenSubcomponent {
        private ComplainFragment fragment;
        private NotificationComplainModule module;

        private ComplainScreenInjector(ComplainScreenSubcomponentBuilder complainScreenSubcomponentBuilder) {
            this.fragment = complainScreenSubcomponentBuilder.fragment;
            this.module = complainScreenSubcomponentBuilder.module;
        }

        private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(PushAppComponent.this.activityInjectors(), (Map) Collections.emptyMap());
        }

        /**
         * Creates a new view per call from the module and the fragment.
         */
        private ComplainView complainView() {
            return ComplainViewFactory.provideView(this.module, this.fragment);
        }

        /**
         * Combines a new view, the fragment and a new factory through
         * ComplainViewModelFactory.provideViewModel.
         */
        private NotificationComplainViewModel complainViewModel() {
            return ComplainViewModelFactory.provideViewModel(this.module, complainView(), this.fragment, complainViewModelFactory());
        }

        private NotificationComplainViewModelFactory complainViewModelFactory() {
            // Takes only the shared notifications repository.
            return new NotificationComplainViewModelFactory(PushAppComponent.this.notificationsRepositoryProvider.get());
        }

        /**
         * Sets the child fragment dispatcher and the view model, then a new Signer and a fresh id
         * store. The signer still uses the shared key storage.
         */
        private ComplainFragment injectMembers(ComplainFragment complainFragment) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(complainFragment, supportFragmentInjector());
            ComplainFragmentMembersInjector.injectViewModel(complainFragment, complainViewModel());
            ComplainFragmentMembersInjector.injectContentSigner(complainFragment, PushAppComponent.this.signer());
            ComplainFragmentMembersInjector.injectClientIdStorage(complainFragment, PushAppComponent.this.idStore());
            return complainFragment;
        }

        @Override
        public void inject(ComplainFragment complainFragment) {
            injectMembers(complainFragment);
        }
    }

    /**
     * Defaults app.di.modules.NotificationProviderModule, a different type from the app.di4 module
     * that NotificationProviderSubcomponentBuilder uses, and requires the seeded sheet.
     */
    private final class ScreenSubcomponentBuilder extends ScreenSubcomponent.Builder {
        private NotificationProviderBottomSheet sheet;
        private app.di.modules.NotificationProviderModule module;

        @Override
        public void seedInstance(NotificationProviderBottomSheet notificationProviderBottomSheet) {
            this.sheet = Preconditions.checkNotNull(notificationProviderBottomSheet);
        }

        @Override
        public ScreenSubcomponent build() {
            if (this.module == null) {
                this.module = new app.di.modules.NotificationProviderModule();
            }
            Preconditions.checkBuilderRequirement(this.sheet, NotificationProviderBottomSheet.class);
            return new ScreenInjector(this);
        }
    }

    /**
     * Keeps the sheet and the module. It rebuilds the same factory graph as
     * NotificationProviderInjector.providerFactory(), but with the app.di.modules view and
     * view-model factories and no provider chain.
     */
    private final class ScreenInjector implements ScreenSubcomponent {
        private NotificationProviderBottomSheet sheet;
        private app.di.modules.NotificationProviderModule module;

        private ScreenInjector(ScreenSubcomponentBuilder screenSubcomponentBuilder) {
            this.sheet = screenSubcomponentBuilder.sheet;
            this.module = screenSubcomponentBuilder.module;
        }

        /**
         * Creates a new use case per call over the shared sender repository and the application
         * context.
         */
        private SendTextMessageUseCase sendTextMessageUseCase() {
            return new SendTextMessageUseCase(PushAppComponent.this.senderRepositoryProvider.get(), PushAppComponent.this.appContext());
        }

        /**
         * Creates a new use case per call from the shared notifications repository, a fresh id
         * store and a new Signer.
         */
        private UnreceivedNotificationsUseCase unreceivedNotificationsUseCase() {
            return new UnreceivedNotificationsUseCase(PushAppComponent.this.notificationsRepositoryProvider.get(), PushAppComponent.this.idStore(), PushAppComponent.this.signer());
        }

        /**
         * Creates a view per call from NotificationProviderViewFactory, the module and the sheet.
         */
        private NotificationProviderView bottomSheetView() {
            return NotificationProviderViewFactory.provideView(this.module, this.sheet);
        }

        /**
         * Passes a new view, the sheet and a new factory to NotificationProviderViewModelProvider.
         */
        private NotificationProviderViewModel bottomSheetViewModel() {
            return NotificationProviderViewModelProvider.provideViewModel(this.module, bottomSheetView(), this.sheet, bottomSheetFactory());
        }

        /**
         * Uses the same seven inputs as providerFactory() in NotificationProviderInjector,
         * including a new app.notification5 NotificationAdapter.
         */
        private NotificationProviderViewModelFactory bottomSheetFactory() {
            return new NotificationProviderViewModelFactory(unreceivedNotificationsUseCase(), sendTextMessageUseCase(), PushAppComponent.this.senderRepositoryProvider.get(), PushAppComponent.this.notificationsRepositoryProvider.get(), new NotificationAdapter(), PushAppComponent.this.receiveNotificationUseCase(), PushAppComponent.this.idStore());
        }

        /**
         * Only the view model is injected; no fragment dispatcher or session tracker is set on the
         * sheet.
         */
        private NotificationProviderBottomSheet injectMembers(NotificationProviderBottomSheet notificationProviderBottomSheet) {
            NotificationProviderBottomSheetMembersInjector.injectViewModel(notificationProviderBottomSheet, bottomSheetViewModel());
            return notificationProviderBottomSheet;
        }

        @Override
        public void inject(NotificationProviderBottomSheet notificationProviderBottomSheet) {
            injectMembers(notificationProviderBottomSheet);
        }
    }

    /**
     * Defaults NotificationProviderAltModule in build() and requires the seeded dialog.
     */
    private final class ProviderScreenSubcomponentBuilder extends ProviderScreenSubcomponent.Builder {
        private NotificationProviderDialog dialog;
        private NotificationProviderAltModule module;

        @Override
        public void seedInstance(NotificationProviderDialog notificationProviderDialog) {
            this.dialog = Preconditions.checkNotNull(notificationProviderDialog);
        }

        @Override
        public ProviderScreenSubcomponent build() {
            if (this.module == null) {
                this.module = new NotificationProviderAltModule();
            }
            Preconditions.checkBuilderRequirement(this.dialog, NotificationProviderDialog.class);
            return new ProviderScreenInjector(this);
        }
    }

    /**
     * Keeps the dialog and the module. It builds the same factory graph as ScreenInjector, through
     * the Alt view and view-model factories.
     */
    private final class ProviderScreenInjector implements ProviderScreenSubcomponent {
        private NotificationProviderDialog dialog;
        private NotificationProviderAltModule module;

        private ProviderScreenInjector(ProviderScreenSubcomponentBuilder providerScreenSubcomponentBuilder) {
            this.dialog = providerScreenSubcomponentBuilder.dialog;
            this.module = providerScreenSubcomponentBuilder.module;
        }

        /**
         * Creates a new use case per call over the shared sender repository and the application
         * context.
         */
        private SendTextMessageUseCase sendTextMessageUseCase() {
            return new SendTextMessageUseCase(PushAppComponent.this.senderRepositoryProvider.get(), PushAppComponent.this.appContext());
        }

        /**
         * Creates a new use case per call from the shared notifications repository, a fresh id
         * store and a new Signer.
         */
        private UnreceivedNotificationsUseCase unreceivedNotificationsUseCase() {
            return new UnreceivedNotificationsUseCase(PushAppComponent.this.notificationsRepositoryProvider.get(), PushAppComponent.this.idStore(), PushAppComponent.this.signer());
        }

        /**
         * Creates a view per call from NotificationProviderAltViewFactory, the module and the
         * dialog.
         */
        private NotificationProviderView providerView() {
            return NotificationProviderAltViewFactory.provideView(this.module, this.dialog);
        }

        /**
         * Combines a new view, the dialog and a new factory through
         * NotificationProviderAltViewModelFactory.
         */
        private NotificationProviderViewModel providerViewModel() {
            return NotificationProviderAltViewModelFactory.provideViewModel(this.module, providerView(), this.dialog, providerFactory());
        }

        /**
         * Takes the same seven inputs as the other notification-provider factories; every call
         * builds them anew, apart from the two shared repositories.
         */
        private NotificationProviderViewModelFactory providerFactory() {
            return new NotificationProviderViewModelFactory(unreceivedNotificationsUseCase(), sendTextMessageUseCase(), PushAppComponent.this.senderRepositoryProvider.get(), PushAppComponent.this.notificationsRepositoryProvider.get(), new NotificationAdapter(), PushAppComponent.this.receiveNotificationUseCase(), PushAppComponent.this.idStore());
        }

        /**
         * Only the view model is injected, through NotificationProviderDialogMembersInjector; no fragment
         * injector is set.
         */
        private NotificationProviderDialog injectMembers(NotificationProviderDialog notificationProviderDialog) {
            NotificationProviderDialogMembersInjector.injectViewModel(notificationProviderDialog, providerViewModel());
            return notificationProviderDialog;
        }

        @Override
        public void inject(NotificationProviderDialog notificationProviderDialog) {
            injectMembers(notificationProviderDialog);
        }
    }

    /**
     * Requires the seeded PinSettingsFragment; the fragment is kept only for that check.
     */
    private final class PinSettingsSubcomponentBuilder extends PinSettingsSubcomponent.Builder {
        private PinSettingsFragment fragment;

        @Override
        public void seedInstance(PinSettingsFragment pinSettingsFragment) {
            this.fragment = Preconditions.checkNotNull(pinSettingsFragment);
        }

        @Override
        public PinSettingsSubcomponent build() {
            Preconditions.checkBuilderRequirement(this.fragment, PinSettingsFragment.class);
            return new PinSettingsInjector(this);
        }
    }

    /**
     * No per-instance state. The fragment gets a child fragment injector and the PinStorage from
     * pinStorage().
     */
    private final class PinSettingsInjector implements PinSettingsSubcomponent {
        private PinSettingsInjector(PinSettingsSubcomponentBuilder pinSettingsSubcomponentBuilder) {
        }

        /**
         * Returns a new child fragment dispatcher per call, built over activityInjectors().
         */
        private DispatchingAndroidInjector<android.support.v4.app.Fragment> childFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(PushAppComponent.this.activityInjectors(), (Map) Collections.emptyMap());
        }

        /**
         * The child fragment injector is set through BaseBindingPreferenceFragmentMembersInjector,
         * and pin storage is set through FieldMembersInjector.
         */
        private PinSettingsFragment injectMembers(PinSettingsFragment pinSettingsFragment) {
            BaseBindingPreferenceFragmentMembersInjector.injectChildFragmentInjector(pinSettingsFragment, childFragmentInjector());
            FieldMembersInjector.injectPinStorage(pinSettingsFragment, PushAppComponent.this.pinStorage());
            return pinSettingsFragment;
        }

        @Override
        public void inject(PinSettingsFragment pinSettingsFragment) {
            injectMembers(pinSettingsFragment);
        }
    }

    /**
     * Requires the seeded LocaleSettingsFragment; the fragment is kept only for that check.
     */
    private final class LocaleSettingsSubcomponentBuilder extends LocaleSettingsSubcomponent.Builder {
        private LocaleSettingsFragment fragment;

        @Override
        public void seedInstance(LocaleSettingsFragment localeSettingsFragment) {
            this.fragment = Preconditions.checkNotNull(localeSettingsFragment);
        }

        @Override
        public LocaleSettingsSubcomponent build() {
            Preconditions.checkBuilderRequirement(this.fragment, LocaleSettingsFragment.class);
            return new LocaleSettingsInjector(this);
        }
    }

    /**
     * Stateless; the constructor ignores the builder.
     */
    private final class LocaleSettingsInjector implements LocaleSettingsSubcomponent {
        private LocaleSettingsInjector(LocaleSettingsSubcomponentBuilder localeSettingsSubcomponentBuilder) {
        }

        private DispatchingAndroidInjector<android.support.v4.app.Fragment> childFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(PushAppComponent.this.activityInjectors(), (Map) Collections.emptyMap());
        }

        /**
         * The child fragment dispatcher is the only member this injector sets.
         */
        private LocaleSettingsFragment injectMembers(LocaleSettingsFragment localeSettingsFragment) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(localeSettingsFragment, childFragmentInjector());
            return localeSettingsFragment;
        }

        @Override
        public void inject(LocaleSettingsFragment localeSettingsFragment) {
            injectMembers(localeSettingsFragment);
        }
    }

    /**
     * Requires the seeded FingerprintDialogFragment; the fragment is kept only for that check.
     */
    private final class FingerprintDialogSubcomponentBuilder extends FingerprintDialogSubcomponent.Builder {
        private FingerprintDialogFragment fragment;

        @Override
        public void seedInstance(FingerprintDialogFragment fingerprintDialogFragment) {
            this.fragment = Preconditions.checkNotNull(fingerprintDialogFragment);
        }

        @Override
        public FingerprintDialogSubcomponent build() {
            Preconditions.checkBuilderRequirement(this.fragment, FingerprintDialogFragment.class);
            return new FingerprintDialogInjector(this);
        }
    }

    /**
     * Both values are resolved afresh per injection: fingerprintAuthenticator() builds a new authenticator each
     * time.
     */
    private final class FingerprintDialogInjector implements FingerprintDialogSubcomponent {
        private FingerprintDialogInjector(FingerprintDialogSubcomponentBuilder fingerprintDialogSubcomponentBuilder) {
        }

        /**
         * No fragment dispatcher is set; the fragment receives only the authenticator and the
         * security settings.
         */
        private FingerprintDialogFragment injectMembers(FingerprintDialogFragment fingerprintDialogFragment) {
            FingerprintDialogMembersInjector.injectFingerprintAuthenticator(fingerprintDialogFragment, PushAppComponent.this.fingerprintAuthenticator());
            FingerprintDialogMembersInjector.injectSecuritySettings(fingerprintDialogFragment, PushAppComponent.this.securitySettings());
            return fingerprintDialogFragment;
        }

        @Override
        public void inject(FingerprintDialogFragment fingerprintDialogFragment) {
            injectMembers(fingerprintDialogFragment);
        }
    }

    /**
     * Requires the seeded PushProcessingIntentService, which the service dispatcher passes in
     * through seedInstance.
     */
    private final class PushProcessingServiceSubcomponentBuilder extends PushProcessingSubcomponent.PushProcessingBuilder {
        private PushProcessingIntentService service;

        @Override
        public void seedInstance(PushProcessingIntentService pushProcessingIntentService) {
            this.service = Preconditions.checkNotNull(pushProcessingIntentService);
        }

        @Override
        public PushProcessingSubcomponent build() {
            Preconditions.checkBuilderRequirement(this.service, PushProcessingIntentService.class);
            return new PushProcessingServiceInjector(this);
        }
    }

    /**
     * Stateless; the constructor ignores the builder.
     */
    private final class PushProcessingServiceInjector implements PushProcessingSubcomponent {
        private PushProcessingServiceInjector(PushProcessingServiceSubcomponentBuilder pushProcessingServiceSubcomponentBuilder) {
        }

        private PushProcessingIntentService injectMembers(PushProcessingIntentService pushProcessingIntentService) {
            // A new use case per service injection, over the memoized core facade.
            PushProcessingServiceMembersInjector.injectReceiveUseCase(pushProcessingIntentService, PushAppComponent.this.receiveNotificationUseCase());
            // The id store is fresh per injection but is built over the memoized core facade.
            PushProcessingServiceMembersInjector.injectIdStore(pushProcessingIntentService, PushAppComponent.this.idStore());
            return pushProcessingIntentService;
        }

        @Override
        public void inject(PushProcessingIntentService pushProcessingIntentService) {
            injectMembers(pushProcessingIntentService);
        }
    }

    /**
     * Requires the seeded GenerateKeyService, which the service dispatcher passes in through
     * seedInstance.
     */
    private final class GenerateKeyServiceSubcomponentBuilder extends GenerateKeySubcomponent.GenerateKeyBuilder {
        private GenerateKeyService service;

        @Override
        public void seedInstance(GenerateKeyService generateKeyService) {
            this.service = Preconditions.checkNotNull(generateKeyService);
        }

        @Override
        public GenerateKeySubcomponent build() {
            Preconditions.checkBuilderRequirement(this.service, GenerateKeyService.class);
            return new GenerateKeyServiceInjector(this);
        }
    }

    /**
     * Stateless; the constructor ignores the builder.
     */
    private final class GenerateKeyServiceInjector implements GenerateKeySubcomponent {
        private GenerateKeyServiceInjector(GenerateKeyServiceSubcomponentBuilder generateKeyServiceSubcomponentBuilder) {
        }

        private KeyPairManager keyPairManager() {
            // A new KeyPairManager per injection, over the single KeyPairStorage from
            // keyStoreProvider. This is the same store that signer() signs with and
            // that the OTP screen receives.
            return new KeyPairManager(PushAppComponent.this.keyStoreProvider.get());
        }

        /**
         * The KeyPairManager is the only member injected into this service.
         */
        private GenerateKeyService injectMembers(GenerateKeyService generateKeyService) {
            GenerateKeyServiceMembersInjector.injectKeyPairManager(generateKeyService, keyPairManager());
            return generateKeyService;
        }

        @Override
        public void inject(GenerateKeyService generateKeyService) {
            injectMembers(generateKeyService);
        }
    }
}
