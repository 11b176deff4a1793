package unnamed

import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * The currency part's screens opened through the router.
 */
fun Screens.map(args: MapFragment.MapArgs): FragmentScreen = screen("exchange_map") { MapFragment.newInstance(args) }
