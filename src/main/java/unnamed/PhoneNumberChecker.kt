package unnamed

class PhoneNumberChecker(
    private val jobScheduler: Scheduler2,
    private val uiScheduler: Scheduler2,
    private val authRepository: AuthRepository
) {

    /**
     * Runs the repository check on the job scheduler and delivers the result on the UI scheduler.
     */
    fun checkNumber(number: String): w77<Boolean> {
        return authRepository.checkPhoneNumber(number)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }
}
