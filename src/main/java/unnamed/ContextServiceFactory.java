/*
 * Dagger factory that produces a ContextService from a Context and a Settings, pulling both from
 * providers on each get.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextServiceFactory implements Factory<ContextService> {
  private final Provider<Context> contextProvider;

  private final Provider<Settings> settingsProvider;

  public ContextServiceFactory(Provider<Context> contextProvider,
      Provider<Settings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ContextServiceFactory create(Provider<Context> contextProvider,
      Provider<Settings> settingsProvider) {
    return new ContextServiceFactory(contextProvider, settingsProvider);
  }

  /**
   * The settings argument is typed Object and cast here, so any value that is not a Settings fails
   * with ClassCastException.
   */
  public static ContextService provideService(Context context, Object settings) {
    return new ContextService(context, ((Settings) settings));
  }

  @Override
  public ContextService get() {
    // No caching: each get resolves both providers and constructs a new ContextService.
    return provideService(contextProvider.get(), settingsProvider.get());
  }
}
