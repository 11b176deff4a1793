/*
 * Lets a type expose the Cicerone Screen to navigate to.
 */
package unnamed

import com.github.terrakok.cicerone.Screen

interface ScreenProvider {
  val screen: Screen
}
