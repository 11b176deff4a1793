package ru.fenroria.news.lib.weather.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.weather.presentation.presenter.WeatherPagerFragmentPresenter

/**
 * Holds the presenter field binding of [WeatherPagerFragment].
 */
class `WeatherPagerFragment$$PresentersBinder` : PresenterBinder<WeatherPagerFragment>() {
  /**
   * Returns presenter fields meta information along
   * with a special callback object for presenter creation.
   */
  override fun getPresenterFields(): MutableList<PresenterField<in WeatherPagerFragment>> {
    // Capacity 1: the fragment has a single presenter field.
    val presenterBinders = ArrayList<PresenterField<in WeatherPagerFragment>>(1)
    presenterBinders.add(PresenterFieldBinding())
    return presenterBinders
  }

  /**
   * Presenter field metainformation and instantiation logic.
   */
  inner class PresenterFieldBinding : PresenterField<WeatherPagerFragment>("presenter", null, WeatherPagerFragmentPresenter::class.java) {
    /**
     * Sets the presenter on the fragment.
     */
    override fun bind(target: WeatherPagerFragment, presenter: MvpPresenter<*>) {
      // This cast holds because providePresenter only ever returns this type.
      target.presenter = presenter as WeatherPagerFragmentPresenter
    }

    /**
     * Calls method annotated with @ProvidePresenter
     */
    override fun providePresenter(delegateProvider: WeatherPagerFragment): WeatherPagerFragmentPresenter =
        delegateProvider.createPresenter()
  }
}
