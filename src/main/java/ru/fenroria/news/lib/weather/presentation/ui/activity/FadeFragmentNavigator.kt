/*
 * Cicerone AppNavigator bound to a ConfigureActivity. It changes only how fragment transactions
 * are prepared, giving each one a fade transition. Replacing, adding and back-stack handling stay
 * with the base class.
 */
package ru.fenroria.news.lib.weather.presentation.ui.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen

class FadeFragmentNavigator(activity: ConfigureActivity,
                            containerId: Int,
                            manager: FragmentManager)
    : AppNavigator(activity, containerId, manager) {
    /**
     * Hook for each fragment transaction the navigator builds. It ignores the screen and both
     * fragments and only sets the transition.
     */
    override fun setupFragmentTransaction(screen: FragmentScreen,
                                          fragmentTransaction: FragmentTransaction,
                                          currentFragment: Fragment?,
                                          nextFragment: Fragment) {
        try {
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        } catch (e: Exception) {
        }
    }

}
