/*
 * Wires the app's object graph for Hilt as a root component with nested child components for
 * retained-activity, ViewModel, activity, fragment, view and service scopes. The root lazily
 * builds one ServiceApi, Gson, DirectionsApi, AppDatabase and AppDao each, using double-checked
 * locking, and hands them to children through a back reference. Each child component keeps
 * references to all its ancestors so it can reach their objects. Each child is made by a builder
 * that first demands its Android object, or nothing for the retained component. ViewModels are
 * created on request through SwitchingProvider, which picks a factory method by integer id;
 * repositories are built fresh for each ViewModel while the network and database objects stay
 * shared.
 */
package com.belvotia.client.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.belvotia.client.db.AppDao;
import com.belvotia.client.db.AppDatabase;
import com.belvotia.client.di.AppModule;
import com.belvotia.client.di.AppModule_ProvideAppDbFactory;
import com.belvotia.client.di.AppModule_ProvideDirectionNetworkCallFactory;
import com.belvotia.client.di.AppModule_ProvideGsonBuilderFactory;
import com.belvotia.client.di.AppModule_ProvideRetrofitClientFactory;
import com.belvotia.client.di.AppModule_ProvideRunDaoFactory;
import com.belvotia.client.network.DirectionsApi;
import com.belvotia.client.network.ServiceApi;
import com.belvotia.client.repo.ChatsRepository;
import com.belvotia.client.repo.DirectionsRepository;
import com.belvotia.client.repo.GeneralAuthRepository;
import com.belvotia.client.repo.NotificationsRepository;
import com.belvotia.client.repo.OrderRepository;
import com.belvotia.client.repo.OtherRepository;
import com.belvotia.client.repo.ProfileRepository;
import com.belvotia.client.ui.authentication.clientRegister.ClientRegisterViewModel;
import com.belvotia.client.ui.authentication.clientRegister.ClientRegisterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belvotia.client.ui.authentication.clientRegister.RegisterActivity;
import com.belvotia.client.ui.authentication.login.LoginActivity;
import com.belvotia.client.ui.authentication.login.LoginViewModel;
import com.belvotia.client.ui.authentication.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belvotia.client.ui.authentication.otpVerify.VerificationOTPActivity;
import com.belvotia.client.ui.authentication.otpVerify.VerificationOTPViewModel;
import com.belvotia.client.ui.authentication.otpVerify.VerificationOTPViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belvotia.client.ui.authentication.updateClientInfo.UpdateClientInfoActivity;
import com.belvotia.client.ui.chat.ChatOrderActivity;
import com.belvotia.client.ui.chat.ChatViewModel;
import com.belvotia.client.ui.chat.ChatViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belvotia.client.ui.main.ClientProfileViewModel;
import com.belvotia.client.ui.main.ClientProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belvotia.client.ui.main.MainActivity;
import com.belvotia.client.ui.main.fragments.ClientHomeFragment;
import com.belvotia.client.ui.main.fragments.ClientOrdersFragment;
import com.belvotia.client.ui.main.fragments.ClientProfileFragment;
import com.belvotia.client.ui.notifications.NotificationsFragment;
import com.belvotia.client.ui.notifications.NotificationsViewModel;
import com.belvotia.client.ui.notifications.NotificationsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belvotia.client.ui.order.ClientOrderViewModel;
import com.belvotia.client.ui.order.ClientOrderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belvotia.client.ui.order.orderDelivering.ConfirmOrderDeliveringActivity;
import com.belvotia.client.ui.order.orderDelivering.PlaceProfileActivity;
import com.belvotia.client.ui.order.orderDelivering.SelectPlaceActivity;
import com.belvotia.client.ui.order.orderDelivering.SelectReceivingLocation;
import com.belvotia.client.ui.order.orderDetails.BikesRentDetailsActivity;
import com.belvotia.client.ui.order.orderDetails.OrderDeliveryDetailsActivity;
import com.belvotia.client.ui.order.orderDetails.RoomsDetailsRentActivity;
import com.belvotia.client.ui.order.roomReservation.activities.HotelsActivity;
import com.belvotia.client.ui.order.roomReservation.activities.RoomProfileActivity;
import com.belvotia.client.ui.order.roomReservation.activities.RoomReservationSummaryActivity;
import com.belvotia.client.ui.order.roomReservation.activities.RoomsActivity;
import com.belvotia.client.ui.order.roomReservation.activities.SelectDateActivity;
import com.belvotia.client.ui.order.roomReservation.activities.SelectLocationActivityForRoomRent;
import com.belvotia.client.ui.order.scootersReservation.ScooterOrderActivity;
import com.belvotia.client.ui.order.scootersReservation.ScooterProfileActivity;
import com.belvotia.client.ui.order.scootersReservation.ScooterRentOrderSummary;
import com.belvotia.client.ui.order.scootersReservation.SelectDateScooter;
import com.belvotia.client.ui.order.scootersReservation.SelectLocationActivityForBikeRent;
import com.belvotia.client.ui.order.scootersReservation.ShowAllReviewsActivity;
import com.belvotia.client.ui.order.trip.CreateTripActivity;
import com.belvotia.client.ui.order.trip.GetLocationActivity;
import com.belvotia.client.ui.order.trip.SavedAddressesActivity;
import com.belvotia.client.ui.order.trip.TripAddressesActivity;
import com.belvotia.client.ui.order.trip.TripDetailsActivity;
import com.belvotia.client.ui.order.trip.TripViewModel;
import com.belvotia.client.ui.order.trip.TripViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belvotia.client.ui.profile.AboutAppActivity;
import com.belvotia.client.ui.profile.ClientWalletActivity;
import com.belvotia.client.ui.profile.ContactUsActivity;
import com.belvotia.client.ui.profile.OthersViewModel;
import com.belvotia.client.ui.profile.OthersViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belvotia.client.ui.profile.PrivacyPolicyActivity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root component that owns the singleton-scoped instances and hands out builders for the
 * retained-activity and service child components. It can only be built through Builder, since the
 * constructor is private.
 */
