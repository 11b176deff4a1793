/*
 * A preference row that shows the signed-in profile (avatar, styled name, unread answer count) or
 * a guest placeholder. It is driven by a Moxy presenter. setDependencies must run first: it stores
 * the collaborators and runs the child delegate's onCreate/onAttach, which injects the presenter.
 * onBindViewHolder then caches the row's views and asks the presenter to refresh. The presenter
 * answers through the ProfileInfoWidgetView callbacks, which quietly skip views that are not bound
 * yet. onDetached saves the delegate state and detaches it.
 */
package ru.fenroria.news.lib.profile.presentation.ui.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.bumptech.glide.Glide
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.profile.R
import ru.fenroria.news.lib.profile.presentation.presenter.ProfileInfoViewPresenter
import ru.fenroria.news.lib.profile.presentation.view.ProfileInfoWidgetView
import unnamed.CommentsRepository3
import unnamed.Profile
import unnamed.ProfileFacade
import unnamed.ResourceUtils
import unnamed.Router
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import unnamed.setVisible

class ProfileInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Preference(context, attrs, defStyleAttr), ProfileInfoWidgetView {

    private var parentDelegate: MvpDelegate<*>? = null
    private var profileDelegate: MvpDelegate<ProfileInfoView>? = null

    private lateinit var router: Router
    private lateinit var profileFacade: ProfileFacade
    private lateinit var commentsFacade: CommentsRepository3

    private var avatarView: ImageView? = null
    private var nameView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var chevronView: TextView? = null

    /**
     * The delegate is created on first access and reused afterwards. That first access fixes its
     * parent to whatever parentDelegate holds at that moment, under the key "profileInfoViewId".
     * So setDependencies assigns parentDelegate before touching this property.
     */
    private val mvpDelegate: MvpDelegate<ProfileInfoView>
        get() {
            profileDelegate?.let { return it }
            profileDelegate = MvpDelegate(this)
            profileDelegate!!.setParentDelegate(parentDelegate, "profileInfoViewId")
            return profileDelegate!!
        }

    @InjectPresenter
    lateinit var presenter: ProfileInfoViewPresenter

    /**
     * Reads the lateinit collaborators. If it is called before setDependencies, it throws
     * UninitializedPropertyAccessException.
     */
    @ProvidePresenter
    fun providePresenter(): ProfileInfoViewPresenter =
        ProfileInfoViewPresenter(router, profileFacade, commentsFacade)

    init {
        layoutResource = R.layout.view_profile_info
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The view references are looked up again on every bind, so later callbacks always target
        // the holder that is currently bound.
        avatarView = holder.findViewById(R.id.avatar) as ImageView
        chevronView = holder.findViewById(R.id.chevron) as TextView
        nameView = holder.findViewById(R.id.name) as TextView
        progressBar = holder.findViewById(R.id.progressBar) as ProgressBar
        // Requires the presenter to be injected already, which only happens once setDependencies
        // has run.
        presenter.refresh()
        // The presenter's tryNavigate result becomes the click listener's return value, which
        // tells the preference whether the click was handled.
        onPreferenceClickListener = Preference.OnPreferenceClickListener { presenter.tryNavigate() }
    }

    override fun showUserProfile(userProfile: Profile) {
        // An empty URL falls back to a bundled drawable chosen by avatarType. Any other value is
        // loaded as a URI.
        if (userProfile.avatarUrl.isEmpty()) {
            loadAvatarResource(ResourceUtils.avatarResource(userProfile.avatarType))
        } else {
            loadAvatar(userProfile.avatarUrl)
        }

        // Before the first bind nameView is null, so the name and style update is skipped.
        with(nameView) {
            this?.let {
                it.text = userProfile.name
                ResourceUtils.applyStyle(userProfile.nameStyle, it)
            }
        }
    }

    override fun showAnswerComments(count: Int) {
        chevronView?.run {
            // A count of 0 shows the plain chevron with no text. A count of 3 shows "3" on the
            // circle background.
            if (count == 0) {
                text = ""
                setBackgroundResource(R.drawable.ic_chevron_profile)
            } else {
                text = "$count"
                setBackgroundResource(R.drawable.circle_background_nav_bar)
            }
        }
    }

    override fun showGuest() {
        loadAvatarResource(R.drawable.avatar_unknown)

        with(nameView) {
            this?.let {
                it.text = context.resources.getString(R.string.guest_title)
            }
        }
    }

    /**
     * Shared Glide options for both avatar sources: circle crop, cache on disk, and no crossfade.
     */
    private fun circleCropOptions() = RequestOptions()
        .circleCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .dontAnimate()

    private fun loadAvatar(path: String?) {
        // Loading is a no-op until onBindViewHolder has found the avatar view.
        avatarView ?: return
        Glide.with(avatarView!!).load(Uri.parse(path)).apply(circleCropOptions()).into(avatarView!!)
    }

    private fun loadAvatarResource(resource: Int) {
        avatarView ?: return
        Glide.with(avatarView!!).load(resource).apply(circleCropOptions()).into(avatarView!!)
    }

    /**
     * The progress bar and the content are mutually exclusive: true shows only the spinner, false
     * shows only avatar, chevron and name.
     */
    override fun showLoading(loading: Boolean) {
        progressBar?.setVisible(loading)
        avatarView?.setVisible(!loading)
        chevronView?.setVisible(!loading)
        nameView?.setVisible(!loading)
    }

    override fun onDetached() {
        super.onDetached()
        // The state is saved before detaching so the presenter's state is captured while the
        // delegate is still attached.
        mvpDelegate.onSaveInstanceState()
        mvpDelegate.onDetach()
    }

    fun setDependencies(
        parentDelegate: MvpDelegate<*>,
        router: Router,
        profileFacade: ProfileFacade,
        commentsFacade: CommentsRepository3
    ) {
        this.parentDelegate = parentDelegate
        this.router = router
        this.profileFacade = profileFacade
        this.commentsFacade = commentsFacade

        // onCreate creates or restores the presenter through providePresenter; onAttach then
        // connects this view to it.
        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
    }

    companion object {}
}
