/*
 * Runtime-retained annotation that carries an array of names.
 */
package unnamed

@Retention(AnnotationRetention.RUNTIME)
@Target()
annotation class NameList(val names: Array<String>)
