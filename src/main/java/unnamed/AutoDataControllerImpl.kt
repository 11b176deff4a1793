package unnamed

/** [AutoDataController] over [GetAutoDataInteractor]. */
class AutoDataControllerImpl(private val getAutoDataInteractor: GetAutoDataInteractor) : AutoDataController
