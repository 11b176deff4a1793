package stubs.server

import java.io.File
import java.net.JarURLConnection

/**
 * One part's endpoints of the stand-in server. Write `object NewsEndpoints : Endpoints` in a file
 * of its own in package stubs.server (the name must end with "Endpoints"), with its data files in
 * stubs/server/data/; [discover] finds it, so parts never edit the same lines.
 */
interface Endpoints {
    fun register(routes: Routes)

    companion object {
        /** Every `stubs.server.*Endpoints` class on the class path that implements this interface, by name. */
        fun discover(): List<Endpoints> {
            val loader = Endpoints::class.java.classLoader
            val names = sortedSetOf<String>()
            loader.getResources("stubs/server").asSequence().forEach { url ->
                when (url.protocol) {
                    "file" -> File(url.toURI()).list()?.let { names += it }
                    "jar" -> (url.openConnection() as JarURLConnection).jarFile.entries().asSequence()
                        .map { it.name }.filter { it.startsWith("stubs/server/") && it.count { c -> c == '/' } == 2 }
                        .forEach { names += it.substringAfterLast('/') }
                }
            }
            return names.filter { it.endsWith("Endpoints.class") && !it.contains('$') && it != "Endpoints.class" }
                .mapNotNull { file ->
                    val cls = Class.forName("stubs.server." + file.removeSuffix(".class"), true, loader)
                    if (!Endpoints::class.java.isAssignableFrom(cls)) return@mapNotNull null
                    val instance = runCatching { cls.getField("INSTANCE").get(null) }.getOrNull()
                        ?: cls.getDeclaredConstructor().newInstance()
                    instance as Endpoints
                }
        }
    }
}
