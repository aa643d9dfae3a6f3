/*
 * Supplies a NetworkStateListener to Dagger by pulling a PassportController and a
 * UserComponentProvider from Koin and handing both to
 * PassportModule2.INSTANCE.provideSessionManager.
 */
package passport.di;

import app.chat.network.NetworkStateListener;

import com.ss.android.lark.passportc.api.PassportController;
import com.ss.android.lark.passportc.internal.UserComponentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceProvideFactory implements Factory<NetworkStateListener> {
  @Override
  public NetworkStateListener get() {
    // Both dependencies are looked up from Koin on every call, then passed through the static
    // provide path.
    return provide(org.koin.java.KoinJavaComponent.get(PassportController.class),
        org.koin.java.KoinJavaComponent.get(UserComponentProvider.class));
  }

  public static NetworkStateListener provide(PassportController sdkController,
      UserComponentProvider userComponentProvider) {
    // checkNotNullFromProvides throws if the module returns null, so neither provide nor get ever
    // hands out null.
    return Preconditions.checkNotNullFromProvides(PassportModule2.INSTANCE.provideSessionManager(sdkController, userComponentProvider));
  }
}
