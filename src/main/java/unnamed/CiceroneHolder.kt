/*
 * Keeps one Cicerone instance per tab tag, created on first request and reused afterwards, so each
 * section has its own router and navigation stack. The named properties are shortcuts that look up
 * fixed tags through getContainer.
 */
package unnamed

import com.github.terrakok.cicerone.Cicerone as RouterHolder
import java.util.HashMap

class CiceroneHolder {
    private var containers: HashMap<String, RouterHolder<Router>> = HashMap<String, RouterHolder<Router>>()

    /**
     * A tag seen for the first time gets a new Cicerone and Router. The !! holds because the entry
     * was ensured just before.
     */
    fun getContainer(containerTag: String): RouterHolder<Router> {
        if (!containers.containsKey(containerTag)) {
            containers.put(containerTag, RouterHolder.create(Router()))
        }
        return containers.get(containerTag)!!
    }

    val news: RouterHolder<Router>
        get() = getContainer("news")

    val afisha: RouterHolder<Router>
        get() = getContainer("afisha")

    val exchange: RouterHolder<Router>
        get() = getContainer("exchange")

    val video: RouterHolder<Router>
        get() = getContainer("video")

    val weather: RouterHolder<Router>
        get() = getContainer("weather")

    val profile: RouterHolder<Router>
        get() = getContainer("profile")

    companion object
}
