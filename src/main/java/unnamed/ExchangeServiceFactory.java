/*
 * Supplies a RegionSource by resolving the storage, exchange-provider and network-manager
 * dependencies and passing them to ExchangeModule.provideExchangeRepository. get() delegates to
 * the static provideExchangeService, which can also be called directly with ready instances.
 */
package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.fenroria.news.lib.exchange.data.provider.ExchangeProvider;

public final class ExchangeServiceFactory implements Provider<RegionSource> {
  private final ExchangeModule module;

  private final Provider<ExchangeStorage> dataSourceProvider;

  private final Provider<ExchangeProvider> exchangeProviderProvider;

  private final Provider<NetworkManager> settingsProvider;

  public ExchangeServiceFactory(ExchangeModule module, Provider<ExchangeStorage> dataSourceProvider,
      Provider<ExchangeProvider> exchangeProviderProvider,
      Provider<NetworkManager> settingsProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.exchangeProviderProvider = exchangeProviderProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ExchangeServiceFactory create(ExchangeModule module,
      Provider<ExchangeStorage> dataSourceProvider,
      Provider<ExchangeProvider> exchangeProviderProvider,
      Provider<NetworkManager> settingsProvider) {
    return new ExchangeServiceFactory(module, dataSourceProvider, exchangeProviderProvider, settingsProvider);
  }

  @Override
  public RegionSource get() {
    // Each call resolves all three providers again and asks the module again; any reuse has to
    // come from a wrapper such as DoubleCheck.
    return provideExchangeService(module, dataSourceProvider.get(), exchangeProviderProvider.get(), settingsProvider.get());
  }

  public static RegionSource provideExchangeService(ExchangeModule module,
      ExchangeStorage dataSource, ExchangeProvider exchangeProvider, NetworkManager settings) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideExchangeRepository(dataSource, exchangeProvider, settings));
  }
}
