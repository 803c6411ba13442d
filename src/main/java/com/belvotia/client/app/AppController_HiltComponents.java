/*
 * Declares the Dagger component tree that Hilt uses for this app. SingletonC is the root, with
 * ActivityRetainedC and ServiceC below it; ActivityC and ViewModelC sit below ActivityRetainedC,
 * FragmentC and ViewC below ActivityC, and ViewWithFragmentC below FragmentC. Each parent installs
 * a small builder module that declares its child subcomponent and binds the child's Builder to
 * Hilt's matching builder type. Parents then hand those builders out through the entry-point
 * interfaces they implement, so Hilt's component managers can create components one level at a
 * time. A child sees every binding of its ancestors, so AppModule bindings reach every level.
 */
package com.belvotia.client.app;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.belvotia.client.di.AppModule;
import com.belvotia.client.ui.authentication.clientRegister.ClientRegisterViewModel_HiltModules;
import com.belvotia.client.ui.authentication.clientRegister.RegisterActivity_GeneratedInjector;
import com.belvotia.client.ui.authentication.login.LoginActivity_GeneratedInjector;
import com.belvotia.client.ui.authentication.login.LoginViewModel_HiltModules;
import com.belvotia.client.ui.authentication.otpVerify.VerificationOTPActivity_GeneratedInjector;
import com.belvotia.client.ui.authentication.otpVerify.VerificationOTPViewModel_HiltModules;
import com.belvotia.client.ui.authentication.updateClientInfo.UpdateClientInfoActivity_GeneratedInjector;
import com.belvotia.client.ui.chat.ChatOrderActivity_GeneratedInjector;
import com.belvotia.client.ui.chat.ChatViewModel_HiltModules;
import com.belvotia.client.ui.main.ClientProfileViewModel_HiltModules;
import com.belvotia.client.ui.main.MainActivity_GeneratedInjector;
import com.belvotia.client.ui.main.fragments.ClientHomeFragment_GeneratedInjector;
import com.belvotia.client.ui.main.fragments.ClientOrdersFragment_GeneratedInjector;
import com.belvotia.client.ui.main.fragments.ClientProfileFragment_GeneratedInjector;
import com.belvotia.client.ui.notifications.NotificationsFragment_GeneratedInjector;
import com.belvotia.client.ui.notifications.NotificationsViewModel_HiltModules;
import com.belvotia.client.ui.order.ClientOrderViewModel_HiltModules;
import com.belvotia.client.ui.order.orderDelivering.ConfirmOrderDeliveringActivity_GeneratedInjector;
import com.belvotia.client.ui.order.orderDelivering.PlaceProfileActivity_GeneratedInjector;
import com.belvotia.client.ui.order.orderDelivering.SelectPlaceActivity_GeneratedInjector;
import com.belvotia.client.ui.order.orderDelivering.SelectReceivingLocation_GeneratedInjector;
import com.belvotia.client.ui.order.orderDetails.BikesRentDetailsActivity_GeneratedInjector;
import com.belvotia.client.ui.order.orderDetails.OrderDeliveryDetailsActivity_GeneratedInjector;
import com.belvotia.client.ui.order.orderDetails.RoomsDetailsRentActivity_GeneratedInjector;
import com.belvotia.client.ui.order.roomReservation.activities.HotelsActivity_GeneratedInjector;
import com.belvotia.client.ui.order.roomReservation.activities.RoomProfileActivity_GeneratedInjector;
import com.belvotia.client.ui.order.roomReservation.activities.RoomReservationSummaryActivity_GeneratedInjector;
import com.belvotia.client.ui.order.roomReservation.activities.RoomsActivity_GeneratedInjector;
import com.belvotia.client.ui.order.roomReservation.activities.SelectDateActivity_GeneratedInjector;
import com.belvotia.client.ui.order.roomReservation.activities.SelectLocationActivityForRoomRent_GeneratedInjector;
import com.belvotia.client.ui.order.scootersReservation.ScooterOrderActivity_GeneratedInjector;
import com.belvotia.client.ui.order.scootersReservation.ScooterProfileActivity_GeneratedInjector;
import com.belvotia.client.ui.order.scootersReservation.ScooterRentOrderSummary_GeneratedInjector;
import com.belvotia.client.ui.order.scootersReservation.SelectDateScooter_GeneratedInjector;
import com.belvotia.client.ui.order.scootersReservation.SelectLocationActivityForBikeRent_GeneratedInjector;
import com.belvotia.client.ui.order.scootersReservation.ShowAllReviewsActivity_GeneratedInjector;
import com.belvotia.client.ui.order.trip.CreateTripActivity_GeneratedInjector;
import com.belvotia.client.ui.order.trip.GetLocationActivity_GeneratedInjector;
import com.belvotia.client.ui.order.trip.SavedAddressesActivity_GeneratedInjector;
import com.belvotia.client.ui.order.trip.TripAddressesActivity_GeneratedInjector;
import com.belvotia.client.ui.order.trip.TripDetailsActivity_GeneratedInjector;
import com.belvotia.client.ui.order.trip.TripViewModel_HiltModules;
import com.belvotia.client.ui.profile.AboutAppActivity_GeneratedInjector;
import com.belvotia.client.ui.profile.ClientWalletActivity_GeneratedInjector;
import com.belvotia.client.ui.profile.ContactUsActivity_GeneratedInjector;
import com.belvotia.client.ui.profile.OthersViewModel_HiltModules;
import com.belvotia.client.ui.profile.PrivacyPolicyActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder only: all configuration lives in the nested static types, and the class has no members of
 * its own.
 */
