package unnamed;

import android.content.Context;

/**
 * Creates a ContextService from a Context and Settings provider on each get.
 */
public final class ContextServiceFactory implements ObjectFactory<ContextService> {
  private final DependencyProvider<Context> contextProvider;

  private final DependencyProvider<Settings> settingsProvider;

  public ContextServiceFactory(DependencyProvider<Context> contextProvider,
      DependencyProvider<Settings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ContextServiceFactory create(DependencyProvider<Context> contextProvider,
      DependencyProvider<Settings> settingsProvider) {
    return new ContextServiceFactory(contextProvider, settingsProvider);
  }

  public static ContextService provideService(Context context, Object settings) {
    // The cast throws ClassCastException if settings is not a Settings.
    return new ContextService(context, ((Settings) settings));
  }

  @Override
  public ContextService get() {
    return provideService(contextProvider.get(), settingsProvider.get());
  }
}
