/*
 * Dagger component interface that combines the auth and app APIs and adds one injection method for
 * each authorization fragment. The companion's create builds the generated component from the auth
 * dependencies and a module that wraps the push manager.
 */
package unnamed

import ru.fenroria.news.lib.authorization.presentation.ui.AuthFragment
import ru.fenroria.news.lib.authorization.presentation.ui.ChangePasswordFragment
import ru.fenroria.news.lib.authorization.presentation.ui.PhoneConfirmationFragment
import ru.fenroria.news.lib.authorization.presentation.ui.RegistrationFragment
import ru.fenroria.news.lib.authorization.presentation.ui.RestorePasswordFragment
import ru.fenroria.news.lib.authorization.presentation.ui.RulesFragment

interface ComponentInterface : AuthApi, AppComponent {

	/**
	 * A single-argument method with no return value is a Dagger members-injection method, so each
	 * show call fills the injected fields of the fragment passed in.
	 */
	fun showChangePassword(changePasswordFragment: ChangePasswordFragment)

	fun showRules(rulesFragment: RulesFragment)

	fun showPhoneConfirmation(phoneConfirmationFragment: PhoneConfirmationFragment)

	fun showAuth(authFragment: AuthFragment)

	fun showRegistration(registrationFragment: RegistrationFragment)

	fun showRestorePassword(restorePasswordFragment: RestorePasswordFragment)

	companion object {

		fun create(authDependencies: AuthDependencies, pushManager: PushManager): ComponentInterface {
			val component = DaggerComponentInterface.builder()
					.authDependencies(authDependencies)
					.dependencyModule(DependencyModule(pushManager))
					.build()
			return component
		}
	}

}
