package unnamed

object GetUrlFromArrayMethod : kh() {
	/**
	 * This name is what f() reports for this method object.
	 */
	private val METHOD_NAME = "getUrlFromArray"
	override fun f(): String {
		return METHOD_NAME
	}
}
