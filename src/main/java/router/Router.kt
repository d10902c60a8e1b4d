@file:JvmName("RouterKt")

package router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.router.RouterPaths
import com.evlavo.lib.compont.GlobalApp

/** The page that starts a route; a Fragment, an Activity or a Context that implements it is the route's host. */
interface RouteStarter

/** What a finished route hands back to its starter. */
class RouteResult(val resultCode: Int, val data: Intent?)

/** Where a route goes. */
sealed class RouteTarget

/** A routed fragment (ARouter path), shown inside the shell activity /base/AtyEmpty. */
class FragmentPathTarget(val path: String) : RouteTarget()

/** An ARouter path (an activity). */
class PathTarget(val path: String) : RouteTarget()

/** An intent on a uri, e.g. ACTION_DIAL on tel:. */
class UriTarget(val uri: Uri, val action: String) : RouteTarget()

fun fragmentPathTarget(path: String): RouteTarget = FragmentPathTarget(path)

fun pathTarget(path: String): RouteTarget = PathTarget(path)

@JvmOverloads
fun uriTarget(uri: Uri, action: String = Intent.ACTION_VIEW): RouteTarget = UriTarget(uri, action)

/** A page's arguments: its title under IT_NAME, then key/values. */
class Params {
    private val bundle = Bundle()

    fun title(title: String?) = apply { bundle.putString("IT_NAME", title) }

    fun putTitle(title: String?) = title(title)

    fun setName(title: String?) = title(title)

    fun putString(key: String, value: String?) = apply { bundle.putString(key, value) }

    fun putInt(key: String, value: Int) = apply { bundle.putInt(key, value) }

    fun putBoolean(key: String, value: Boolean) = apply { bundle.putBoolean(key, value) }

    /** The route's intent flags, carried in its arguments to [Router.Builder.withLifecycle]. */
    fun flags(flags: Int) = apply { bundle.putInt(FLAGS_KEY, flags) }

    fun build(): Bundle = bundle

    fun create(): Bundle = bundle

    companion object {
        const val FLAGS_KEY = "ROUTE_FLAGS"
    }
}

fun params() = Params()

fun intentBuilder() = Params()

/**
 * One route: from a host (fragment, activity or context) to a target, with the arguments and
 * intent flags; when the target cannot be opened (no route, no host) the fallback runs instead.
 */
class Router private constructor(
    private val host: Any?,
    private val target: RouteTarget?,
    private val args: Bundle?,
    private val flags: Int,
    private val fallback: Runnable?
) {

    class Builder internal constructor(private var host: Any?) {
        private var target: RouteTarget? = null
        private var args: Bundle? = null
        private var flags = 0
        private var fallback: Runnable? = null

        fun withInterceptor(starter: RouteStarter) = apply { host = starter }

        fun withOptions(target: RouteTarget) = apply { this.target = target }

        fun target(target: RouteTarget) = withOptions(target)

        fun withLifecycle(args: Bundle?) = apply {
            this.args = args
            if (args != null && args.containsKey(Params.FLAGS_KEY)) {
                flags = args.getInt(Params.FLAGS_KEY)
                args.remove(Params.FLAGS_KEY)
            }
        }

        fun extras(args: Bundle?) = withLifecycle(args)

        fun withParams(args: Bundle?) = withLifecycle(args)

        fun flags(flags: Int) = apply { this.flags = flags }

        fun withFallback(fallback: Runnable) = apply { this.fallback = fallback }

        fun build() = Router(host, target, args, flags, fallback)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder(null)

        @JvmStatic
        fun forFragment(fragment: Fragment) = Builder(fragment)

        @JvmStatic
        fun forActivity(activity: Activity) = Builder(activity)

        @JvmStatic
        fun forContext(context: Context) = Builder(context)
    }

    private fun context(): Context? = when (host) {
        is Fragment -> host.context
        is Context -> host
        else -> GlobalApp.getApp()
    }

    /** Opens the target; runs the fallback when it cannot. */
    fun execute() {
        val ctx = context()
        val opened = ctx != null && when (val t = target) {
            is FragmentPathTarget -> RouterHelper.getDestinationClass(t.path, false) != null &&
                    RouterHelper.getDestinationClass(RouterPaths.ATY_EMPTY, false) != null &&
                    run { RouterHelper.launchFrag(host as? Fragment ?: ctx, RouterPaths.ATY_EMPTY, t.path, args, flags, 0); true }
            is PathTarget -> RouterHelper.getDestinationClass(t.path, false) != null &&
                    run { ARouter.getInstance().build(t.path).with(args).withFlags(flags).navigation(ctx); true }
            is UriTarget -> run {
                val intent = Intent(t.action, t.uri)
                args?.let { intent.putExtras(it) }
                intent.addFlags(if (ctx is Activity) flags else flags or Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.resolveActivity(ctx.packageManager) != null && run { ctx.startActivity(intent); true }
            }
            null -> false
        }
        if (!opened) {
            fallback?.run()
        }
    }

    fun start() = execute()
}
