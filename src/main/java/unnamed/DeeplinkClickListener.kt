/*
 * Single-method callback that receives a Boolean flag named clicked.
 */
package unnamed

public interface DeeplinkClickListener {

    public fun onDeeplinkClick(clicked: Boolean)

}