public final class AppController_HiltComponents {
  /**
   * Private so the holder is never instantiated; only its nested types are used.
   */
  private AppController_HiltComponents() {
  }

  /**
   * Lists no modules, so it offers only bindings inherited from FragmentC and the components above
   * it. It is reachable only through FragmentC, which installs ViewWithFragmentCBuilderModule, the
   * module that declares it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Extends Hilt's builder interface, so the setter and build methods come from that type; the
     * empty body adds nothing. Every Builder in this class follows the same pattern.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Each fragment injector interface listed here adds that fragment's inject method, so a fragment
   * missing from this list has no inject method in this component. The entry points expose the
   * fragment's default view-model factories and the builder for ViewWithFragmentC that its
   * installed module binds.
   */
  @Subcomponent(
      modules = {
          AppController_HiltComponents.ViewWithFragmentCBuilderModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements ClientHomeFragment_GeneratedInjector, ClientOrdersFragment_GeneratedInjector, ClientProfileFragment_GeneratedInjector, NotificationsFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // FragmentCBuilderModule, installed in ActivityC, binds this Builder to
    // FragmentComponentBuilder. ActivityC then returns that binding through
    // FragmentComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Like ViewWithFragmentC, it has no modules of its own. ViewCBuilderModule declares it inside
   * ActivityC, so its parent is ActivityC rather than FragmentC, and no fragment bindings are
   * visible to it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC and a sibling of ActivityC, so it can use activity-retained and
   * singleton bindings but none from ActivityC or FragmentC. Its nine BindsModule entries pair
   * name for name with the nine KeyModule entries in ActivityRetainedC; a view model added to one
   * list needs its counterpart in the other. The factories entry point exposes the view-model
   * providers to HiltViewModelFactory.
   */
  @Subcomponent(
      modules = {
          ChatViewModel_HiltModules.BindsModule.class,
          ClientOrderViewModel_HiltModules.BindsModule.class,
          ClientProfileViewModel_HiltModules.BindsModule.class,
          ClientRegisterViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          OthersViewModel_HiltModules.BindsModule.class,
          TripViewModel_HiltModules.BindsModule.class,
          VerificationOTPViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule in ActivityRetainedC. That
    // binding is therefore visible to ActivityC, which implements the view-model creator entry
    // point.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Each activity injector interface listed here adds one activity's inject method; an activity
   * not in this list cannot be injected through this component. The installed
   * FragmentCBuilderModule and ViewCBuilderModule make this the parent of FragmentC and ViewC. The
   * two builder entry points hand those builders to Hilt's fragment and view component managers.
   */
  @Subcomponent(
      modules = {
          AppController_HiltComponents.FragmentCBuilderModule.class,
          AppController_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements RegisterActivity_GeneratedInjector, LoginActivity_GeneratedInjector, VerificationOTPActivity_GeneratedInjector, UpdateClientInfoActivity_GeneratedInjector, ChatOrderActivity_GeneratedInjector, MainActivity_GeneratedInjector, ConfirmOrderDeliveringActivity_GeneratedInjector, PlaceProfileActivity_GeneratedInjector, SelectPlaceActivity_GeneratedInjector, SelectReceivingLocation_GeneratedInjector, BikesRentDetailsActivity_GeneratedInjector, OrderDeliveryDetailsActivity_GeneratedInjector, RoomsDetailsRentActivity_GeneratedInjector, HotelsActivity_GeneratedInjector, RoomProfileActivity_GeneratedInjector, RoomReservationSummaryActivity_GeneratedInjector, RoomsActivity_GeneratedInjector, SelectDateActivity_GeneratedInjector, SelectLocationActivityForRoomRent_GeneratedInjector, ScooterOrderActivity_GeneratedInjector, ScooterProfileActivity_GeneratedInjector, ScooterRentOrderSummary_GeneratedInjector, SelectDateScooter_GeneratedInjector, SelectLocationActivityForBikeRent_GeneratedInjector, ShowAllReviewsActivity_GeneratedInjector, CreateTripActivity_GeneratedInjector, GetLocationActivity_GeneratedInjector, SavedAddressesActivity_GeneratedInjector, TripAddressesActivity_GeneratedInjector, TripDetailsActivity_GeneratedInjector, AboutAppActivity_GeneratedInjector, ClientWalletActivity_GeneratedInjector, ContactUsActivity_GeneratedInjector, PrivacyPolicyActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // ActivityCBuilderModule, installed in ActivityRetainedC, binds this Builder to
    // ActivityComponentBuilder. Each ActivityC built from it therefore shares the bindings of the
    // ActivityRetainedC it came from.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Parent of both ActivityC and ViewModelC. The KeyModule entries sit here rather than in
   * ViewModelC, so the view-model keys are visible to activity and fragment factories without
   * building a ViewModelC. The lifecycle module and lifecycle entry point supply this level's
   * retained lifecycle object.
   */
  @Subcomponent(
      modules = {
          AppController_HiltComponents.ActivityCBuilderModule.class,
          AppController_HiltComponents.ViewModelCBuilderModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          ClientOrderViewModel_HiltModules.KeyModule.class,
          ClientProfileViewModel_HiltModules.KeyModule.class,
          ClientRegisterViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          OthersViewModel_HiltModules.KeyModule.class,
          TripViewModel_HiltModules.KeyModule.class,
          VerificationOTPViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // SingletonC binds this Builder to ActivityRetainedComponentBuilder through
    // ActivityRetainedCBuilderModule and exposes it through its
    // ActivityRetainedComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Has no modules and implements no injector interfaces, so it declares no inject methods and
   * offers only what SingletonC provides.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Reached through ServiceCBuilderModule and SingletonC's ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppController_HiltComponents.ActivityRetainedCBuilderModule.class,
          AppController_HiltComponents.ServiceCBuilderModule.class,
          AppModule.class,
          ApplicationContextModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements AppController_GeneratedInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Declares ViewWithFragmentC as a child of whichever component installs this module, which here
   * is FragmentC.
   */
  @Module(
      subcomponents = AppController_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        AppController_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, which makes FragmentC its child.
   */
  @Module(
      subcomponents = AppController_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * This is the binding ActivityC returns from FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(AppController_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so ViewC is created under an activity and not under a fragment.
   */
  @Module(
      subcomponents = AppController_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Backs ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(AppController_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so ViewModelC and ActivityC share the same parent.
   */
  @Module(
      subcomponents = AppController_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Aliases the concrete Builder to ViewModelComponentBuilder, the type Hilt's view-model
     * factory requests.
     */
    @Binds
    ViewModelComponentBuilder bind(AppController_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, which therefore owns creation of every ActivityC.
   */
  @Module(
      subcomponents = AppController_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Backs ActivityRetainedC's ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(AppController_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, which places ActivityRetainedC directly under the root.
   */
  @Module(
      subcomponents = AppController_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Backs SingletonC's ActivityRetainedComponentBuilderEntryPoint, the first step down from the
     * root.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        AppController_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, so ServiceC sits beside ActivityRetainedC and sees none of its
   * bindings.
   */
  @Module(
      subcomponents = AppController_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Backs SingletonC's ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(AppController_HiltComponents.ServiceC.Builder builder);
  }
}
