/*
 * Works out image-request settings: the error to show on failure, the bitmap options used for
 * decoding, and the delegate tied to the request's target and lifecycle. A hardware bitmap config
 * is kept only when the request permits it, the target view can draw it, and policyChecker allows
 * it for the size or at the moment. Otherwise the config falls back to ARGB_8888. sanitizeOptions
 * rechecks options that were already built and copies them only when something changes.
 */
package unnamed

import okhttp3.Headers

import coil.size.Dimension
import kotlinx.coroutines.Job
import com.bumptech.glide.request.target.ViewTarget

import android.graphics.Bitmap
import coil.request.NullRequestDataException

internal class RequestFactory2(
    private val loader: Headers,
    private val sizeResolver: SizeResolver,
    strategy: PolicyProvider
) {
    private val policyChecker: PolicyChecker = PolicyCheckerFactory.create(strategy)

    /**
     * A NullRequestDataException prefers u() and uses t() only when u() is null. Any other
     * throwable uses t() directly.
     */
    fun createErrorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
        val error = if (throwable is NullRequestDataException) {
            request.u() ?: request.t()
        } else {
            request.t()
        }
        return ErrorResult(error, request, throwable)
    }

    /** Return 'true' if [config] is not a hardware config or if [request] allows hardware config. */
    fun isConfigAllowed(request: ImageRequest, config: Bitmap.Config): Boolean {
        // Order matters here. Non-hardware configs pass before h() is checked, and a view target
        // blocks hardware only when it is attached and not hardware-accelerated, so a detached
        // view does not block it.
        if (!config.isHardware) return true
        if (!request.h()) return false

        val target = request.M()
        if (target is ViewTarget<*, *>) {
            val view = target.getView()
            if (view.isAttachedToWindow && !view.isHardwareAccelerated) {
                return false
            }
        }
        return true
    }

    /** Create the request options. */
    fun createOptions(request: ImageRequest, size: Size): OptionsHolder {
        // Example: a hardware j() with a non-empty O() and j() not in transformationConfigs()
        // becomes ARGB_8888, even if hardware would otherwise be allowed. A non-hardware j() with
        // an empty O() is kept as is.
        val config = if (isTransformationEmpty(request) && canUseHardwareFor(request, size)) {
            request.j()
        } else {
            Bitmap.Config.ARGB_8888
        }

        // The request's scale is only used when both sides of the size are defined.
        val scale = if (size.d() != Dimension.Undefined && size.c() != Dimension.Undefined) {
            request.J()
        } else {
            Scale.FIT
        }
        val allowInexactSize = request.i() &&
            request.O().isEmpty() &&
            config != Bitmap.Config.ALPHA_8

        return OptionsHolder(
            request.l(),
            config,
            request.k(),
            size,
            scale,
            RequestExtras.extraFlag(request),
            allowInexactSize,
            request.I(),
            request.r(),
            request.x(),
            request.L(),
            request.E(),
            request.C(),
            request.s(),
            request.D()
        )
    }

    /**
     * View targets get a delegate that also holds loader, the request and the target. Any other
     * target gets only the lifecycle and job.
     */
    fun createTargetDelegate(request: ImageRequest, job: Job): RequestDelegate {
        val lifecycle = request.z()
        return when (val target = request.M()) {
            is ViewTarget<*, *> -> {
                ViewTargetRequestDelegate(loader, request, target, lifecycle, job)
            }
            else -> {
                BaseRequestDelegate(lifecycle, job)
            }
        }
    }

    /**
     * updated records whether any field changed, so options that need no change are returned as
     * the same object without a copy.
     */
    fun sanitizeOptions(options: OptionsHolder): OptionsHolder {
        var updated = false
        val config = when {
            // Only a hardware config that policyChecker no longer allows is changed, to ARGB_8888.
            // ARGB_8888 and non-hardware configs pass unchanged.
            options.config == Bitmap.Config.ARGB_8888 || isHardwareAllowed(options) -> {
                options.config
            }
            else -> {
                updated = true
                Bitmap.Config.ARGB_8888
            }
        }
        val networkCachePolicy = when {
            // When the policy's b() is true but sizeResolver.b() is false, the network policy is
            // forced to DISABLED. In every other case it is kept.
            options.networkCachePolicy.b() && !sizeResolver.b() -> {
                updated = true
                CachePolicy.DISABLED
            }
            else -> {
                options.networkCachePolicy
            }
        }
        return when {
            updated -> {
                options.copy(
                    config = config,
                    networkCachePolicy = networkCachePolicy
                )
            }
            else -> options
        }
    }

    private fun isHardwareAllowed(options: OptionsHolder): Boolean {
        return !options.config.isHardware || policyChecker.allowHardwareNow()
    }

    /**
     * A non-hardware j() always passes. A hardware one must pass isConfigAllowed and
     * policyChecker.allowHardwareFor(size).
     */
    private fun canUseHardwareFor(request: ImageRequest, size: Size): Boolean {
        if (!request.j().isHardware) return true
        return isConfigAllowed(request, request.j()) && policyChecker.allowHardwareFor(size)
    }

    private fun isTransformationEmpty(request: ImageRequest): Boolean {
        return request.O().isEmpty() || request.j() in BitmapConfigs.transformationConfigs()
    }
}