public final class DaggerAppController_HiltComponents_SingletonC extends AppController_HiltComponents.SingletonC {
  /**
   * Supplies the Application and Context that the network and database factories need. It is set
   * once in the constructor and is never null, because Builder.build checks it first.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Self reference passed to every child builder so nested components can call the private
   * singleton accessors such as serviceApi() and appDao().
   */
  private final DaggerAppController_HiltComponents_SingletonC singletonC = this;

  /**
   * Holds a MemoizedSentinel until serviceApi() stores the real instance. The field is volatile,
   * so a thread that reads a non-sentinel value also sees the fully built object. The same pattern
   * covers the four fields below.
   */
  private volatile Object serviceApi = new MemoizedSentinel();

  /**
   * Cached Gson, created on first use by gson(); directionsApi() also needs it.
   */
  private volatile Object gson = new MemoizedSentinel();

  private volatile Object directionsApi = new MemoizedSentinel();

  /**
   * Cached database; appDao() reads it, so the first request for the DAO also opens the database.
   */
  private volatile Object appDatabase = new MemoizedSentinel();

  private volatile Object appDao = new MemoizedSentinel();

  /**
   * Private so that a component can only come from Builder.build, which guarantees a non-null
   * module.
   */
  private DaggerAppController_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the single ServiceApi, building it on the first call from the application Context.
   * Every repository that talks to the server receives this same instance.
   */
  @SuppressWarnings("unchecked")
  private ServiceApi serviceApi() {
    // Fast path: after the first build the field holds the real object and no lock is taken.
    Object local = serviceApi;
    if (local instanceof MemoizedSentinel) {
      // Locks on the sentinel object itself. Each field has its own sentinel, so building one
      // singleton never blocks callers of another.
      synchronized (local) {
        // Re-reads under the lock, because another thread may have finished the build while this
        // one waited.
        local = serviceApi;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideRetrofitClientFactory.provideRetrofitClient(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          // reentrantCheck stores the new value, but throws if a call made during construction
          // already stored a different instance, which would mean a dependency cycle back to this
          // field.
          serviceApi = DoubleCheck.reentrantCheck(serviceApi, local);
        }
      }
    }
    // The cast holds because only the provider result is ever stored in this field besides the
    // sentinel.
    return (ServiceApi) local;
  }

