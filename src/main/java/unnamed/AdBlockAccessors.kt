/*
 * Adds read-only extension functions on AdBlock that return its properties; getNativeParameters is
 * the only one that substitutes a default.
 */
package unnamed

/*
 * The names under which the ads code reads an AdBlock besides its properties (the holders were
 * written against getters). Extensions, because a Kotlin property's getter cannot be called by
 * its Java name and a member function of that name would clash with it.
 */

/** The block's look; a native block the config gave none keeps the defaults. */
fun AdBlock.getNativeParameters(): NativeParameters2 = nativeParameters ?: NativeParameters2()

/**
 * Unlike getNativeParameters, this keeps null, so callers can tell apart a block that has no
 * native settings.
 */
fun AdBlock.nativeInfo(): NativeParameters2? = nativeParameters

fun AdBlock.bannerInfo(): BannerParameters? = bannerParameters

fun AdBlock.getAdPlaceName(): String = adPlaceName

fun AdBlock.getBlockId(): String = blockID

/** The block's kind: "native" or a banner. */
fun AdBlock.type(): String = type
