package unnamed

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The news menu (rubrics, themes, hot news) as the screens get it: DependencyModule2's MenuViewModel. */
typealias MenuInteractor = MenuViewModel

/** The stored menu only, with no server to load it from. */
fun MenuInteractor(menuStorage: MenuStorage): MenuInteractor =
    MenuViewModel(Schedulers.io(), AndroidSchedulers.mainThread(), MenuRepositoryImpl(menuStorage))
