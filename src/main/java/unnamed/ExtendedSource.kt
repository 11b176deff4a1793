/*
 * Extends AppComponent with a single accessor that returns a Router.
 */
package unnamed

interface ExtendedSource : AppComponent {
    fun getSource(): Router
}
