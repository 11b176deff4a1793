/*
 * Returns a fixed limit of 9 from b() and negates the value passed to e().
 */
package unnamed

class RequestLimitController(
    tracker: qt0
) : nt0<Boolean>(tracker) {

    private val LIMIT = 9

    override fun b(): Int {
        return LIMIT
    }

    override fun c(workSpec: gt8): Boolean {
        return workSpec.j.i()
    }

    override fun e(value: Boolean): Boolean {
        return !value
    }

}
