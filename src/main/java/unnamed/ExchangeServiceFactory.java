package unnamed;

import ru.fenroria.news.lib.exchange.data.provider.ExchangeProvider;

/**
 * Provider that builds a RegionSource through ExchangeModule from three dependency providers.
 */
public final class ExchangeServiceFactory implements Provider<RegionSource> {
  private final ExchangeModule module;

  private final DependencyProvider<ExchangeDataSource> dataSourceProvider;

  private final DependencyProvider<ExchangeProvider> exchangeProviderProvider;

  private final DependencyProvider<NetworkManager> settingsProvider;

  public ExchangeServiceFactory(ExchangeModule module, DependencyProvider<ExchangeDataSource> dataSourceProvider,
      DependencyProvider<ExchangeProvider> exchangeProviderProvider,
      DependencyProvider<NetworkManager> settingsProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.exchangeProviderProvider = exchangeProviderProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ExchangeServiceFactory create(ExchangeModule module,
      DependencyProvider<ExchangeDataSource> dataSourceProvider,
      DependencyProvider<ExchangeProvider> exchangeProviderProvider,
      DependencyProvider<NetworkManager> settingsProvider) {
    return new ExchangeServiceFactory(module, dataSourceProvider, exchangeProviderProvider, settingsProvider);
  }

  @Override
  public RegionSource get() {
    // No caching. Each call fetches all three dependencies and asks the module for a new result.
    return provideExchangeService(module, dataSourceProvider.get(), exchangeProviderProvider.get(), settingsProvider.get());
  }

  public static RegionSource provideExchangeService(ExchangeModule module,
      ExchangeDataSource dataSource, ExchangeProvider exchangeProvider, NetworkManager settings) {
    // Throws if the module returns null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideExchangeRepository(dataSource, exchangeProvider, settings));
  }
}