  /**
   * Returns the single Gson. It takes no inputs, so it is built the same way whenever it is first
   * asked for.
   */
  @SuppressWarnings("unchecked")
  private Gson gson() {
    Object local = gson;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = gson;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideGsonBuilderFactory.provideGsonBuilder();
          gson = DoubleCheck.reentrantCheck(gson, local);
        }
      }
    }
    return (Gson) local;
  }

  /**
   * Returns the single DirectionsApi. Its factory needs Gson, so the first call may also build
   * Gson.
   */
  @SuppressWarnings("unchecked")
  private DirectionsApi directionsApi() {
    Object local = directionsApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = directionsApi;
        if (local instanceof MemoizedSentinel) {
          // gson() runs while this field's lock is held and takes only the Gson sentinel's lock.
          // When both locks are held, they are taken in the order DirectionsApi then Gson.
          local = AppModule_ProvideDirectionNetworkCallFactory.provideDirectionNetworkCall(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), gson());
          directionsApi = DoubleCheck.reentrantCheck(directionsApi, local);
        }
      }
    }
    return (DirectionsApi) local;
  }

  /**
   * Returns the single AppDatabase, opened from the Application on first use and shared by all DAO
   * users.
   */
  @SuppressWarnings("unchecked")
  private AppDatabase appDatabase() {
    Object local = appDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appDatabase;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideAppDbFactory.provideAppDb(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
          appDatabase = DoubleCheck.reentrantCheck(appDatabase, local);
        }
      }
    }
    return (AppDatabase) local;
  }

  /**
   * Returns the single AppDao, so all repositories and ViewModels that need it share one DAO
   * object.
   */
  @SuppressWarnings("unchecked")
  private AppDao appDao() {
    Object local = appDao;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appDao;
        if (local instanceof MemoizedSentinel) {
          // Needs the database first, so on a fresh component the first builds happen in the order
          // AppDatabase, then AppDao.
          local = AppModule_ProvideRunDaoFactory.provideRunDao(appDatabase());
          appDao = DoubleCheck.reentrantCheck(appDao, local);
        }
      }
    }
    return (AppDao) local;
  }

  /**
   * Nothing is set on the application instance; the call has no effect.
   */
  @Override
  public void injectAppController(AppController appController) {
  }

  /**
   * Each call returns a new builder, so each retained-activity component is separate while all of
   * them share this root's singletons.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * New builder per call; the caller must pass the Service to it before build.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Collects the one required module before creating the root; build fails if
   * applicationContextModule was never called.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once, so a missing module shows up here rather than at first use.
     */
    public Builder applicationContextModule(
        ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModuleParam);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // Only checks for null and discards the argument. AppModule's providers are called
      // statically, so no instance is kept.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppController_HiltComponents.SingletonC build() {
      // Throws if applicationContextModule was never supplied. A null can't arrive through the
      // setter, because the setter rejects null.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerAppController_HiltComponents_SingletonC(applicationContextModule);
    }
  }

  /**
   * Needs no Android object, so build can be called right away. Each build yields a fresh retained
   * component tied to this root.
   */
  private static final class ActivityRetainedCBuilder implements AppController_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerAppController_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerAppController_HiltComponents_SingletonC singletonCParam) {
      this.singletonC = singletonCParam;
    }

    @Override
    public AppController_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Service child builder: service(...) must be called before build, which otherwise throws.
   */
  private static final class ServiceCBuilder implements AppController_HiltComponents.ServiceC.Builder {
    private final DaggerAppController_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerAppController_HiltComponents_SingletonC singletonCParam) {
      this.singletonC = singletonCParam;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AppController_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Component that holds one retained lifecycle object and is the parent of both the ViewModel and
   * the activity components.
   */
  private static final class ActivityRetainedCImpl extends AppController_HiltComponents.ActivityRetainedC {
    private final DaggerAppController_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Memoized like the root singletons, but per retained component: each instance gets its own
     * lifecycle object.
     */
    private volatile Object lifecycle = new MemoizedSentinel();

    private ActivityRetainedCImpl(DaggerAppController_HiltComponents_SingletonC singletonCParam) {
      this.singletonC = singletonCParam;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * Casts the Object from lifecycle(). The stored value only ever comes from the lifecycle
     * factory.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycle();
    }

    /**
     * Same double-checked build as the root accessors: read the sentinel, lock on it, re-read,
     * build, then store through reentrantCheck.
     */
    @SuppressWarnings("unchecked")
    private Object lifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
          }
        }
      }
      return local;
    }

    /**
     * Builds one ViewModel component per SavedStateHandle; build throws if savedStateHandle(...)
     * was not called first.
     */
    private static final class ViewModelCBuilder implements AppController_HiltComponents.ViewModelC.Builder {
      private final DaggerAppController_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private SavedStateHandle savedStateHandle;

      private ViewModelCBuilder(DaggerAppController_HiltComponents_SingletonC singletonCParam,
          ActivityRetainedCImpl activityRetainedCImplParam) {
        this.singletonC = singletonCParam;
        this.activityRetainedCImpl = activityRetainedCImplParam;
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public AppController_HiltComponents.ViewModelC build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
      }
    }

    /**
     * ViewModel-scoped component. Every ViewModel built here receives this component's
     * SavedStateHandle, and the nine provider fields are created lazily on first request.
     */
    private static final class ViewModelCImpl extends AppController_HiltComponents.ViewModelC {
      private final DaggerAppController_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final SavedStateHandle savedStateHandle;

      private final ViewModelCImpl viewModelCImpl = this;

      /**
       * Null until chatViewModelProvider() first runs; the other eight provider fields follow the
       * same rule.
       */
      private volatile Provider<ChatViewModel> chatViewModelProvider;

      private volatile Provider<ClientOrderViewModel> clientOrderViewModelProvider;

      private volatile Provider<ClientProfileViewModel> clientProfileViewModelProvider;

      private volatile Provider<ClientRegisterViewModel> clientRegisterViewModelProvider;

      private volatile Provider<LoginViewModel> loginViewModelProvider;

      private volatile Provider<NotificationsViewModel> notificationsViewModelProvider;

      private volatile Provider<OthersViewModel> othersViewModelProvider;

      private volatile Provider<TripViewModel> tripViewModelProvider;

      private volatile Provider<VerificationOTPViewModel> verificationOTPViewModelProvider;

      private ViewModelCImpl(DaggerAppController_HiltComponents_SingletonC singletonCParam,
          ActivityRetainedCImpl activityRetainedCImplParam, SavedStateHandle savedStateHandleParam) {
        this.singletonC = singletonCParam;
        this.activityRetainedCImpl = activityRetainedCImplParam;
        this.savedStateHandle = savedStateHandleParam;

      }

      /**
       * Keys are the fully qualified ViewModel class names, and each value is a provider, so
       * asking for the map creates no ViewModel. The put order matches SwitchingProvider ids 0 to
       * 8.
       */
      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // The size hint 9 equals the number of entries, one for each ViewModel.
        return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(9).put("com.belvotia.client.ui.chat.ChatViewModel", ((Provider) chatViewModelProvider())).put("com.belvotia.client.ui.order.ClientOrderViewModel", ((Provider) clientOrderViewModelProvider())).put("com.belvotia.client.ui.main.ClientProfileViewModel", ((Provider) clientProfileViewModelProvider())).put("com.belvotia.client.ui.authentication.clientRegister.ClientRegisterViewModel", ((Provider) clientRegisterViewModelProvider())).put("com.belvotia.client.ui.authentication.login.LoginViewModel", ((Provider) loginViewModelProvider())).put("com.belvotia.client.ui.notifications.NotificationsViewModel", ((Provider) notificationsViewModelProvider())).put("com.belvotia.client.ui.profile.OthersViewModel", ((Provider) othersViewModelProvider())).put("com.belvotia.client.ui.order.trip.TripViewModel", ((Provider) tripViewModelProvider())).put("com.belvotia.client.ui.authentication.otpVerify.VerificationOTPViewModel", ((Provider) verificationOTPViewModelProvider())).build();
      }

      /**
       * Not cached: each call builds a new ChatsRepository around the shared ServiceApi, so two
       * ChatViewModels never share a repository object.
       */
      private ChatsRepository chatsRepository() {
        return new ChatsRepository(singletonC.serviceApi());
      }

      private ChatViewModel chatViewModel() {
        return new ChatViewModel(chatsRepository(), savedStateHandle);
      }

      /**
       * Creates the provider lazily without locking. If two threads race, each may store its own
       * SwitchingProvider; a provider holds only its id and parent references, so either one
       * yields the same kind of ViewModel.
       */
      private Provider<ChatViewModel> chatViewModelProvider() {
        Provider<ChatViewModel> local = chatViewModelProvider;
        if (local == null) {
          // Id 0 selects chatViewModel() in SwitchingProvider.get.
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
          chatViewModelProvider = local;
        }
        return local;
      }

      private OrderRepository orderRepository() {
        return new OrderRepository(singletonC.serviceApi());
      }

      private DirectionsRepository directionsRepository() {
        return new DirectionsRepository(singletonC.directionsApi());
      }

      /**
       * Gets a new OrderRepository and a new DirectionsRepository; only the ServiceApi and
       * DirectionsApi underneath them are shared.
       */
      private ClientOrderViewModel clientOrderViewModel() {
        return new ClientOrderViewModel(orderRepository(), directionsRepository(), savedStateHandle);
      }

      private Provider<ClientOrderViewModel> clientOrderViewModelProvider() {
        Provider<ClientOrderViewModel> local = clientOrderViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
          clientOrderViewModelProvider = local;
        }
        return local;
      }

      private ProfileRepository profileRepository() {
        return new ProfileRepository(singletonC.serviceApi());
      }

      private ClientProfileViewModel clientProfileViewModel() {
        return new ClientProfileViewModel(profileRepository(), savedStateHandle);
      }

      private Provider<ClientProfileViewModel> clientProfileViewModelProvider() {
        Provider<ClientProfileViewModel> local = clientProfileViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
          clientProfileViewModelProvider = local;
        }
        return local;
      }

      /**
       * Built anew on each call, so the register, login and OTP ViewModels each get their own
       * GeneralAuthRepository over the same ServiceApi.
       */
      private GeneralAuthRepository generalAuthRepository() {
        return new GeneralAuthRepository(singletonC.serviceApi());
      }

      private ClientRegisterViewModel clientRegisterViewModel() {
        return new ClientRegisterViewModel(generalAuthRepository(), savedStateHandle);
      }

      private Provider<ClientRegisterViewModel> clientRegisterViewModelProvider() {
        Provider<ClientRegisterViewModel> local = clientRegisterViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
          clientRegisterViewModelProvider = local;
        }
        return local;
      }

      private LoginViewModel loginViewModel() {
        return new LoginViewModel(generalAuthRepository(), savedStateHandle);
      }

      private Provider<LoginViewModel> loginViewModelProvider() {
        Provider<LoginViewModel> local = loginViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
          loginViewModelProvider = local;
        }
        return local;
      }

      private NotificationsRepository notificationsRepository() {
        return new NotificationsRepository(singletonC.serviceApi());
      }

      private NotificationsViewModel notificationsViewModel() {
        return new NotificationsViewModel(notificationsRepository(), savedStateHandle);
      }

      private Provider<NotificationsViewModel> notificationsViewModelProvider() {
        Provider<NotificationsViewModel> local = notificationsViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
          notificationsViewModelProvider = local;
        }
        return local;
      }

      /**
       * Takes both the shared ServiceApi and the shared AppDao; the DAO call may open the database
       * on first use.
       */
      private OtherRepository otherRepository() {
        return new OtherRepository(singletonC.serviceApi(), singletonC.appDao());
      }

      /**
       * Passes the same AppDao singleton both to the repository and straight to the ViewModel, so
       * both work through one DAO.
       */
      private OthersViewModel othersViewModel() {
        return new OthersViewModel(otherRepository(), singletonC.appDao(), savedStateHandle);
      }

      private Provider<OthersViewModel> othersViewModelProvider() {
        Provider<OthersViewModel> local = othersViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
          othersViewModelProvider = local;
        }
        return local;
      }

      /**
       * Same dependencies as clientOrderViewModel(): fresh order and directions repositories plus
       * the SavedStateHandle.
       */
      private TripViewModel tripViewModel() {
        return new TripViewModel(orderRepository(), directionsRepository(), savedStateHandle);
      }

      private Provider<TripViewModel> tripViewModelProvider() {
        Provider<TripViewModel> local = tripViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
          tripViewModelProvider = local;
        }
        return local;
      }

      private VerificationOTPViewModel verificationOTPViewModel() {
        return new VerificationOTPViewModel(generalAuthRepository(), savedStateHandle);
      }

      private Provider<VerificationOTPViewModel> verificationOTPViewModelProvider() {
        Provider<VerificationOTPViewModel> local = verificationOTPViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
          verificationOTPViewModelProvider = local;
        }
        return local;
      }

      /**
       * Defers ViewModel construction until get() is called. One class serves all nine ViewModels
       * by switching on id, instead of using one provider class per type.
       */
      private static final class SwitchingProvider<T> implements Provider<T> {
        private final DaggerAppController_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl;

        /**
         * Fixed at construction; every provider made in this file uses an id from 0 to 8.
         */
        private final int id;

        SwitchingProvider(DaggerAppController_HiltComponents_SingletonC singletonCParam,
            ActivityRetainedCImpl activityRetainedCImplParam, ViewModelCImpl viewModelCImplParam,
            int idParam) {
          this.singletonC = singletonCParam;
          this.activityRetainedCImpl = activityRetainedCImplParam;
          this.viewModelCImpl = viewModelCImplParam;
          this.id = idParam;
        }

        /**
         * Each get() builds a new ViewModel with new repositories; nothing here caches the result.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // For example, the provider stored in loginViewModelProvider has id 4, so get() returns
          // loginViewModel(), which wraps a new GeneralAuthRepository and the component's
          // SavedStateHandle.
          switch (id) {
            case 0: // com.belvotia.client.ui.chat.ChatViewModel 
            return (T) viewModelCImpl.chatViewModel();

            case 1: // com.belvotia.client.ui.order.ClientOrderViewModel 
            return (T) viewModelCImpl.clientOrderViewModel();

            case 2: // com.belvotia.client.ui.main.ClientProfileViewModel 
            return (T) viewModelCImpl.clientProfileViewModel();

            case 3: // com.belvotia.client.ui.authentication.clientRegister.ClientRegisterViewModel 
            return (T) viewModelCImpl.clientRegisterViewModel();

            case 4: // com.belvotia.client.ui.authentication.login.LoginViewModel 
            return (T) viewModelCImpl.loginViewModel();

            case 5: // com.belvotia.client.ui.notifications.NotificationsViewModel 
            return (T) viewModelCImpl.notificationsViewModel();

            case 6: // com.belvotia.client.ui.profile.OthersViewModel 
            return (T) viewModelCImpl.othersViewModel();

            case 7: // com.belvotia.client.ui.order.trip.TripViewModel 
            return (T) viewModelCImpl.tripViewModel();

            case 8: // com.belvotia.client.ui.authentication.otpVerify.VerificationOTPViewModel 
            return (T) viewModelCImpl.verificationOTPViewModel();

            // Any id outside 0 to 8 fails fast with an AssertionError that carries the bad id.
            default: throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * Activity child builder that keeps the retained component it was given as the new component's
   * parent; build throws unless activity(...) was called.
   */
  private static final class ActivityCBuilder implements AppController_HiltComponents.ActivityC.Builder {
    private final DaggerAppController_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerAppController_HiltComponents_SingletonC singletonCParam,
        ActivityRetainedCImpl activityRetainedCImplParam) {
      this.singletonC = singletonCParam;
      this.activityRetainedCImpl = activityRetainedCImplParam;
    }

    @Override
    public ActivityCBuilder activity(Activity activityParam) {
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public AppController_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity-scoped component whose inject methods are all empty. Its work is supplying the
   * ViewModel factory pieces and the child builders for fragments and views.
   */
  private static final class ActivityCImpl extends AppController_HiltComponents.ActivityC {
    private final DaggerAppController_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerAppController_HiltComponents_SingletonC singletonCParam,
        ActivityRetainedCImpl activityRetainedCImplParam, Activity activityParam) {
      this.singletonC = singletonCParam;
      this.activityRetainedCImpl = activityRetainedCImplParam;


    }

    /**
     * Empty body: nothing is set on the activity. The same holds for every inject method below.
     */
    @Override
    public void injectAboutAppActivity(AboutAppActivity aboutAppActivity) {
    }

    @Override
    public void injectBikesRentDetailsActivity(BikesRentDetailsActivity bikesRentDetailsActivity) {
    }

    @Override
    public void injectChatOrderActivity(ChatOrderActivity chatOrderActivity) {
    }

    @Override
    public void injectClientWalletActivity(ClientWalletActivity clientWalletActivity) {
    }

    @Override
    public void injectConfirmOrderDeliveringActivity(
        ConfirmOrderDeliveringActivity confirmOrderDeliveringActivity) {
    }

    @Override
    public void injectContactUsActivity(ContactUsActivity contactUsActivity) {
    }

    @Override
    public void injectCreateTripActivity(CreateTripActivity createTripActivity) {
    }

    @Override
    public void injectGetLocationActivity(GetLocationActivity getLocationActivity) {
    }

    @Override
    public void injectHotelsActivity(HotelsActivity hotelsActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectOrderDeliveryDetailsActivity(
        OrderDeliveryDetailsActivity orderDeliveryDetailsActivity) {
    }

    @Override
    public void injectPlaceProfileActivity(PlaceProfileActivity placeProfileActivity) {
    }

    @Override
    public void injectPrivacyPolicyActivity(PrivacyPolicyActivity privacyPolicyActivity) {
    }

    @Override
    public void injectRegisterActivity(RegisterActivity registerActivity) {
    }

    @Override
    public void injectRoomProfileActivity(RoomProfileActivity roomProfileActivity) {
    }

    @Override
    public void injectRoomReservationSummaryActivity(
        RoomReservationSummaryActivity roomReservationSummaryActivity) {
    }

    @Override
    public void injectRoomsActivity(RoomsActivity roomsActivity) {
    }

    @Override
    public void injectRoomsDetailsRentActivity(RoomsDetailsRentActivity roomsDetailsRentActivity) {
    }

    @Override
    public void injectSavedAddressesActivity(SavedAddressesActivity savedAddressesActivity) {
    }

    @Override
    public void injectScooterOrderActivity(ScooterOrderActivity scooterOrderActivity) {
    }

    @Override
    public void injectScooterProfileActivity(ScooterProfileActivity scooterProfileActivity) {
    }

    @Override
    public void injectScooterRentOrderSummary(ScooterRentOrderSummary scooterRentOrderSummary) {
    }

    @Override
    public void injectSelectDateActivity(SelectDateActivity selectDateActivity) {
    }

    @Override
    public void injectSelectDateScooter(SelectDateScooter selectDateScooter) {
    }

    @Override
    public void injectSelectLocationActivityForBikeRent(
        SelectLocationActivityForBikeRent selectLocationActivityForBikeRent) {
    }

    @Override
    public void injectSelectLocationActivityForRoomRent(
        SelectLocationActivityForRoomRent selectLocationActivityForRoomRent) {
    }

    @Override
    public void injectSelectPlaceActivity(SelectPlaceActivity selectPlaceActivity) {
    }

    @Override
    public void injectSelectReceivingLocation(SelectReceivingLocation selectReceivingLocation) {
    }

    @Override
    public void injectShowAllReviewsActivity(ShowAllReviewsActivity showAllReviewsActivity) {
    }

    @Override
    public void injectTripAddressesActivity(TripAddressesActivity tripAddressesActivity) {
    }

    @Override
    public void injectTripDetailsActivity(TripDetailsActivity tripDetailsActivity) {
    }

    @Override
    public void injectUpdateClientInfoActivity(UpdateClientInfoActivity updateClientInfoActivity) {
    }

    @Override
    public void injectVerificationOTPActivity(VerificationOTPActivity verificationOTPActivity) {
    }

    /**
     * Combines the Application, the set of ViewModel keys and a new ViewModelCBuilder under this
     * activity's retained component. Each call creates a new builder, which still needs a
     * SavedStateHandle before it can build.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ActivityRetainedCImpl.ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    /**
     * Holds one key per ViewModel, listed in the same order as the map in ViewModelCImpl. Each key
     * comes from that ViewModel's own KeyModule factory, and the size hint 9 matches the count.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(9).add(ChatViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ClientOrderViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ClientProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ClientRegisterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NotificationsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OthersViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TripViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VerificationOTPViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * Returns a fresh builder on each call, parented to the same retained component as this
     * activity.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ActivityRetainedCImpl.ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * Fragment components get this activity as parent, which lets them reuse its ViewModel
     * factory.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Plain views get a component parented to this activity; its build requires the View.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * The View is checked for null as soon as it is set, and build throws if it was never set.
     */
    private static final class ViewCBuilder implements AppController_HiltComponents.ViewC.Builder {
      private final DaggerAppController_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private View view;

      private ViewCBuilder(DaggerAppController_HiltComponents_SingletonC singletonCParam,
          ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam) {
        this.singletonC = singletonCParam;
        this.activityRetainedCImpl = activityRetainedCImplParam;
        this.activityCImpl = activityCImplParam;
      }

      @Override
      public ViewCBuilder view(View viewParam) {
        this.view = Preconditions.checkNotNull(viewParam);
        return this;
      }

      @Override
      public AppController_HiltComponents.ViewC build() {
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
      }
    }

    /**
     * Holds only its ancestor references and declares no bindings of its own.
     */
    private static final class ViewCImpl extends AppController_HiltComponents.ViewC {
      private final DaggerAppController_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final ViewCImpl viewCImpl = this;

      private ViewCImpl(DaggerAppController_HiltComponents_SingletonC singletonCParam,
          ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam,
          View viewParam) {
        this.singletonC = singletonCParam;
        this.activityRetainedCImpl = activityRetainedCImplParam;
        this.activityCImpl = activityCImplParam;


      }
    }

    /**
     * build throws unless fragment(...) was called with a non-null Fragment.
     */
    private static final class FragmentCBuilder implements AppController_HiltComponents.FragmentC.Builder {
      private final DaggerAppController_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private Fragment fragment;

      private FragmentCBuilder(DaggerAppController_HiltComponents_SingletonC singletonCParam,
          ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam) {
        this.singletonC = singletonCParam;
        this.activityRetainedCImpl = activityRetainedCImplParam;
        this.activityCImpl = activityCImplParam;
      }

      @Override
      public FragmentCBuilder fragment(Fragment fragmentParam) {
        this.fragment = Preconditions.checkNotNull(fragmentParam);
        return this;
      }

      @Override
      public AppController_HiltComponents.FragmentC build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
      }
    }

    /**
     * Fragment-scoped component: its inject methods are empty, and its ViewModel factory comes
     * from the parent activity component.
     */
    private static final class FragmentCImpl extends AppController_HiltComponents.FragmentC {
      private final DaggerAppController_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl = this;

      private FragmentCImpl(DaggerAppController_HiltComponents_SingletonC singletonCParam,
          ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam,
          Fragment fragmentParam) {
        this.singletonC = singletonCParam;
        this.activityRetainedCImpl = activityRetainedCImplParam;
        this.activityCImpl = activityCImplParam;


      }

      /**
       * No-op: nothing is set on the fragment. The three inject methods below behave the same.
       */
      @Override
      public void injectClientHomeFragment(ClientHomeFragment clientHomeFragment) {
      }

      @Override
      public void injectClientOrdersFragment(ClientOrdersFragment clientOrdersFragment) {
      }

      @Override
      public void injectClientProfileFragment(ClientProfileFragment clientProfileFragment) {
      }

      @Override
      public void injectNotificationsFragment(NotificationsFragment notificationsFragment) {
      }

      /**
       * Delegates to the parent activity, so a fragment's ViewModels get the same Application and
       * key set, plus a new ViewModelCBuilder under the same retained component.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityCImpl.getHiltInternalFactoryFactory();
      }

      /**
       * Views inside a fragment get a component with the fragment as direct parent, plus the
       * activity and retained components above it.
       */
      @Override
      public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
      }

      /**
       * build throws unless view(...) was given a non-null View.
       */
      private static final class ViewWithFragmentCBuilder implements AppController_HiltComponents.ViewWithFragmentC.Builder {
        private final DaggerAppController_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private View view;

        private ViewWithFragmentCBuilder(
            DaggerAppController_HiltComponents_SingletonC singletonCParam,
            ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam,
            FragmentCImpl fragmentCImplParam) {
          this.singletonC = singletonCParam;
          this.activityRetainedCImpl = activityRetainedCImplParam;
          this.activityCImpl = activityCImplParam;
          this.fragmentCImpl = fragmentCImplParam;
        }

        @Override
        public ViewWithFragmentCBuilder view(View viewParam) {
          this.view = Preconditions.checkNotNull(viewParam);
          return this;
        }

        @Override
        public AppController_HiltComponents.ViewWithFragmentC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }
      }

      /**
       * Deepest component in the activity branch: it keeps references to all four ancestors and
       * declares no bindings of its own.
       */
      private static final class ViewWithFragmentCImpl extends AppController_HiltComponents.ViewWithFragmentC {
        private final DaggerAppController_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

        private ViewWithFragmentCImpl(DaggerAppController_HiltComponents_SingletonC singletonCParam,
            ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam,
            FragmentCImpl fragmentCImplParam, View viewParam) {
          this.singletonC = singletonCParam;
          this.activityRetainedCImpl = activityRetainedCImplParam;
          this.activityCImpl = activityCImplParam;
          this.fragmentCImpl = fragmentCImplParam;


        }
      }
    }
  }

  /**
   * Service-scoped component reached through serviceComponentBuilder(). It keeps only the root
   * reference and declares no bindings of its own.
   */
  private static final class ServiceCImpl extends AppController_HiltComponents.ServiceC {
    private final DaggerAppController_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerAppController_HiltComponents_SingletonC singletonCParam,
        Service serviceParam) {
      this.singletonC = singletonCParam;


    }
  }
}
